/*
 * Stand-in for the ads library's Application base (com.ads.control, a private ads wrapper that no registry
 * serves), which the app's App extends. It holds the ads configuration that App builds (adConfig); the
 * library would start its app-open ads from it, and the stand-in serves none.
 */
package base;

import android.app.Application;

import adconfig.AnalyticsTracker;

public abstract class AdsApplication extends Application {
    protected AnalyticsTracker adConfig;
}
