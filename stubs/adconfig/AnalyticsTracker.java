/*
 * Stand-in for the ads library's configuration object (com.ads.control, not served) that the app builds in
 * App.configureAds and hands to InterstitialAdManager.init: environment, ad unit ids, tracking settings.
 */
package adconfig;

import android.app.Application;

public class AnalyticsTracker {
    private final Application application;
    private final int mediationProvider;
    private final String environment;
    private String adUnitId;
    private String openAppAdId;
    private TrackingConfig trackingConfig;

    public AnalyticsTracker(Application application, int mediationProvider, String environment) {
        this.application = application;
        this.mediationProvider = mediationProvider;
        this.environment = environment;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOpenAppAdId(String openAppAdId) {
        this.openAppAdId = openAppAdId;
    }

    public void setTrackingConfig(TrackingConfig trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    public String getEnvironment() {
        return environment;
    }
}
