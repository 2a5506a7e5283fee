/*
 * Stand-in for the ads library's ad callback (com.ads.control, a private ads wrapper that no registry
 * serves; the app imports it under several package names). Every hook is a no-op that the app overrides;
 * the hooks are the ones that the app's callers override (see ad/callback/AdCallbackList.kt).
 */
package interstitial;

import admodel.AdLoadedResult;
import admodel.InterstitialAd;
import admodel.NativeAd;
import admodel.RewardItem;

public abstract class InterstitialAdCallback {
    public void onNextAction() {}

    public void onAdLoaded() {}

    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onAdLoaded(AdLoadedResult adLoadedResult) {}

    public void onAdSplashReady() {}

    public void onNativeAdLoaded(NativeAd nativeAd) {}

    public void onAdFailedToLoad() {}

    public void onAdFailedToLoad(AdLoadedResult adError) {}

    public void onAdLoadFailed(AdLoadedResult adError) {}

    public void onAdFailedToShow(AdLoadedResult adError) {}

    public void onAdImpression() {}

    public void onAdImpression(AdLoadedResult adLoadedResult) {}

    public void onAdPaid(AdLoadedResult adLoadedResult) {}

    public void onAdOpened() {}

    public void onAdShown() {}

    public void onAdViewed() {}

    public void onAdClicked() {}

    public void onAdCompleted() {}

    public void onAdClosed() {}

    public void onAdDismissed() {}

    public void onAdSkipped() {}

    public void onStateChanged(InterstitialAd interstitialAd) {}

    public void onTick() {}

    public void onRewarded(RewardItem rewardItem) {}

    /** What an ad network answers when it has no ad to fill a load: the failure hooks, then the next action. */
    public static void answerNoFill(InterstitialAdCallback callback) {
        if (callback == null) return;
        AdLoadedResult noFill = AdLoadedResult.noFill();
        callback.onAdFailedToLoad();
        callback.onAdFailedToLoad(noFill);
        callback.onAdLoadFailed(noFill);
        callback.onNextAction();
    }

    /** What the library answers when asked to show an ad that it does not hold. */
    public static void answerNothingToShow(InterstitialAdCallback callback) {
        if (callback == null) return;
        callback.onAdFailedToShow(AdLoadedResult.noFill());
        callback.onNextAction();
    }
}
