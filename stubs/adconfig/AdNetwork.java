/* Stand-in for the ads library's ad networks (com.ads.control, a private ads wrapper that no registry serves). */
package adconfig;

public enum AdNetwork {
    ADMOB,
    FACEBOOK
}
