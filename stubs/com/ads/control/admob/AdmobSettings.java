/* Stand-in for the ads library's settings (com.ads.control.admob.AdmobSettings, not served): the switches App sets. */
package com.ads.control.admob;

/**
 * One shared instance that only stores the switches App sets; nothing here reads them back.
 */
public class AdmobSettings {
    private static AdmobSettings instance;

    private boolean restartOnAdLoadFail;
    private boolean adsControl;
    private boolean asyncInterstitialAds;
    private boolean asyncNativeAds;
    private boolean trackStartActivity;

    public static synchronized AdmobSettings getInstance() {
        if (instance == null) {
            instance = new AdmobSettings();
        }
        return instance;
    }

    public void setRestartOnAdLoadFail(boolean value) {
        restartOnAdLoadFail = value;
    }

    public void setAdsControl(boolean value) {
        adsControl = value;
    }

    public void setAsyncInterstitialAds(boolean value) {
        asyncInterstitialAds = value;
    }

    public void setAsyncNativeAds(boolean value) {
        asyncNativeAds = value;
    }

    public void setTrackStartActivity(boolean value) {
        trackStartActivity = value;
    }
}
