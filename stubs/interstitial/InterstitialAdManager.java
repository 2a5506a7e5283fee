/*
 * Stand-in for the ads library's ad manager (com.ads.control, a private ads wrapper that no registry serves;
 * the app imports it under several package names). It serves no ad: each load answers as a network with no
 * ad to fill (onAdFailedToLoad, then onNextAction) and each show answers onAdFailedToShow, then onNextAction,
 * so that every flow goes on as its code says. Callbacks run on the main thread after the call returns, as
 * the network's answers would.
 */
package interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import admodel.InterstitialAd;
import admodel.NativeAd;
import adconfig.AnalyticsTracker;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnalyticsTracker config;
    private boolean testerMode;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void init(Application application, AnalyticsTracker config, boolean testerMode) {
        this.config = config;
        this.testerMode = testerMode;
    }

    /** Whether the ads are in tester mode (the app then picks its tester layouts). */
    public boolean isShowMessageTester() {
        return testerMode;
    }

    public void setTesterMode(boolean testerMode) {
        this.testerMode = testerMode;
    }

    public void prepareSplashAd() {
    }

    public void loadSplashInterstitial(Activity activity, String adUnitId, long timeoutMs, long minimumSplashMs,
                                       boolean showWhenLoaded, InterstitialAdCallback callback) {
        handler.post(() -> InterstitialAdCallback.answerNoFill(callback));
    }

    public void showSplashAd(Activity activity, InterstitialAdCallback callback) {
        handler.post(() -> InterstitialAdCallback.answerNothingToShow(callback));
    }

    /** Shows again a splash ad whose show failed while the screen was paused: none ever loads here, so none waits. */
    public void onCheckShowSplashWhenFail(Activity activity, InterstitialAdCallback callback, long delayMs) {
    }

    public void load(Context context, String adUnitId, InterstitialAdCallback callback) {
        handler.post(() -> InterstitialAdCallback.answerNoFill(callback));
    }

    public void show(Activity activity, InterstitialAd interstitialAd, InterstitialAdCallback callback, boolean reload) {
        handler.post(() -> InterstitialAdCallback.answerNothingToShow(callback));
    }

    public void loadNativeAd(Context context, String adUnitId, int layoutId, InterstitialAdCallback callback) {
        handler.post(() -> InterstitialAdCallback.answerNoFill(callback));
    }

    /** Puts a loaded native ad into its container; with no ad, the container and its shimmer are hidden. */
    public void populateNativeAd(Activity activity, NativeAd nativeAd, View container, View shimmer) {
        if (shimmer != null) shimmer.setVisibility(View.GONE);
        if (nativeAd == null && container != null) container.setVisibility(View.GONE);
    }
}
