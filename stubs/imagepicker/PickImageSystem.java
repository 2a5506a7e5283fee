/*
 * Stand-in for the image-picker module of the ads library (com.ads.control family, not served; the tree holds
 * none of it). App only initialises it with the library's ad switch (AdSystemConfig); the app's own screens
 * pick photos, so the stand-in keeps the settings and nothing more.
 */
package imagepicker;

import android.content.Context;

import adsystem.AdSystemConfig;

public final class PickImageSystem {
    private static AdSystemConfig config;

    private PickImageSystem() {
    }

    public static void init(Context context, AdSystemConfig adSystemConfig) {
        config = adSystemConfig;
    }

    public static AdSystemConfig getConfig() {
        return config;
    }
}
