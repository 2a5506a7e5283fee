package app.ads.reward

import admodel.InterstitialAd
import admodel.NativeAd
import admodel.RewardItem
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preload.nativead.AppOpenAdManager
import billing.PremiumManager
import com.elrino.artimindchatbox.R
import interstitial.InterstitialAdCallback
import interstitial.InterstitialAdManager

/**
 * The app's ad placements: rewarded ads before generating, downloading and removing the watermark,
 * interstitials around regenerate and save, and the native ads of onboarding and loading screens.
 * Premium users see no ad, and a placement that remote config (through AppPreferences) turns off
 * shows none: both go straight on with the action. Otherwise the ad is loaded by its request,
 * load or preload call and shown by its tryShow or show call; when the network has no ad to show,
 * the flow goes on through the close or skip action.
 */
object RewardAdManager {
    private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    private enum class Placement {
        GENERATE, GENERATE_ENHANCE, ENHANCE_US, GENERATE_OUTPAINT, WATERMARK, WATERMARK_TTM_IN,
        WATERMARK_EXPAND, DOWNLOAD_PHOTO, DOWNLOAD_VIDEO, DOWNLOAD_EXPAND, DOWNLOAD_REMOVE_OBJECT,
        SAVE_ENHANCE_IN, SAVE_INTER, REGENERATE_INTER, REGENERATE_EXPAND, ENHANCE_REGEN_INTER, GENERATE_T2M_INTER
    }

    private val loadedAds = mutableMapOf<Placement, InterstitialAd?>()

    private val pageOneNativeAd = MutableLiveData<Pair<NativeAd?, String>?>()
    private val pageTwoNativeAd = MutableLiveData<Pair<NativeAd?, String>?>()
    private val pageThreeNativeAd = MutableLiveData<Pair<NativeAd?, String>?>()
    private var nativeAd: NativeAd? = null

    val testerLayoutRes: Int
        get() = if (InterstitialAdManager.getInstance().isShowMessageTester()) {
            R.layout.layout_native_ads_meta
        } else {
            R.layout.layout_native_ads
        }

    val generateLayoutRes: Int get() = R.layout.layout_native_ads_meta

    private fun isPremium(): Boolean = PremiumManager.getInstance().isPremium()

    /** Whether a placement may show an ad: never to premium users, and only while remote config has it on. */
    private fun isEnabled(placement: Placement): Boolean {
        if (isPremium()) return false
        val prefs = AppPreferences.getInstance()
        return when (placement) {
            Placement.GENERATE -> prefs.isRewardGen
            Placement.GENERATE_ENHANCE -> prefs.isRewardGenerateEnhance()
            Placement.ENHANCE_US -> prefs.isRewardGenerateEnhanceUs
            Placement.GENERATE_OUTPAINT -> prefs.isRewardStartExpand()
            Placement.WATERMARK -> prefs.isRewardRemoveWatermark
            Placement.WATERMARK_TTM_IN -> prefs.isRewardRemoveWatermarkT2m()
            Placement.WATERMARK_EXPAND -> prefs.isRewardRemoveWatermarkExpand()
            Placement.DOWNLOAD_PHOTO -> prefs.isRewardDownloadPhoto()
            Placement.DOWNLOAD_VIDEO -> prefs.isRewardDownloadVideo
            Placement.DOWNLOAD_EXPAND -> prefs.isRewardSaveExpand()
            Placement.DOWNLOAD_REMOVE_OBJECT -> prefs.isRewardSaveRemoveObject
            Placement.SAVE_ENHANCE_IN -> prefs.isRewardSaveEnhance()
            Placement.SAVE_INTER -> prefs.isInterDialogSavePhotoStandard
            Placement.REGENERATE_EXPAND -> prefs.isInterRegenExpand
            Placement.GENERATE_T2M_INTER -> prefs.isInterGenT2m
            // AppPreferences stores "inter_regen" but has no reader for it, and no flag of its own
            // for the enhance regenerate interstitial: these two follow the premium rule only.
            Placement.REGENERATE_INTER, Placement.ENHANCE_REGEN_INTER -> true
        }
    }

    private fun request(activity: Activity, placement: Placement) {
        if (!isEnabled(placement) || loadedAds[placement] != null) return
        InterstitialAdManager.getInstance().load(activity, AD_UNIT_ID, object : InterstitialAdCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                super.onAdLoaded(interstitialAd)
                loadedAds[placement] = interstitialAd
            }
        })
    }

    /**
     * Shows the placement's ad. onRewarded runs once the ad has given its reward and been closed;
     * onClosed runs when it was closed without one, or when there was no ad to show. A disabled
     * placement runs onRewarded at once.
     */
    private fun show(activity: Activity, placement: Placement, onRewarded: () -> Unit, onClosed: () -> Unit) {
        if (!isEnabled(placement)) {
            onRewarded()
            return
        }
        val ad = loadedAds.remove(placement)
        InterstitialAdManager.getInstance().show(activity, ad, object : InterstitialAdCallback() {
            private var rewarded = false
            private var finished = false

            override fun onRewarded(rewardItem: RewardItem?) {
                super.onRewarded(rewardItem)
                rewarded = true
            }

            override fun onAdClosed() {
                super.onAdClosed()
                finish()
            }

            override fun onNextAction() {
                super.onNextAction()
                finish()
            }

            private fun finish() {
                if (finished) return
                finished = true
                if (rewarded) onRewarded() else onClosed()
            }
        }, true)
    }

    // --- requests (load ahead of the show call) ---

    fun requestGenerateAd(activity: Activity) = request(activity, Placement.GENERATE)
    fun requestGenerateEnhanceAd(activity: Activity) = request(activity, Placement.GENERATE_ENHANCE)
    fun preloadGenerateEnhanceAd(activity: Activity) = request(activity, Placement.GENERATE_ENHANCE)
    fun requestEnhanceAd(activity: Activity) = request(activity, Placement.ENHANCE_US)
    fun requestGenerateOutPaintAd(activity: Activity) = request(activity, Placement.GENERATE_OUTPAINT)
    fun requestWatermarkAd(activity: Activity) = request(activity, Placement.WATERMARK)
    fun loadRewardAd(activity: Activity) = request(activity, Placement.WATERMARK)
    fun requestWatermarkTtmInAd(activity: Activity) = request(activity, Placement.WATERMARK_TTM_IN)
    fun loadWatermarkAd(activity: Activity) = request(activity, Placement.WATERMARK_EXPAND)
    fun requestDownloadPhotoAd(activity: Activity) = request(activity, Placement.DOWNLOAD_PHOTO)
    fun requestDownloadVideoAd(activity: Activity) = request(activity, Placement.DOWNLOAD_VIDEO)
    fun loadDownloadAd(activity: Activity) = request(activity, Placement.DOWNLOAD_EXPAND)
    fun loadDownloadPhotoRewardedInterAd(activity: Activity) = request(activity, Placement.DOWNLOAD_REMOVE_OBJECT)
    fun preloadEnhanceIndiaAd(activity: Activity) = request(activity, Placement.SAVE_ENHANCE_IN)
    fun loadSaveInterstitial(activity: Activity) = request(activity, Placement.SAVE_INTER)
    fun loadRegenerateInterstitial(activity: Activity) = request(activity, Placement.REGENERATE_INTER)
    fun loadRegenerateAd(activity: Activity) = request(activity, Placement.REGENERATE_EXPAND)
    fun preloadGeneratedT2mInterAd(activity: Activity) = request(activity, Placement.GENERATE_T2M_INTER)

    // --- rewarded ads ---

    /**
     * Whether a free user may still generate by watching a rewarded ad: the day's generations
     * stay under the remote "free_time" count.
     */
    fun isGenerateCountAllowed(): Boolean {
        val prefs = AppPreferences.getInstance()
        return prefs.generateCount < prefs.freeTime
    }

    fun tryShowGenerateAd(activity: Activity, onRewardEarned: () -> Unit, onSkipped: () -> Unit) =
        show(activity, Placement.GENERATE, onRewardEarned, onSkipped)

    fun tryShowGenerateEnhanceAd(activity: Activity, onDone: () -> Unit) =
        show(activity, Placement.GENERATE_ENHANCE, onDone, onDone)

    fun tryShowGenerateOutPaintAd(activity: Activity, onDone: () -> Unit) =
        show(activity, Placement.GENERATE_OUTPAINT, onDone, onDone)

    fun tryShowDownloadPhotoAd(
        activity: Activity,
        successAction: (() -> Unit)? = null,
        onCloseAds: (() -> Unit)? = null,
        onAdComplete: (() -> Unit)? = null,
        onAdSkipped: (() -> Unit)? = null,
    ) = show(activity, Placement.DOWNLOAD_PHOTO, successAction ?: onAdComplete ?: {}, onCloseAds ?: onAdSkipped ?: {})

    fun tryShowWatermarkAd(
        activity: Activity,
        successAction: (() -> Unit)? = null,
        onCloseAds: (() -> Unit)? = null,
        onAdComplete: (() -> Unit)? = null,
        onAdSkipped: (() -> Unit)? = null,
    ) = show(activity, Placement.WATERMARK, successAction ?: onAdComplete ?: {}, onCloseAds ?: onAdSkipped ?: {})

    fun tryShowDownloadVideoAd(activity: Activity, successAction: () -> Unit, onCloseAds: () -> Unit) =
        show(activity, Placement.DOWNLOAD_VIDEO, successAction, onCloseAds)

    /** onAdShowing when the ad is shown and rewarded, onNotAvailable when there is none to show. */
    fun tryShowWatermarkTtmInAd(activity: Activity, onAdShowing: () -> Unit, onNotAvailable: () -> Unit) =
        show(activity, Placement.WATERMARK_TTM_IN, onAdShowing, onNotAvailable)

    fun tryShowDownloadPhotoRewardedInterAd(activity: Activity, successAction: () -> Unit, onCloseAds: () -> Unit) =
        show(activity, Placement.DOWNLOAD_REMOVE_OBJECT, successAction, onCloseAds)

    fun showRewardAd(activity: Activity, onRewarded: () -> Unit, onClosed: () -> Unit) =
        show(activity, Placement.WATERMARK, onRewarded, onClosed)

    fun showRemoveWatermarkReward(activity: Activity, onRewarded: () -> Unit) =
        show(activity, Placement.WATERMARK_EXPAND, onRewarded) {}

    fun showDownloadReward(activity: Activity, onDone: () -> Unit) =
        show(activity, Placement.DOWNLOAD_EXPAND, onDone, onDone)

    fun showEnhanceIndia(activity: Activity, onDone: () -> Unit) =
        show(activity, Placement.SAVE_ENHANCE_IN, onDone, onDone)

    // --- interstitials: the action follows the ad, shown or not ---

    fun showSaveInterstitial(activity: Activity, onNext: () -> Unit, onClosed: () -> Unit) =
        show(activity, Placement.SAVE_INTER, onNext, onClosed)

    fun showRegenerateInterstitial(activity: Activity) =
        show(activity, Placement.REGENERATE_INTER, {}, {})

    /** Once the ad flow goes on, rewarded or not, the generating screen shows and the regeneration runs. */
    fun showRegenerateAd(activity: Activity, onRegenerate: () -> Unit, onGenerating: () -> Unit) {
        val next = { onGenerating(); onRegenerate() }
        show(activity, Placement.REGENERATE_EXPAND, next, next)
    }

    fun showEnhanceRegenInter(activity: Activity, onNext: () -> Unit) =
        show(activity, Placement.ENHANCE_REGEN_INTER, onNext, onNext)

    fun showGeneratedT2mInterAd(activity: Activity, onNext: () -> Unit) =
        show(activity, Placement.GENERATE_T2M_INTER, onNext, onNext)

    // --- native ads ---

    fun getPageOneNativeAdLiveData(): LiveData<Pair<NativeAd?, String>?> = pageOneNativeAd
    fun getPageTwoNativeAdLiveData(): LiveData<Pair<NativeAd?, String>?> = pageTwoNativeAd
    fun getPageThreeNativeAdLiveData(): LiveData<Pair<NativeAd?, String>?> = pageThreeNativeAd

    /** The native ad loaded for the generate loading screen, if any. */
    fun getNativeAd(): NativeAd? = nativeAd

    fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }

    private fun loadNative(activity: Activity, enabled: Boolean, onResult: (NativeAd?) -> Unit) {
        if (isPremium() || !enabled) {
            onResult(null)
            return
        }
        InterstitialAdManager.getInstance().loadNativeAd(activity, AD_UNIT_ID, testerLayoutRes, object : InterstitialAdCallback() {
            private var answered = false

            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                super.onNativeAdLoaded(nativeAd)
                answer(nativeAd)
            }

            override fun onAdFailedToLoad() {
                super.onAdFailedToLoad()
                answer(null)
            }

            private fun answer(ad: NativeAd?) {
                if (answered) return
                answered = true
                onResult(ad)
            }
        })
    }

    fun loadNativePageOneAd(activity: Activity) =
        loadNative(activity, AppPreferences.getInstance().isNativeOb1()) { pageOneNativeAd.postValue(it to AD_UNIT_ID) }

    fun loadNativePageTwoAd(activity: Activity) =
        loadNative(activity, AppPreferences.getInstance().isNativeOb2()) { pageTwoNativeAd.postValue(it to AD_UNIT_ID) }

    fun loadNativePageThreeAd(activity: Activity) =
        loadNative(activity, AppPreferences.getInstance().isNativeOb3()) { pageThreeNativeAd.postValue(it to AD_UNIT_ID) }

    /** The language screen's native ad, loaded from the splash. */
    fun loadNativeMainAd(activity: Activity) =
        loadNative(activity, AppPreferences.getInstance().isNativeLfo) { setNativeAd(it) }

    /** The onboarding question screens' native ads. */
    fun loadNativeFeatureAds(activity: Activity) {
        val prefs = AppPreferences.getInstance()
        loadNative(activity, prefs.isNativeObLike || prefs.isNativeObInterest) { }
    }

    fun loadAllNativeAds(activity: Activity) {
        loadNativePageOneAd(activity)
        loadNativePageTwoAd(activity)
        loadNativePageThreeAd(activity)
        loadNativeFeatureAds(activity)
    }

    /** The full-screen onboarding native ad, preloaded where the onboarding pager looks for it (its N2 layout). */
    fun loadNativeSecondaryAd(activity: Activity) {
        if (isPremium() || !AppPreferences.getInstance().isNativeFullscrOnboarding()) return
        AppOpenAdManager.getInstance().preloadNativeAd(activity, AD_UNIT_ID, R.layout.N2, 1)
    }

    fun loadNativeForLoadingScreen(activity: Activity) =
        loadNative(activity, AppPreferences.getInstance().isNativeLoadingGen()) { setNativeAd(it) }
}
