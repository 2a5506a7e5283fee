/* Stand-in for the ads library's switch for ads inside its picker screens (com.ads.control, not served). */
package adsystem;

import android.content.Context;

public class AdSystemConfig {
    private final boolean showAds;

    private AdSystemConfig(boolean showAds) {
        this.showAds = showAds;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private boolean showAds;

        public Builder setShowAds(boolean showAds) {
            this.showAds = showAds;
            return this;
        }

        public AdSystemConfig build() {
            return new AdSystemConfig(showAds);
        }
    }
}
