/*
 * Stand-in for the ads library's loaded interstitial (com.ads.control, not served). The stand-in never loads
 * one, so callers hold null and their show path answers through onAdFailedToShow / onNextAction.
 */
package admodel;

public class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }
}
