package com.elrino.artimindchatbox.classes.main.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.classes.us.sub.splash.UsSubSplashActivity
import com.elrino.artimindchatbox.cmp.ConsentCustomActivity
import com.elrino.artimindchatbox.cmp.ConsentTutorialActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.Purchases
import app.di.AppBuildFlags
import app.databinding2.BaseLayoutBinding
import app.subscription.SubType
import app.reminder.ReminderTimes
import app.notification2.CmpAlarmScheduler
import app.notification2.CmpNotifier
import app.notification.AppNotificationManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.copySamplePhotoToFiles
import app.ai.AdContainerQueue
import app.analytics.ConsentEvents
import app.update.InAppUpdateManager
import notification2.NotificationScheduler
import app.storage.prefs.AppPreferences as SharedPrefsApi
import dynamiclink.DynamicLinkSource
import interstitial.InterstitialAdManager
import interstitial.InterstitialAdCallback
import admodel.AdLoadedResult
import billing.PremiumManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.minutes

/**
 * Screen đầu tiên người dùng nhìn thấy khi mở app.
 *
 * Nhiệm vụ chính:
 *  1. Xử lý deep link (nếu user mở app từ link đặc biệt).
 *  2. Kiểm tra xem có dữ liệu notification đẩy vào không.
 *  3. Quảng cáo: hiển thị splash ad, interstitial ad, hoặc bỏ qua nếu user là premium.
 *  4. CMP / UMP – xin consent quảng cáo.
 *  5. Khởi tạo Firebase, sau đó điều hướng user đến màn hình phù hợp tiếp theo.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : BaseSplashActivity<BaseLayoutBinding>() {

    // ───────────────────────────────────────────────────── Biến theo dõi trạng thái
    private var startTimeMs: Long = 0L          // thời điểm app bắt đầu hiển thị splash (ms)
    private var adLoaded = false                // đã xong bước tải quảng cáo splash (hoặc bỏ qua) chưa?
    private var isPaused = false                // activity có đang bị che (foreground background) không?
    private var pendingSubScreen = false        // cần hiển thị màn hình subscription khi quay lại foreground không?
    private var deepLinkHandled = false         // đã xử lý deep link xong chưa?
    private var nextActionStarted = false       // đã bắt đầu navigate sang màn hình khác chưa?
    private var mainScreenShown = false         // đã bắt đầu luồng consent / quảng cáo lần đầu chưa?

    private var styleId: String? = null                 // mã phong cách ảnh AI từ notification
    private var notificationId: Int? = null             // ID notification nhận được
    private var notificationType: String? = null        // loại notification (VD: "NOTIFICATION_SUBSCRIPTION_EXPIRE")
    private lateinit var appDeepLink: DeepLinkData      // dữ liệu deep link sau khi parse

    private val viewModel: SplashViewModel by viewModels()

    // Thời gian hiển tối thiểu cho splash screen (5 giây)
    private val minSplashMs = 5_000L
    // Thời gian chờ tối đa khi tải quảng cáo splash (30 giây)
    private val adTimeoutMs = 30_000L

    // ─────────────────────────────────────── Launcher cho màn hình subscription mới

    private val subSplashLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onSubLauncherResult(it)
    }

    // ─────────────────────────────────────── Callback hiển thị Splash Ad

    private val splashAdCallback = object : InterstitialAdCallback() {
        override fun onNextAction() {  // Ad xử lý xong → thử chuyển màn hình tiếp theo
            Log.i(TAG, "loadSplashCallBack onNextAction: ")
            // All three splashAdCallback outcomes mark the load step finished; whether an ad is
            // shown is decided later in forceShowAdsSplash.
            adLoaded = true
            super.onNextAction()
            requestNextAction()  // thử chuyển màn hình tiếp theo
        }

        override fun onAdFailedToLoad(adError: AdLoadedResult) {  // Quảng cáo tải thất bại → vẫn cho user đi tiếp
            super.onAdFailedToLoad(adError)
            adLoaded = true
            requestNextAction()
            Log.i(TAG, "loadSplashCallBack onAdFailedToLoad: ")
            // While paused, the foreground signal is not posted; adLoaded is already set, so the
            // gate is unaffected.
            if (isPaused) return
            App.getForegroundLiveData().postValue(true)
        }

        override fun onAdSplashReady() {  // Splash ad đã load xong, sẵn sàng
            super.onAdSplashReady()
            adLoaded = true
            requestNextAction()
            Log.i(TAG, "loadSplashCallBack onAdSplashReady: ")
        }
    }

    // ─────────────────────────────────────── Callback hiển thị Interstitial Ad

    // Interstitial ad hiển thị bình thường (không phải priority)
    private val interstitialCallback = object : InterstitialAdCallback() {
        override fun onNextAction() {  // Ad xử lý xong → mở màn hình tiếp theo
            super.onNextAction()
            Log.i(TAG, "showInterNormalCallback onNextAction: start main 1")
            routeToNextScreen()
        }

        override fun onAdImpression() {  // Ad hiển thị lên màn hình → ghi log analytics
            super.onAdImpression()
            AnalyticsLogger.logEvent("splash_inter_view")
        }

        override fun onAdClicked() {  // User click vào ad → ghi log analytics
            super.onAdClicked()
            AnalyticsLogger.logEvent("splash_inter_click")
        }

        override fun onAdFailedToShow(adError: AdLoadedResult) {  // Ad hiển thị thất bại → vẫn cho user đi tiếp
            super.onAdFailedToShow(adError)
            Log.i(TAG, "showInterNormalCallback onAdFailedToShow: ")
            // While paused this returns without navigating. Routing then waits for a later
            // callback or for the interstitial check in onResume.
            if (isPaused) return
            App.getForegroundLiveData().postValue(true)
            routeToNextScreen()
        }

        override fun onAdClosed() {  // User đóng ad → mở màn hình tiếp theo
            super.onAdClosed()
            Log.i(TAG, "showInterNormalCallback onAdClosed: ")
            // onNextAction may also arrive for the same ad; routeToNextScreen ignores every call
            // after the first.
            App.getForegroundLiveData().postValue(true)
            routeToNextScreen()
        }
    }

    // Interstitial ad ưu tiên cao — xử lý tương tự interstitialCallback
    private val priorityInterstitialCallback = object : InterstitialAdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            Log.i(TAG, "showInterPriorityCallBack onNextAction: start main 1")
            routeToNextScreen()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            AnalyticsLogger.logEvent("splash_inter_view")
        }

        override fun onAdClicked() {
            super.onAdClicked()
            AnalyticsLogger.logEvent("splash_inter_click")
        }

        override fun onAdFailedToShow(adError: AdLoadedResult) {
            super.onAdFailedToShow(adError)
            Log.i(TAG, "showInterPriorityCallBack onAdFailedToShow: ")
            if (isPaused) return
            App.getForegroundLiveData().postValue(true)
            routeToNextScreen()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            Log.i(TAG, "showInterPriorityCallBack onAdClosed: ")
            App.getForegroundLiveData().postValue(true)
            routeToNextScreen()
        }
    }

    // ─────────────────────────────────────── Launcher cho permission POST_NOTIFICATIONS (Android 13+)

    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onNotificationPermissionResult(it)
    }

    // ─────────────────────────────────────── Launcher cho màn hình consent lần đầu (UMP)

    private val firstConsentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onFirstConsentResult(it)
    }

    // Màn hình consent khi UMP chưa được đồng ý
    private val consentFlowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onConsentFlowResult(it)
    }

    // ─────────────────────────────────────────────────── Các hàm khởi tạo

    /**
     * Chọn màn hình consent phù hợp dựa theo cấu hình remote (v2 hoặc khác) và cờ config2.
     * Với flow "v2": chưa bật config2 → ConsentCustomActivity, ngược lại → ConsentTutorialActivity.
     * Với flow khác thì đảo lại.
     */
    private fun createConsentIntent(): Intent {
        // configFlag is true when config2 is off. With "v2", config2 off gives
        // ConsentCustomActivity and config2 on gives ConsentTutorialActivity. Any other flow
        // value, including "v1" or "off", gives the reverse.
        val configFlag = !AppPreferences.getInstance().isConsentConfig2()
        return if (AppPreferences.getInstance().getRequestConsentFlow() == "v2") {
            if (configFlag) {
                Intent(this, ConsentCustomActivity::class.java)
            } else {
                Intent(this, ConsentTutorialActivity::class.java)
            }
        } else {
            if (configFlag) {
                Intent(this, ConsentTutorialActivity::class.java)
            } else {
                Intent(this, ConsentCustomActivity::class.java)
            }
        }
    }

    /**
     * Nếu URL gốc có host là page link → xử lý dynamic link bất đồng bộ.
     * Nếu host không phải page link → gọi callback ngay lập tức.
     */
    private fun handleDeepLink(callback: (Bundle) -> Unit) {
        val args = bundleOf()
        // Each outcome that reaches callback calls it once with args: dynamic-link success, a
        // reported failure, or an exception thrown while starting the lookup.
        if (appDeepLink.hasPageLinkHost()) {
            try {
                handleDynamicLink({ uri ->
                    appDeepLink = DeepLinkData(uri)
                    if (appDeepLink.isHomePage()) {
                        val tab = appDeepLink.tab
                        if (!tab.isNullOrEmpty()) {
                            // args carries deeplink_data only for a home-page link with a
                            // non-empty tab; in every other case the callback gets an empty
                            // bundle.
                            args.putParcelable("deeplink_data", appDeepLink)
                        }
                    }
                    callback(args)
                }) {
                    Log.e(TAG, "handleDeeplink: exception $it")
                    callback(args)
                }
            } catch (_: Exception) {
                callback(args)
            }
        } else {
            callback(args)
        }
    }

    /** Mở màn Language First Open kèm deep link data */
    private fun openDeepLinkScreen() {
        val bundle = bundleOf("deeplink_data" to appDeepLink)
        ActivityNavigator.getInstance().openLanguageFirstOpen(this, bundle)
    }

    /**
     * Điều hướng đến màn hình phù hợp dựa theo loại notification mà user tap vào.
     */
    private fun openNextScreen() {
        Log.d(TAG, "openNextScreen: notificationType $notificationType")
        notificationType?.let {
            NotificationScheduler.getInstance(this).cancelNotificationByType(it)
        }
        // Every recognised type returns, so the deep-link handling below runs only for a null or
        // unrecognised type.
        notificationType?.let { type ->
            when (type) {
                // Notification hết hạn sub → hủy notification/alarm, mở Home kèm loại notification
                "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> {
                    NotificationScheduler.getInstance(this).cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
                    ActivityNavigator.getInstance().openHome(this, bundleOf("KEY_NOTIFICATION_TYPE" to notificationType))
                    return
                }
                // Notification "2 ngày chưa vào app" → mở thẳng Home
                "NOTIFICATION_TWO_DAYS" -> {
                    ActivityNavigator.getInstance().openHome(this)
                    return
                }
                // Notification "1 lần xem subscription" → hiển thị màn hình convert ngay
                "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> {
                    NotificationScheduler.getInstance(this).cancelAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
                    AppPreferences.getInstance().setConvertTime(3)
                    val intent = ActivityNavigator.getInstance().createPaywallIntent(
                        this,
                        AppPreferences.getInstance().getTriggerSubscriptionSource()
                    )
                    intent.putExtras(bundleOf("trigger_from_notification" to true))
                    startActivity(intent)
                    finish()
                    return
                }
                // Notification daily reminder → mở Splash với styleId cụ thể
                "NOTIFICATION_DAILY" -> {
                    // styleId is set only when the intent carries KEY_STYLE_ID; a daily
                    // notification without it throws here.
                    ActivityNavigator.getInstance().openSplashWithStyle(this, styleId!!)
                    return
                }
                // Sub thất bại / tiếp tục sub → mở paywall
                "NOTIFICATION_SUBSCRIPTION_FAIL",
                "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> {
                    val currentSubPackage: SubType? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // This reads the activity's launch intent, because the local intent
                            // declared below is not yet in scope. API 33 adds the typed
                            // getSerializable; older versions use the untyped call with a cast.
                            intent.extras?.getSerializable(
                                "CURRENT_SUB_PACKAGE",
                                SubType::class.java,
                            )
                        } else {
                            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE") as SubType?
                        }
                    Log.i(TAG, "openNextScreen: open with currentSubPackage : $currentSubPackage")

                    val intent = ActivityNavigator.getInstance().createPaywallIntent(
                        this,
                        AppPreferences.getInstance().getTriggerSubscriptionSource()
                    )
                    intent.putExtras(bundleOf("trigger_from_notification" to true))
                    startActivity(intent)
                    finish()
                    return
                }
                // User tap notification download → mở màn convert 3 gói
                "NOTIFICATION_DOWNLOAD" -> {
                    val intent = Intent(this, UsSubscriptionConvertThreePackageActivity::class.java)
                    intent.putExtra("KEY_POSITION_TRIGGER", "TRIGGER_AT_ONBOARDING")
                    intent.putExtras(bundleOf("KEY_NOTIFICATION_TYPE" to notificationType))
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }

        // Kiểm tra deep link → nếu trỏ đến trang subscription thì mở màn đó
        if (appDeepLink.isSubscriptionPage()) {
            openDeepLinkTarget()
        } else {
            // Deep link bình thường → thêm data vào Home
            ActivityNavigator.getInstance().openHome(this, bundleOf("deeplink_data" to appDeepLink))
        }
    }

    /** Điều hướng sang onboarding hoặc Home (clear top) tùy cờ onboarding, kèm deep link data */
    private fun openHomeScreen() {
        val activityNavigator = ActivityNavigator.getInstance()
        val openOnboarding =
            AppPreferences.getInstance().getHasAnyOnboardingScreenShown()
        if (openOnboarding) {
            val bundle = bundleOf("deeplink_data" to appDeepLink)
            activityNavigator.openOnboarding(this, bundle)
        } else {
            val homeBundle = bundleOf("deeplink_data" to appDeepLink)
            activityNavigator.openHomeClearTop(this, homeBundle, isAnim = true)
        }
    }

    /** Xử lý subscription deep link:
     * - Nếu user đã premium → đi Home.
     * - Nếu là Mỹ (US) → mở paywall trực tiếp.
     * - Ngược lại → mở màn trigger flow.
     */
    private fun openDeepLinkTarget() {
        // Every branch ends with finish(). US users get the paywall with an empty trigger source;
        // others get the trigger flow tagged "deep_link".
        if (PremiumStateManager.getInstance().isPremium()) {
            ActivityNavigator.getInstance().openHome(this)
        } else {
            if (AppPreferences.getInstance().isUsRegion()) {
                val intent = ActivityNavigator.getInstance().createPaywallIntent(this, "")
                intent.putExtras(
                    bundleOf(
                        "trigger_from_deeplink" to true,
                    )
                )
                startActivity(intent)
            } else {
                val intent = ActivityNavigator.getInstance().createTriggerFlowIntent(this, "deep_link")
                intent.putExtras(
                    bundleOf(
                        "trigger_from_deeplink" to true,
                    )
                )
                startActivity(intent)
            }
        }
        finish()
    }

    /** Premium → đi tiếp; nếu activity đã RESUMED thì mở sub screen, nếu chưa thì lưu flag, xử lý ở onResume */
    private fun openSubConvertScreen() {
        Log.i(TAG, "openSubConvertScreen: lifecycle state ${lifecycle.currentState}")
        if (PremiumStateManager.getInstance().isPremium()) {
            routeToNextScreen()
        } else {
            // Launching for a result is deferred until RESUMED. Below that state the request is
            // stored in pendingSubScreen and replayed in onResume.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val intent = Intent(this, UsSubSplashActivity::class.java)
                intent.putExtra("trigger_from_sub_splash", true)
                subSplashLauncher.launch(intent)
            } else {
                pendingSubScreen = true
            }
        }
    }

    /** Ghi log nhóm A/B test (0 hoặc 1) vào Firebase Analytics (chỉ ghi 1 lần duy nhất) */
    private fun recordExperimentGroup() {
        if (!AppPreferences.getInstance().isLogUserPropertiesData()) {
            // (0..1).random gives 0 or 1 with equal chance. The stored flag keeps a user in the
            // same group on later launches.
            val randomText = (0..1).random(Random).toString()
            FirebaseAnalytics.getInstance(this).setUserProperty("experiment_group", randomText)
            AppPreferences.getInstance().setLogUserPropertiesData(true)
        }
    }

    /**
     * Khởi tạo những thứ phụ thuộc vào billing.
     * Chỉ chạy sau khi runAfterBillingReady để đảm bảo billing đã sẵn sàng.
     */
    private fun initAfterBilling() {
        runAfterBillingReady {
            registerFirebaseIds()                 // Đăng ký Firebase IID, FCM token, RevenueCat ID
            PremiumStateManager.getInstance().applyPendingUpdate()  // Áp dụng trạng thái premium mới nhất
            preloadSubscriptionProducts()         // Tải trước các gói sub
            preloadConceptProduct()              // Tải trước sản phẩm concept

            // Nếu user đã premium hoặc có promo → không cần load ad
            if (PremiumStateManager.getInstance().isPremium()
                || AppPreferences.getInstance().shouldShowPremiumPromo()
            ) {
                adLoaded = true
                requestNextAction()
            } else {
                requestLoadAdsSplash()  // tải quảng cáo bình thường
            }

            // Lần đầu mở app → tải native ad cho màn Home
            if (viewModel.isFirstLogin()) {
                RewardAdManager.loadNativeMainAd(this)
            }

            // Nếu không phải lần đầu chọn onboarding → tải thêm native ad
            if (!viewModel.isFirstSelectOnBoarding()) {
                if (AppPreferences.getInstance().getHasAnyOnboardingScreenShown()) {
                    RewardAdManager.loadNativeFeatureAds(this)
                } else {
                    RewardAdManager.loadAllNativeAds(this)
                }
                RewardAdManager.loadNativeSecondaryAd(this)
            }
        }
    }

    /** Tải quảng cáo splash tùy theo cấu hình remote */
    private fun requestLoadAdsSplash() {
        Log.i(TAG, "requestLoadAdsSplash: ")
        val adsSplashIdList = AppPreferences.getInstance().isInterSplash()
        if (adsSplashIdList) {
            // adTimeoutMs (30,000 ms) and minSplashMs (5,000 ms) go to the loader. The same 5,000
            // ms floor is applied again in requestNextAction, measured from startTimeMs.
            InterstitialAdManager.getInstance().loadSplashInterstitial(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adTimeoutMs,
                minSplashMs,
                false,
                splashAdCallback,
            )
        } else {
            // With the splash interstitial off, the ad step counts as finished at once.
            adLoaded = true
            App.getForegroundLiveData().postValue(true)
            requestNextAction()
        }
    }

    /**
     * Điều kiện bắt buộc để chuyển màn:
     * adLoaded == true && deepLinkHandled == true.
     * Đảm bảo splash tối thiểu đủ lâu bằng cách delay nốt phần còn lại.
     */
    private fun requestNextAction() {
        // Both gates must be open. The splash-ad path sets adLoaded and the deep-link path sets
        // deepLinkHandled, in either order, and whichever finishes last goes on. Example: with
        // startTimeMs at 0 and now at 3,200 ms, remaining is 1,800 ms and the ad step waits that
        // long. At 6,000 ms, remaining is -1,000 and it runs at once.
        if (adLoaded && deepLinkHandled) {
            val elapsed = System.currentTimeMillis() - startTimeMs
            val remaining = minSplashMs - elapsed
            if (remaining <= 0) {
                // This can be reached more than once, because every splashAdCallback method calls
                // requestNextAction. The nextActionStarted check in routeToNextScreen limits
                // navigation to one run.
                forceShowAdsSplash()
            } else {
                // Chờ đủ thời gian tối thiểu rồi mới hiển thị ad
                lifecycleScope.launch {
                    delay(remaining)
                    forceShowAdsSplash()
                }
            }
        } else {
            Log.i(TAG, "requestNextAction: return")
        }
    }

    /** Callback sau khi hộp thoại permission notification đóng lại → tiếp tục luồng consent */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // This checks the actual permission rather than isGranted, and the consent flow continues
        // whatever the answer.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            AnalyticsLogger.logEvent("noti_permission_allow_click")
        } else {
            AnalyticsLogger.logEvent("noti_permission_deny_click")
        }
        startConsentFlow()
    }

    /**
     * Yêu cầu UMP (User Messaging Platform) consent.
     * Luồng ưu tiên:
     *  1. Nếu config "requestConsent" = "off" → show thẳng system UMP, không qua trung gian.
     *  2. Nếu notification có ID 2200 → lên lịch lại các alarm UMP rồi show UMP.
     *  3. Nếu đang bật permission notification → request permission trước, sau đó vào consent flow.
     *  4. Nếu không → vào consent flow tùy chỉnh.
     */
    private fun requestUmp() {
        // With "off", no custom screen is shown on this path and no UMP alarms are scheduled.
        if (AppPreferences.getInstance().getRequestConsentFlow() == "off") {
            showUmpSystem()  // mở thẳng màn hình UMP hệ thống
        } else {
            Log.d(TAG, "requestUMP: $notificationId")
            // Nếu notification có mã đặc biệt (2200) → config lại các mốc thời gian gọi UMP
            if (notificationId != null && notificationId == 2200) {
                configureUmpTimeouts()
                showUmpSystem()
            } else {
                if (AppPreferences.getInstance().isNotiPermissionConfig()) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions
                    // skip the prompt and go straight on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                this, Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_DENIED
                        ) {
                            AnalyticsLogger.logEvent("noti_permission_view")
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            startConsentFlow()
                        }
                    } else {
                        startConsentFlow()
                    }
                } else {
                    startConsentFlow()
                }
            }
        }
    }

    /**
     * Lên lịch 3 loại UMP refresh:
     *  - 15 phút sau (hoặc 2 phút nếu đang ở chế độ debug)
     *  - Mỗi ngày lúc 9:00 sáng
     *  - Lúc 7:00 tối (cho màn lockscreen)
     */
    private fun configureUmpTimeouts() {
        // Existing alarms are cancelled first, so repeated calls from the consent callbacks leave
        // one set of alarms rather than stacked copies.
        resetUmpSchedule()
        val alarmScheduler = CmpAlarmScheduler(this@SplashActivity)
        val delayDuration = if (AppBuildFlags.build_debug) {
            2.minutes
        } else {
            15.minutes
        }
        alarmScheduler.scheduleNotificationAfterDuration(delayDuration)
        alarmScheduler.scheduleNotificationDaily(9, 0, 0)
        // The hour, minute and second here must stay equal to the values in resetUmpSchedule,
        // which cancels using the same arguments.
        alarmScheduler.scheduleLockscreenDailyInNextDay(19, 0, 0)
    }

    /** Log Firebase FID; lần mở app đầu tiên còn log FCM token + RevenueCat ID */
    private fun registerFirebaseIds() {
        // Lấy Firebase Installation ID rồi log lên Firebase Analytics
        FirebaseInstallations.getInstance().id.addOnCompleteListener(::onFidComplete)

        // Nếu user mới mở app lần đầu → lấy FCM token + log RevenueCat ID
        if (AppPreferences.getInstance().getUserOpenAppCount() == 1) {
            // The FCM token and RevenueCat ID are logged only at a count of 1, while the FID is
            // logged on every run.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(::onFcmTokenComplete)
            AnalyticsLogger.logRevCatId(Purchases.sharedInstance.appUserID)
        }
    }

    private fun onFidComplete(task: Task<String>) {
        // A failed lookup is dropped and no property is set.
        if (task.isSuccessful) {
            FirebaseAnalytics.getInstance(this).setUserProperty("fid", task.result)
        }
    }

    private fun onFcmTokenComplete(task: Task<String>) {
        if (task.isSuccessful) {
            AnalyticsLogger.logFcmToken(task.result)
        }
    }

    /** Mở màn consent lần đầu tiên (chưa từng được gọi trước đây) */
    private fun launchFirstConsentScreen() {
        // Only "v1" picks the tutorial screen; "v2", "off" and any other value pick the custom
        // screen.
        val consentIntent = if (AppPreferences.getInstance().getRequestConsentFlow() == "v1") {
            Intent(this, ConsentTutorialActivity::class.java)
        } else {
            Intent(this, ConsentCustomActivity::class.java)
        }
        consentIntent.putExtras(bundleOf("is_first_ump_screen" to true))
        firstConsentLauncher.launch(consentIntent)
    }

    /** Mở màn consent tùy chỉnh khi UMP chưa được đồng ý */
    private fun launchConsentScreen() {
        val intent = createConsentIntent()
        consentFlowLauncher.launch(intent)
    }

    /** Hiển thị hộp thoại UMP (system consent dialog) */
    private fun showUmpSystem() {
        com.ads.control.admob.s_2(this).w {
            onUmpResult(it)
        }
    }

    /** Xử lý kết quả UMP hệ thống:
     *  - Người dùng đã đồng ý → ghi log consent, hủy notification và lịch UMP, tiếp tục khởi tạo.
     *  - Từ chối → mở màn consent tùy chỉnh (trừ khi consent flow = "off").
     */
    private fun onUmpResult(isGranted: Boolean) {
        if (isGranted) {
            lifecycleScope.launch {
                ConsentEvents.logCmpConsent()
                val cmpNotifier = CmpNotifier(this@SplashActivity)
                cmpNotifier.cancelNotification()
                resetUmpSchedule()
                initAfterBilling()
            }
        } else {
            val flow = AppPreferences.getInstance().getRequestConsentFlow()
            if (flow != "off") {
                launchConsentScreen()
            } else {
                lifecycleScope.launch {
                    initAfterBilling()
                }
            }
        }
        // This runs on both branches and immediately, before the coroutine in the granted branch
        // has run.
        AppPreferences.getInstance().setFirstConsentUmp(false)
    }

    /** Bắt đầu luồng consent tùy chỉnh của app:
     *  - Nếu config enable1 + main consent config1 = chưa consent + chưa thấy màn convert đầu tiên → hiện màn consent lần đầu.
     *  - Ngược lại → gọi thẳng system UMP.
     */
    private fun startConsentFlow() {
        val isConvert1Shown = AppPreferences.getInstance().isUmpConvert1Shown()
        val isConfig1Enable = AppPreferences.getInstance().isConsentConfig1()
        val isMainConsentConfig1 = getConsentResult(this) == 1

        Log.i(
            TAG,
            "startConsentFlow: isConfig1Enable: $isConfig1Enable isConvert1Shown: $isConvert1Shown",
        )

        // The custom first-consent screen is shown only when config1 is on, purpose 1 is not yet
        // consented (result 0 or -1), and the first convert screen has not been shown. If any of
        // these fails, the flow goes straight to the system UMP dialog.
        if (!isConfig1Enable || isMainConsentConfig1 || isConvert1Shown) {
            showUmpSystem()
            configureUmpTimeouts()
        } else {
            launchFirstConsentScreen()
        }
    }

    /**
     * Quyết định user đi tiếp tới đâu (chỉ chạy một lần):
     *  - Mỹ + onboarding UI v1 + LFO flow mới → theo trạng thái chọn onboarding và deep link.
     *  - Lần đầu đăng nhập → mở màn Language First Open (hoặc fallback).
     *  - Còn lại → fallback.
     */
    private fun routeToNextScreen() {
        // Several callbacks end up here: ad closed, next action, failed to show, subscription
        // result and the direct route. The flag makes every call after the first return without
        // navigating again.
        if (nextActionStarted) return
        AppOpenManager.P().K()
        // The flag is set before any navigation call, so a callback fired during navigation also
        // returns early.
        nextActionStarted = true
        val isUsUser = AppPreferences.getInstance().isUsRegion()
        val isOnboardingV1 = AppPreferences.getInstance().isOnboardingUiV1()
        val isOnboardingLfoNew = AppPreferences.getInstance().isOnboardingLfoFlowNew()
        val hasDeepLinkOnboarding = viewModel.isFirstLogin()

        // The first branch applies only when all three flags are on. Otherwise isFirstLogin
        // decides between Language First Open and the fallback.
        if (isUsUser && isOnboardingV1 && isOnboardingLfoNew) {
            if (viewModel.isFirstSelectOnBoarding()) {
                if (hasDeepLinkOnboarding && !PremiumStateManager.getInstance().isPremium()) {
                    openDeepLinkScreen()
                } else {
                    openNextScreen()
                    finish()
                }
            } else {
                openHomeScreen()
            }
        } else {
            if (hasDeepLinkOnboarding) {
                // If opening Language First Open throws, the user still leaves through
                // openFallbackScreen.
                try {
                    if (isUsUser && !AppPreferences.getInstance().isLanguageFirstOpenUi()) {
                        openFallbackScreen()
                    } else {
                        val bundle = bundleOf("deeplink_data" to appDeepLink)
                        ActivityNavigator.getInstance().openLanguageFirstOpen(this, bundle)
                    }
                } catch (_: Exception) {
                    openFallbackScreen()
                }
            } else {
                openFallbackScreen()
            }
        }
    }

    /// ────────────────────────────────────────────── Các hàm callback từ các launcher

    private fun onSubLauncherResult(activityResult: ActivityResult) {
        Log.i(TAG, "sub launcher: start main 3 ${activityResult.resultCode}")
        routeToNextScreen()
    }

    // Callback sau khi user đã tự chọn consent ở lần đầu → cấu hình timeout rồi mới show UMP
    private fun onFirstConsentResult(activityResult: ActivityResult) {
        // The result code is not read, so whatever the user chose on the first screen, the system
        // UMP dialog follows.
        configureUmpTimeouts()
        showUmpSystem()
    }

    // Callback sau màn consent tùy chỉnh → kiểm tra lại UMP
    private fun onConsentFlowResult(activityResult: ActivityResult) {
        configureUmpTimeouts()
        // This uses u() rather than the w() in showUmpSystem. The result goes to
        // onUmpConsentResult, which has no "off" branch.
        com.ads.control.admob.s_2(this).u {
            onUmpConsentResult(it)
        }
    }

    // Callback chi tiết của UMP (dùng u() thay vì w())
    private fun onUmpConsentResult(isGranted: Boolean) {
        if (isGranted) {
            ConsentEvents.logCmpConsent()
            val cmpNotifier = CmpNotifier(this)
            cmpNotifier.cancelNotification()
            resetUmpSchedule()
            initAfterBilling()
        } else {
            // A refusal relaunches the custom screen, whose result comes back to
            // onConsentFlowResult and asks UMP again. This cycle repeats until UMP reports
            // consent.
            launchConsentScreen()  // chưa được consent → hiện lại màn custom
        }
        AppPreferences.getInstance().setFirstConsentUmp(false)
    }

    /** Hủy tất cả alarm UMP đã lên lịch */
    private fun resetUmpSchedule() {
        val alarmScheduler = CmpAlarmScheduler(this@SplashActivity)
        alarmScheduler.cancelNotification()
        // These arguments must match configureUmpTimeouts, or the cancel will not reach the
        // scheduled alarms.
        alarmScheduler.cancelDailyNotification(9, 0, 0)
        alarmScheduler.cancelLockscreenDaily(19, 0, 0)
    }

    /**
     * Chờ cho đến khi billing sẵn sàng rồi mới chạy hành động.
     * Nếu chưa ready → đăng ký chờ tối đa 7000ms, rồi tự chạy.
     */
    private fun runAfterBillingReady(action: () -> Unit) {
        val isReady = PremiumManager.getInstance().getInitBillingFinish()
        if (isReady) {
            action()
        } else {
            // If billing is not ready, action is handed to setBillingListener with
            // BILLING_READY_TIMEOUT_MS (7,000 ms) instead of running now.
            PremiumManager.getInstance().setBillingListener({ action() }, BILLING_READY_TIMEOUT_MS)
        }
    }

    /** Mở Home (hoặc màn theo notification / deep link) rồi đóng splash */
    private fun openFallbackScreen() {
        // openNextScreen already finishes for some notification types; the finish() below also
        // covers the branches that only open Home.
        if (!viewModel.isFirstSelectOnBoarding()) {
            openHomeScreen()
        } else {
            openNextScreen()
        }
        finish()
    }

    private fun showSplashInterstitial() {
        InterstitialAdManager.getInstance().onCheckShowSplashWhenFail(
            this,
            interstitialCallback,
            1000,
        )
    }

    /** Tải trước 3 gói subscription (basic, standard, premium) */
    private fun preloadSubscriptionProducts() {
        PremiumManager.getInstance().preloadProduct("artimind.iap.basic.v202")
        PremiumManager.getInstance().preloadProduct("artimind.iap.standard.v202")
        PremiumManager.getInstance().preloadProduct("artimind.iap.premium.v202")
    }

    /** Tải trước sản phẩm concept (dùng cho màn fashion) */
    private fun preloadConceptProduct() {
        PremiumManager.getInstance().preloadProduct("artimind.iap.conceptfashion")
    }

    // ────────────────────────────────────────────── Quản lý tới màn tiếp theo

    /**
     * Hàm quyết định cuối cùng: hiển thị quảng cáo gì rồi đi màn nào.
     * Phân nhánh theo tình trạng premium/promo/flag:
     *  1. Có promo → mở sub screen.
     *  2. Chưa premium + interSplash bật → hiện interstitial.
     *  3. Còn lại → bỏ qua, nhảy thẳng sang màn tiếp theo.
     */
    private fun forceShowAdsSplash() {
        // The promo check comes before the premium check; openSubConvertScreen then sends premium
        // users straight on.
        if (AppPreferences.getInstance().shouldShowPremiumPromo()) {
            App.getForegroundLiveData().postValue(true)
            Log.i(TAG, "forceShowAdsSplash: open sub screen")
            openSubConvertScreen()
        } else {
            if (PremiumStateManager.getInstance()
                    .isPremium() || !AppPreferences.getInstance().isInterSplash()
            ) {
                App.getForegroundLiveData().postValue(true)
                Log.i(TAG, "forceShowAdsSplash: start main 2")
                routeToNextScreen()
            } else {
                // Only non-premium users with the splash interstitial enabled reach this;
                // navigation continues from interstitialCallback.
                InterstitialAdManager.getInstance().showSplashAd(this, interstitialCallback)
                Log.i(TAG, "loadSplashCallBack onShowSplash: ")
            }
        }
    }

    // ────────────────────────────────────────────────── Các hàm util trợ giúp (helper)

    /** Đọc ký tự đầu của chuỗi consent IABTCF trong SharedPreferences (-1 nếu rỗng) */
    private fun getConsentResult(context: Context): Int {
        // The key and the "<package>_preferences" file follow the IAB TCF convention of storing
        // consent results in the default SharedPreferences. PurposeConsents holds one '0' or '1'
        // per purpose, so the first character is purpose 1.
        val keyConsentString = "IABTCF_PurposeConsents"
        val sharedPreferences = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE,
        )
        val consentString: String? = sharedPreferences.getString(keyConsentString, "")
        Log.d(TAG, "consentResult: $consentString")
        return consentString!!.let {
            // Example: "1101" gives 1, "0101" gives 0, and a missing or empty value gives -1. A
            // first character that is not a digit makes toInt throw NumberFormatException.
            if (it.isNotEmpty()) {
                it[0].toString().toInt()
            } else {
                -1
            }
        }
    }

    /** Đọc dữ liệu truyền vào intent khi app mở từ notification:
     * - styleId: mã phong cách ảnh AI (dùng cho daily notification)
     * - notificationId / notificationType: để biết user tap notification nào
     * - Nếu mở từ notification → gửi analytics kèm tên style và giờ.
     */
    private fun getDataIntent() {
        val styleIdData = intent.extras?.getString("KEY_STYLE_ID")
        // Bundle.getInt returns 0 when the key is missing. So whenever the intent has any extras,
        // notificationId becomes 0 rather than null. The elvis operator keeps the old value only
        // when there are no extras at all.
        notificationId = intent.extras?.getInt("KEY_NOTIFICATION_ID") ?: notificationId
        notificationType = intent.extras?.getString("KEY_NOTIFICATION_TYPE")

        if (styleIdData != null) {
            Log.d(TAG, "getDataIntent: styleId $styleIdData")
            styleId = styleIdData
            val clickFrom = intent.extras?.getString("KEY_CLICK_FROM")
            // The same getInt rule applies here. With extras present this is 0 when the key is
            // absent, so only clickFrom decides whether the event is sent, and index 0 is then
            // used.
            val indexNotiInDay = intent.extras?.getInt("INDEX_NOTI_IN_DAY")
            if (clickFrom != null && indexNotiInDay != null) {
                if (clickFrom == "notification") {
                    // The index must be in range for ReminderTimes.defaultTimes; a value
                    // outside it throws here.
                    val reminderTime = ReminderTimes.defaultTimes[indexNotiInDay]
                    AnalyticsLogger.logEventWithParams(
                        "noti_click",
                        mapOf(
                            "style" to styleId!!,
                            "time" to reminderTime.time.toString(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Lấy deep link động từ intent.
     * Nếu không có dữ liệu dynamic link thì dùng URL gốc của intent.
     */
    private fun handleDynamicLink(onSuccess: (Uri) -> Unit, onFail: (Exception) -> Unit) {
        val dynamicLinksTask = DynamicLinkSource.getInstance().getDynamicLink(intent)
        dynamicLinksTask.addOnSuccessListener { pendingDynamicLinkData ->
            var deepLink: Uri? = null
            // With no pending dynamic-link data, the raw intent URI is passed on and the listener
            // stops here.
            if (pendingDynamicLinkData == null) {
                val intentData = intent.data
                if (intentData != null) {
                    onSuccess.invoke(intentData)
                    return@addOnSuccessListener
                }
            }
            deepLink = pendingDynamicLinkData?.link
            if (deepLink != null) {
                onSuccess.invoke(deepLink)
            } else {
                onFail.invoke(NullPointerException("Uri is null"))
            }
            Log.i(TAG, "getDynamicLink: success ${deepLink?.host}")
        }.addOnFailureListener { exception ->
            Log.i(TAG, "getDynamicLink: fail")
            onFail.invoke(exception)
        }
    }

    override fun initView() {
        super.initView()
        AnalyticsLogger.logEvent("splash_view")
        startTimeMs = System.currentTimeMillis()
        viewModel.sharedPrefsApi = SharedPrefsApi(this)
        AdContainerQueue.getInstance().resetAds()
        copySamplePhotoToFiles(this)

        // This observer can fire more than once. The API fetches and the two-day alarm run on
        // every true value. Consent and ad setup run once per activity instance, guarded by
        // mainScreenShown. The update configuration runs on every value, true or false.
        App.getReadyLiveData().observe(this) {
            if (it) {
                viewModel.getAlleDorDataFromApi()
                if (AppPreferences.getInstance().isUsRegion()) {
                    viewModel.getFashionCategoryFromApi()
                }
                viewModel.getInspirationCategoryFromApi()

                // Cancelling before scheduling means each ready signal replaces the previous
                // NOTIFICATION_TWO_DAYS alarm.
                NotificationScheduler.getInstance(this).cancelAlarm("NOTIFICATION_TWO_DAYS")
                NotificationScheduler.getInstance(this)
                    .scheduleNotificationAlarm("NOTIFICATION_TWO_DAYS")
                if (!mainScreenShown) {
                    mainScreenShown = true
                    if (AppPreferences.getInstance().isEnableUmp()) {
                        requestUmp()
                    } else {
                        // Without UMP the splash ad is prepared here; the UMP paths reach
                        // initAfterBilling without this call.
                        InterstitialAdManager.getInstance().prepareSplashAd()
                        initAfterBilling()
                    }
                }
            }
            InAppUpdateManager.getInstance(this).configure(
                AppPreferences.getInstance().getUpdateApp(),
                AppPreferences.getInstance().getOptionalUpdateTimesShow()
            )
        }
    }

    // ───────────────────────────────────────────────────────── Vòng đời của activity

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the activity, then exitProcess(0) ends the whole process, so any work
        // still queued in it is dropped.
        exitProcess(0)  // tắt hẳn process nếu user bấm back trên splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppOpenManager.P().H()
        appDeepLink = DeepLinkData(intent?.data)  // phân tích dữ liệu intent (deep link) ngay đầu tiên
        // Without a page-link host there is nothing asynchronous to wait for, so the deep-link
        // gate opens at once and requestNextAction waits only for the ad step. With one, the
        // callback calls requestNextAction itself, because the ad step may already be done.
        if (appDeepLink.hasPageLinkHost()) {
            handleDeepLink {
                deepLinkHandled = true
                Log.i(TAG, "onCreate: handle deeplink success")
                requestNextAction()
            }
        } else {
            deepLinkHandled = true
        }
        AppNotificationManager.createNotificationChannel2(this)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (AppPreferences.getInstance().shouldShowPremiumPromo()) {
            // The stored request is replayed only while the promo still applies. If it no longer
            // does, the flag stays set and the interstitial check runs instead.
            if (pendingSubScreen) {
                pendingSubScreen = false
                val subSplashIntent = Intent(this, UsSubSplashActivity::class.java)
                subSplashIntent.putExtra("trigger_from_sub_splash", true)
                subSplashLauncher.launch(subSplashIntent)
            }
        } else {
            // This runs on every resume when no promo applies, including the first one.
            showSplashInterstitial()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = this@SplashActivity.findNavController(R.id.l6)
        return navController.navigateUp()
    }

    override fun getLayoutResId(): Int {
        return R.layout.Q
    }

    override fun initData() {
        App.shared.setReady(true)
        recordExperimentGroup()
        val sharedCount = AppPreferences.getInstance()
        // The count rises by one on each initData. registerFirebaseIds logs the FCM token and
        // RevenueCat ID only when it is exactly 1.
        sharedCount.setUserOpenAppCount(AppPreferences.getInstance().getUserOpenAppCount() + 1)
        App.getForegroundLiveData().postValue(false)

        getDataIntent()

        val isNewDay = AppPreferences.getInstance().isDateChangedSinceLastOpen()
        Log.d(TAG, "onCreate: isNewDay $isNewDay")
        // On the first open of a new date, all daily usage counters go back to 0.
        if (isNewDay) {
            AppPreferences.getInstance().setSecretGenCount(0)
            AppPreferences.getInstance().setGenerateCount(0)
            AppPreferences.getInstance().setTextImageGenTimes(0)
            AppPreferences.getInstance().setCurrentTimeGenSyneVanUs(0)
            AppPreferences.getInstance().setCurrentTimeGenSyneVanIn(0)
            AppPreferences.getInstance().setCountEnhanceTimes(0)
        }
        AppPreferences.getInstance().resetLastOpenSplashTime()
    }

    companion object {
        private const val TAG = "SplashActivity"
        private const val BILLING_READY_TIMEOUT_MS = 7000
    }
}
