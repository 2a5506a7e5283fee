/*
 * Boots the application process and wires its SDKs together. onCreate runs in a fixed order:
 * SplitCompat, the lifecycle observer, the on-demand "aivideo" module request, preferences,
 * Fresco, Firebase, analytics, remote config, ads, purchase managers and the image picker. The
 * final startup step, initializeApp, waits on the remote config fetch callback or a 30-second
 * timer. Two flags shared by the fetch callback and the timer stop either side from running it
 * once the other has acted. The companion object holds process-wide state that other classes read:
 * the coroutine scope, ready and foreground LiveData, and the `shared` instance.
 */
package com.elrino.artimindchatbox

import adconfig.AnalyticsTracker
import adconfig.TrackingConfig
import interstitial.InterstitialAdManager
import adsystem.AdSystemConfig
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import base.AdsApplication
import app.di.AppBuildFlags
import billing.PremiumManager
import billing.PurchaseItem
import com.ads.control.admob.AdmobSettings
import com.ads.control.admob.AppOpenManager
import com.android.billingclient.api.ProxyBillingActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.classes.main.subscription.NewSubscriptionActivity
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.us.sub.UsSubscriptionEntryPackActivity
import com.elrino.artimindchatbox.classes.us.sub.UsSubscriptionOnePackActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertNormalActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertSaleActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertUndefinedActivity
import com.elrino.artimindchatbox.classes.us.sub.splash.UsSubSplashActivity
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.manager.RevenueCatManager
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity
import com.facebook.ads.AudienceNetworkAds
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RemoteConfigLoader
import app.config.AppConfigurator
import dagger.hilt.android.HiltAndroidApp
import feature.FeatureManager
import imagepicker.PickImageSystem
import app.integrity.IntegrityChecker
import interceptor.ApiInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.Interceptor
import app.settings.AppSettings
import sg.bigo.ads.api.AdActivity
import startup.AppInitializer

@HiltAndroidApp
@SuppressLint("StaticFieldLeak")
class App : Hilt_App() {

    var config: AppPreferences? = null

    /**
     * Set just before the module install starts; the complete listener subtracts it from the
     * current time to log how long the download took, in milliseconds.
     */
    private var downloadStartTime: Long = 0

    /**
     * Assigned in onCreate before downloadFeatureModule runs; that method and
     * isFeatureModuleInstalled would throw if called earlier.
     */
    private lateinit var splitInstallManager: SplitInstallManager

    /**
     * Passed to IntegrityChecker as its client id through initImageApi.
     */
    private val wrapperAppId: Long = 1043703342745

    /**
     * Passed to IntegrityChecker as the app name through initImageApi.
     */
    private var appName: String = "AI_Wavy_Android"

    /**
     * Written only through setReady; nothing in this class reads it.
     */
    private var isReady = false

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext, before onCreate, so that code and resources of dynamic
        // feature modules installed later can be loaded into this process.
        SplitCompat.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that any later step in onCreate that reads App.shared gets this
        // instance rather than failing on the lateinit.
        shared = this
        // Must be created before downloadFeatureModule, which queries and uses it.
        splitInstallManager = SplitInstallManagerFactory.create(this)
        // Registers the observer whose onResume fires each time the process as a whole comes to
        // the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
        AppDatabase.getInstance(this)

        // Starts the module request without waiting for it; the rest of onCreate continues while
        // the download runs.
        downloadFeatureModule()

        // Must come before anything that calls AppPreferences.getInstance(), such as initializeApp
        // and initImageApi.
        AppPreferences.initialize(this)
        // The layouts' SimpleDraweeViews need Fresco started before any screen inflates them.
        Fresco.initialize(this)
        // FirebaseApp is initialised before analytics and remote config, which both depend on it.
        FirebaseApp.initializeApp(this)
        AnalyticsLogger.initAnalytics(this)
        // Only sets defaults and starts a fetch; the startup gate below relies on
        // RemoteConfigLoader's own callback, not on this call.
        initRemoteConfig()
        configureAds()
        // Registers purchase managers and billing products before the startup gate is armed.
        initCoreServices()

        // The image picker is set up with ads shown.
        PickImageSystem.init(
            this,
            AdSystemConfig.builder(this)
                .setShowAds(true)
                .build()
        )

        // Starts the app anyway if remote config has not answered within 30 seconds
        val timer = object : CountDownTimer(30000, 30000) {
            // Set by onFinish, so a fetch callback that arrives after the timeout skips
            // initializeApp.
            var isFinish: Boolean = false
            // Cleared by the fetch callback, so a timer that expires afterwards does not run
            // initializeApp again.
            var isEnableToProceedWithApp: Boolean = true

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                isFinish = true
                if (isEnableToProceedWithApp) {
                    Log.d(TAG, "timeoutTimer\$onFinish: ")
                    // Timeout path: the fetch has not reported back within 30000 ms.
                    initializeApp()
                }
            }
        }
        // Started before the fetch, so the 30 seconds count from before the request is made.
        timer.start()
        // The first callback runs once the fetch completes, whether it succeeded or failed, so
        // only a fetch that never completes leaves startup to the timer.
        RemoteConfigLoader.fetchRemoteConfig({
            // Disarms the timer first, then runs startup only if the timeout has not already done
            // so.
            timer.isEnableToProceedWithApp = false
            if (!timer.isFinish) {
                initializeApp()
            }
        }, {
        }, {
        })

        // Runs right after the fetch is issued, without waiting for its result.
        initAdsSdks()
    }

    /**
     * Turns on FeatureManager before initialising it, then starts the Audience Network SDK.
     */
    private fun initAdsSdks() {
        FeatureManager.setEnabled(true)
        FeatureManager.initialize()
        AudienceNetworkAds.initialize(this)
    }

    private fun configureAds() {
        // For example, a debug build gives environment "develop", and a release build gives
        // "production".
        val isDebug = AppBuildFlags.build_debug
        val environment = if (isDebug) "develop" else "production"

        // adConfig must be assigned here before configureAdKey and the setters below, which all
        // call methods on it.
        adConfig = AnalyticsTracker(this, 0, environment)

        // AdmobSettings is a singleton, so these flags apply process-wide to every later ad load.
        AdmobSettings.getInstance().setRestartOnAdLoadFail(true)

        AdmobSettings.getInstance().setAdsControl(true)

        AdmobSettings.getInstance().setAsyncInterstitialAds(true)
        AdmobSettings.getInstance().setAsyncNativeAds(true)

        // Attaches the tracking token to adConfig; it must follow the AnalyticsTracker
        // construction above.
        configureAdKey()
        adConfig.setAdUnitId("YOUR_AD_UNIT_ID")

        adConfig?.setOpenAppAdId(getString(R.string.open_app_ad_id))

        // The interstitial manager gets adConfig only after its ad unit, tracking config and
        // open-app id are set.
        InterstitialAdManager.getInstance().init(this, adConfig, false)

        AdmobSettings.getInstance().setTrackStartActivity(true)

        //open app
        AppOpenManager.getInstance().disableAppResumeWithActivity(SubscriptionActivity::class.java)
        // The calls in this block exclude these activities from app-open ads on resume. They cover
        // subscription screens, splash screens, the lockscreen widget, feedback, billing proxy and
        // other ad SDKs' full-screen activities, so no ad appears over them. Any new screen of
        // these kinds must be added here too.
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubscriptionEntryPackActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubscriptionOnePackActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(NewSubscriptionActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(LockscreenWidgetActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(AdActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(com.vungle.ads.internal.ui.a_2::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(com.google.android.gms.ads.AdActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(FeedbackActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubscriptionConvertThreePackageActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubscriptionConvertNormalActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubscriptionConvertSaleActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(ProxyBillingActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubSplashActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(UsSubscriptionConvertUndefinedActivity::class.java)
        // Every resume ad shown by AppOpenManager reports clicks and impressions through this
        // callback.
        AppOpenManager.getInstance().setFullScreenContentCallback(AdResumeCallback())
    }

    /**
     * Builds the tracking config from the token and stores it on adConfig.
     */
    private fun configureAdKey() {
        val trackingConfig = TrackingConfig("YOUR_ADJUST_APP_TOKEN")
        adConfig.setTrackingConfig(trackingConfig)
    }
    /**
     * Calls super first, then logs "ad_resume_click" or "ad_resume_view" for each resume-ad click
     * or impression.
     */
    private class AdResumeCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            AnalyticsLogger.logEvent("ad_resume_click")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            AnalyticsLogger.logEvent("ad_resume_view")
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // appScope is cancelled here and replaced with a fresh scope, so later callers of
        // getScope() can still launch coroutines.
        appScope.cancel()
        // A SupervisorJob keeps one failed child from cancelling its siblings, and Default
        // dispatches work off the main thread.
        appScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))
    }

    /**
     * Skips the request when "aivideo" is already installed. Otherwise success and failure each
     * log their own event, and completion logs the elapsed time. For example, a start at 1000 ms
     * and completion at 4500 ms logs a time of 3500.
     */
    private fun downloadFeatureModule() {
        if (!isFeatureModuleInstalled()) {
            val request = SplitInstallRequest.newBuilder()
                .addModule("aivideo")
                .build()
            downloadStartTime = System.currentTimeMillis()
            splitInstallManager.startInstall(request)
                .addOnSuccessListener {
                    Log.v(TAG, "downloadFeatureDiscover onSuccess")
                    AnalyticsLogger.logEvent("delivery_download_success")
                }
                .addOnFailureListener {
                    Log.v(TAG, "downloadFeatureDiscover onFail : $it")
                    AnalyticsLogger.logEvent("delivery_download_fail")
                }
                .addOnCompleteListener {
                    Log.v(TAG, "downloadFeatureDiscover onComplete")
                    // The complete listener runs after either success or failure, so the time is
                    // logged on both paths.
                    val bundle = bundleOf("time" to System.currentTimeMillis() - downloadStartTime)
                    AnalyticsLogger.logEventWithBundle("delivery_download_time", bundle)
                }
        }
    }

    private fun isFeatureModuleInstalled(): Boolean {
        val installedModules = splitInstallManager.installedModules
        // Compares against the module names the split install manager reports as installed in this
        // process.
        return installedModules.contains("aivideo")
    }

    /**
     * cấu hình các sản phẩm trong và ngoài app
     */
    private fun configureSubscriptionProducts() {
        // Each PurchaseItem pairs a product id with a numeric argument, and a few also carry a
        // second string such as "trial3". The whole list is handed to PremiumManager in one call,
        // so a product id missing from here is not passed to initBilling.
        val skus = listOf(
            PurchaseItem("artimind.vip.weekly.v136", 2),
            PurchaseItem("artimind.vip.yearly.v136", 2),
            PurchaseItem("artimind.vip.lifetime.v136", 1),
            PurchaseItem("artimind.weekly.sale30.v136", 2),
            PurchaseItem("artimind.weekly.sale40.v136", 2),
            PurchaseItem("artimind.weekly.sale50.v136", 2),
            PurchaseItem("artimind.weekly.sale60.v136", 2),
            PurchaseItem("artimind.weekly.sale70.v136", 2),
            PurchaseItem("artimind.yearly.sale30.v136", 2),
            PurchaseItem("artimind.yearly.sale40.v136", 2),
            PurchaseItem("artimind.yearly.sale50.v136", 2),
            PurchaseItem("artimind.yearly.sale60.v136", 2),
            PurchaseItem("artimind.yearly.sale70.v136", 2),

            PurchaseItem("artimind.vip.weekly.v134", 2),
            PurchaseItem("artimind.vip.yearly.v134", 2),
            PurchaseItem("artimind.vip.lifetime.v134", 1),
            PurchaseItem("artimind.weekly.sale30", 2),
            PurchaseItem("artimind.weekly.sale40", 2),
            PurchaseItem("artimind.weekly.sale50", 2),
            PurchaseItem("artimind.weekly.sale60", 2),
            PurchaseItem("artimind.weekly.sale70", 2),
            PurchaseItem("artimind.yearly.sale30", 2),
            PurchaseItem("artimind.yearly.sale40", 2),
            PurchaseItem("artimind.yearly.sale50", 2),
            PurchaseItem("artimind.yearly.sale60", 2),
            PurchaseItem("artimind.yearly.sale70", 2),
            PurchaseItem("artimind.vip.weekly.v137", 2),
            PurchaseItem("artimind.vip.yearly.v137", 2),
            PurchaseItem("artimind.vip.lifetime.v137", 1),
            PurchaseItem("artimind.weekly.sale30.v137", 2),
            PurchaseItem("artimind.weekly.sale40.v137", 2),
            PurchaseItem("artimind.weekly.sale50.v137", 2),
            PurchaseItem("artimind.weekly.sale60.v137", 2),
            PurchaseItem("artimind.weekly.sale70.v137", 2),
            PurchaseItem("artimind.yearly.sale30.v137", 2),
            PurchaseItem("artimind.yearly.sale40.v137", 2),
            PurchaseItem("artimind.yearly.sale50.v137", 2),
            PurchaseItem("artimind.yearly.sale60.v137", 2),
            PurchaseItem("artimind.yearly.sale70.v137", 2),
            PurchaseItem("artimind.vip.weekly.v138", 2),
            PurchaseItem("artimind.vip.monthly.v138", 2),
            PurchaseItem("artimind.vip.yearly.v138", "trial3", 2),
            PurchaseItem("artimind.vip.138.year.notrial", 2),
            PurchaseItem("artimind.vip.lifetime.v138", 1),
            PurchaseItem("artimind.vip.weekly.v138", 2),
            PurchaseItem("artimind.weekly.sale30.v138", 2),
            PurchaseItem("artimind.weekly.sale40.v138", 2),
            PurchaseItem("artimind.weekly.sale50.v138", 2),
            PurchaseItem("artimind.weekly.sale60.v138", 2),
            PurchaseItem("artimind.weekly.sale70.v138", 2),
            PurchaseItem("artimind.yearly.sale30.v138", 2),
            PurchaseItem("artimind.yearly.sale40.v138", 2),
            PurchaseItem("artimind.yearly.sale50.v138", 2),
            PurchaseItem("artimind.yearly.sale60.v138", 2),
            PurchaseItem("artimind.yearly.sale70.v138", 2),
            PurchaseItem("artimind.vip.weekly.v200", 2),
            PurchaseItem("artimind.vip.monthly.v200", 2),
            PurchaseItem("artimind.vip.yearly.v200", "trial3", 2),
            PurchaseItem("artimind.vip.v200.year.notrial", 2),
            PurchaseItem("artimind.vip.lifetime.v200", 1),
            PurchaseItem("artimind.vip.weekly.v200", 2),
            PurchaseItem("artimind.weekly.sale30.v200", 2),
            PurchaseItem("artimind.weekly.sale40.v200", 2),
            PurchaseItem("artimind.weekly.sale50.v200", 2),
            PurchaseItem("artimind.weekly.sale60.v200", 2),
            PurchaseItem("artimind.weekly.sale70.v200", 2),
            PurchaseItem("artimind.yearly.sale30.v200", 2),
            PurchaseItem("artimind.yearly.sale40.v200", 2),
            PurchaseItem("artimind.yearly.sale50.v200", 2),
            PurchaseItem("artimind.yearly.sale60.v200", 2),
            PurchaseItem("artimind.yearly.sale70.v200", 2),

            PurchaseItem("artimind.vip.weekly.v203", 2),
            PurchaseItem("artimind.vip.monthly.v203", 2),
            PurchaseItem("artimind.vip.yearly.v203.trial3", "trial3-year", 2),
            PurchaseItem("artimind.vip.yearly.v203.notrial", 2),
            PurchaseItem("artimind.vip.lifetime.v203", 1),
            PurchaseItem("artimind.vip.weekly.v203", 2),
            PurchaseItem("artimind.weekly.sale30.v203", 2),
            PurchaseItem("artimind.weekly.sale40.v203", 2),
            PurchaseItem("artimind.weekly.sale50.v203", 2),
            PurchaseItem("artimind.weekly.sale60.v203", 2),
            PurchaseItem("artimind.weekly.sale70.v203", 2),
            PurchaseItem("artimind.yearly.sale30.v203", 2),
            PurchaseItem("artimind.yearly.sale40.v203", 2),
            PurchaseItem("artimind.yearly.sale50.v203", 2),
            PurchaseItem("artimind.yearly.sale60.v203", 2),
            PurchaseItem("artimind.yearly.sale70.v203", 2),

            PurchaseItem("artimind.iap.basic.v202", 1),
            PurchaseItem("artimind.iap.standard.v202", 1),
            PurchaseItem("artimind.iap.premium.v202", 1),
            PurchaseItem("artimind.vip.weekly.onboarding", 2),
            PurchaseItem("artimind.vip.yearly.onboarding", 2),
            PurchaseItem("artimind.vip.lifetime.onboarding", 1),
            PurchaseItem("artimind.vip.weekly.s2", 2),
            PurchaseItem("artimind.vip.weekly.s2.sale30", 2),
            PurchaseItem("artimind.vip.weekly.s3", 2),
            PurchaseItem("artimind.vip.monthly.s2", 2),
            PurchaseItem("artimind.vip.monthly.s2.sale30", 2),
            PurchaseItem("artimind.vip.yearly.s2", 2),
            PurchaseItem("artimind.vip.yearly.s2.sale30", 2),
            PurchaseItem("artimind.vip.weekly.onboarding.s2", 2),
            PurchaseItem("artimind.vip.weekly.onboarding.s3", 2),
            PurchaseItem("artimind.vip.monthly.onboarding.s2", 2),
            PurchaseItem("artimind.vip.yearly.onboarding.s2", 2),

            PurchaseItem("artimind.iap.newyear", 1),
            PurchaseItem("artimind.iap.conceptfashion", 1),

            )


        // Billing is initialised with the full list before PremiumManager is enabled.
        PremiumManager.getInstance().initBilling(this, skus)
        PremiumManager.getInstance().setEnabled(true)

    }

    /**
     * Khởi tạo các SDK bên ngoài APP
     *
     */
    private fun initCoreServices() {
        // The purchase-state and subscription managers are set up before the billing product list
        // is registered.
        initManagers()
        configureSubscriptionProducts()
    }

    private fun initRemoteConfig() {
        val config = Firebase.remoteConfig
        // An empty settings block leaves the Remote Config settings at their library defaults.
        config.setConfigSettingsAsync(remoteConfigSettings { })
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        // Runs asynchronously; nothing here waits for or inspects the result.
        config.fetchAndActivate()
    }

    private fun initManagers() {
        // Flags the premium state as pending an update before the subscription SDK is initialised.
        PremiumStateManager.getInstance().setPendingUpdate(true)
        RevenueCatManager.getInstance()
            .initPurchase(this, "YOUR_REVENUECAT_API_KEY")
    }

    /**
     * Called only from initializeApp, so it runs after the remote config gate. Both branches pass
     * the same arguments, including the preference flag isWarningIntegrity as the last argument.
     */
    private fun initImageApi() {
        val debugMode = AppBuildFlags.build_debug
        val baseUrl = "https://api.imageservice.example/"
        if (debugMode) {
            initApiWrapper(
                this,
                wrapperAppId,
                appName,
                ApiInterceptor(),
                baseUrl,
                AppPreferences.getInstance().isWarningIntegrity
            )
        } else {
            initApiWrapper(
                this,
                wrapperAppId,
                appName,
                ApiInterceptor(),
                baseUrl,
                AppPreferences.getInstance().isWarningIntegrity
            )
        }
    }

    /**
     * Initialises the IntegrityChecker singleton, then sets its base URL and turns off forced
     * refresh. The isDebugMode parameter is forwarded unchanged to initialize.
     */
    private fun initApiWrapper(
        context: Application,
        clientId: Long,
        appName: String,
        interceptor: Interceptor,
        baseUrl: String,
        isDebugMode: Boolean
    ) {
        IntegrityChecker.get()
            .initialize(context, clientId, appName, interceptor, null, isDebugMode)
        IntegrityChecker.get().setBaseUrl(baseUrl)
        IntegrityChecker.get().setForceRefresh(false)
    }



    fun setReady(ready: Boolean) {
        isReady = ready
    }

    /**
     * Process-wide state that lives outside any single App method and is read by other classes.
     */
    companion object {
        private const val TAG = "GeniusApplication"

        /**
         * Declared var because onLowMemory replaces it; getScope returns whichever instance is
         * current.
         */
        private var appScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

        /**
         * A caller that keeps the returned scope across onLowMemory holds the cancelled one, so
         * fetch it at each use.
         */
        fun getScope(): CoroutineScope = appScope

        /**
         * Assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var shared: App
        private var foregroundLiveData = MutableLiveData<Boolean>()
        /**
         * initializeApp sets it to true once the remote config gate opens.
         */
        private var readyLiveData = MutableLiveData<Boolean>()

        fun getReadyLiveData(): MutableLiveData<Boolean> = readyLiveData
        fun getForegroundLiveData(): MutableLiveData<Boolean> = foregroundLiveData
    }

    /**
     * Final startup step, entered from either the fetch callback or the timeout. postValue
     * delivers true to readyLiveData observers on the main thread whatever thread this runs on.
     * The region and AppConfigurator both take serviceApiKey from preferences as they stand at
     * that moment.
     */
    private fun initializeApp() {
        readyLiveData.postValue(true)
        AppSettings.setLanguage("AI_Wavy_Android")
        AppSettings.setRegion(AppPreferences.getInstance().serviceApiKey)
        AppInitializer.init(this)
        initImageApi()
        AppConfigurator()
            .configure("com.wavy.photoeditor.alledor.artgenerator", "AI_Wavy_Android", AppPreferences.getInstance().serviceApiKey)
    }

}
