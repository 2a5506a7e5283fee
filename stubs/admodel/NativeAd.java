/*
 * Stand-in for the ads library's loaded native ad (com.ads.control, not served). The stand-in never loads
 * one; the type is here for the callbacks and queues that would carry it.
 */
package admodel;

public class NativeAd {
    private final int layoutId;

    public NativeAd(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
