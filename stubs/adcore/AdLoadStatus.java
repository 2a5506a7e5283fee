/* Stand-in for the ads library's load status (com.ads.control, a private ads wrapper that no registry serves). */
package adcore;

public enum AdLoadStatus {
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL
}
