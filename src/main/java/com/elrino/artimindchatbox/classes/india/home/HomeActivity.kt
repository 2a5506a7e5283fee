/*
 * Runs the home screen: a bottom navigation bar switches among three fragments that are created
 * once and then hidden or shown, and a banner container sits above them. Startup is split between
 * onInitialize, which parses the exit-rating thresholds and may open the subscription popup, and
 * onViewCreated, which starts the banner, observes app readiness and builds the navigation. Once
 * the app reports ready, the notification permission check runs, and every branch of it ends in
 * initAppOpenAds, which checks for an in-app update. The art and text-to-image fragments report
 * scroll events through AdCallback, and these slide the nav bar and the floating icon in and out,
 * with navBarVisible acting as a lock for the length of each 300 ms animation. Back presses are
 * counted in AppPrefs and, at configured counts, show a rating dialog whose result can send
 * feedback or close the activity.
 */
package com.elrino.artimindchatbox.classes.india.home

import app.ads.state.AdLoadState
import app.preview.tools.AiToolFragment
import app.analytics.PhotoStyleEvents
import app.analytics.TtmEvents
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.alledor.AlleDorFragment
import banner.BannerAd
import banner.BannerAdConfig
import app.callback.AdCallback
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import app.ads.reward.AnalyticsLogger as AppAnalytics
import app.ads.reward.AppPreferences
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MainActivityBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.AppNotificationManager
import billing.PremiumManager
import app.subscription.SubscriptionDialog
import app.texttoimage.InTextToImageFragment
import app.animation.AnimationLoader
import app.update.InAppUpdateManager
import app.utils.AppPrefs
import network2.NetworkChecker
import app.utils.ReviewHelper
import extensions.ViewVisibility

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * the system needs to create the activity; the layout id is handed out through getLayoutId.
 */
@AndroidEntryPoint
class HomeActivity(@param:LayoutRes private val layoutResId: Int = R.layout.activity_home) :
    HomeActivityBase<MainActivityBinding>() {
    /**
     * Lists the exit counts at which the rating dialog is offered. It is assigned in onInitialize
     * and must be set before the back callback reads it.
     */
    private lateinit var listExitRatingImpression: List<Int>

    companion object {}
    /**
     * Holds the fragment now shown, and is null until the first switchFragment. switchFragment
     * uses it to hide the old tab, and the action button and tab analytics use it to dispatch on
     * type.
     */
    private var currentFragment: Fragment? = null

    @Inject
    lateinit var dependency: AnimationLoader
    /**
     * Makes the premium branch in onResume run once per activity instance.
     */
    private var adsShownOnResume = false
    /**
     * Acts as a gate, not as the real visibility: it stays false while a nav animation runs and
     * returns to true 300 ms later, so calls that are not forced are ignored in between.
     */
    private var navBarVisible = true
    /**
     * Makes the first onResume log the current tab's click event exactly once.
     */
    private var pendingFragmentRestore = true


    private val homeViewModel: HomeViewModel by viewModels()
    private val sharedStylesViewModel: SharedStylesViewModel by viewModels()

    /**
     * The tab fragments live as long as the activity and are reused by hide/show, so their state
     * survives tab changes.
     */
    private val artFragment = AlleDorFragment()
    private val textToImageFragment = InTextToImageFragment()


    private val moreAppsNavigator = AppConfig.getInstance()


    private val aiToolsFragment = AiToolFragment()

    /**
     * Returns true only when the banner home type is not "off" and the banner-home flag is on, for
     * example type "off" gives false whatever the flag says; it only decides whether the shimmer
     * is enabled.
     */
    private fun isFeatureEnabled(): Boolean {
        val appPrefs = AppPreferences.getInstance()
        val bannerHomeType = appPrefs.getBannerHomeType()

        return bannerHomeType != "off" && appPrefs.isBannerHome()
    }

    /**
     * Built lazily, on the first access in loadBannerAd, so that the activity is fully constructed
     * and the preferences are read at that moment.
     */
    private val bannerAdManager by lazy {
        BannerAd(
            activity = this,
            lifecycleOwner = this,
            config = BannerAdConfig(
                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                enableShimmer = isFeatureEnabled(),
                enableLogging = true
            )
        )
    }


    /**
     * Launchers are created in field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val feedbackLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFeedbackResult(result)
    }

    /**
     * The runtime POST_NOTIFICATIONS permission exists only on Android 13 and later. When it is
     * denied, the request is launched and initAppOpenAds runs later from the result handler, so
     * the update check always follows the permission dialog rather than racing it.
     */
    private fun checkNotificationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                == PackageManager.PERMISSION_DENIED
            ) {


                AppAnalytics.logEvent(
                    "noti_permission_view"
                )

                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )

            } else {

                initAppOpenAds()
            }

        } else {

            initAppOpenAds()
        }
    }


    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // Hands the user's answer to the handler, which re-reads the permission itself.
            handleNotificationPermissionResult(it)
        }


    /**
     * Routes a finished subscription screen to handleSubscriptionResult, which either hides the
     * banner or shows the popup again.
     */
    private val subscriptionResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleSubscriptionResult(result)
    }

    /**
     * Reads the intent extra once. runCatching turns any failure in reading the extras into false.
     */
    private val openAiToolsTab: Boolean by lazy {
        runCatching {
            intent.getBooleanExtra("is_select_tab_ai_tools", false)
        }.getOrDefault(false)
    }


    /**
     * observePremiumState starts the banner load before setupBottomNav, and setupBottomNav
     * performs the first fragment switch.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        AppAnalytics.logEvent(
            "home_view"
        )
        observePremiumState()
        AppNotificationManager.createNotificationChannel2(this)
        setupBottomNav()
        setupArtFragmentCallbacks()
        setupTextToImageCallbacks()

    }


    /**
     * Saves the position in the view model first, so that setupBottomNav can restore the tab after
     * recreation. For example, switching from an attached art tab to text-to-image for the first
     * time hides art and adds text-to-image under its tag; switching back later only hides one and
     * shows the other. If the target is already added but nothing is current, the transaction
     * commits with no change.
     */
    @SuppressLint("CommitTransaction")
    fun switchFragment(fragment: Fragment, tag: String, position: Int) {
        homeViewModel.setCurrentPosition(position)
        val fragmentManager = supportFragmentManager
        val currentFragment = this.currentFragment
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        val fragmentAdded = fragment.isAdded
        if (fragmentAdded) {
            if (currentFragment != null) {
                transaction.hide(currentFragment)
                transaction.show(fragment)
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment)
                transaction.add(R.id.fragment_container, fragment, tag)
            } else {
                // With nothing current, any fragments restored into the container are removed
                // and the first fragment is added without a tag.
                fragmentManager.fragments.filter { it.id == R.id.fragment_container }
                    .forEach { transaction.remove(it) }
                transaction.add(R.id.fragment_container, fragment)
            }
        }
        transaction.commit()
        // Checks the menu item by index, so the position passed in must match the item's index in
        // the menu.
        binding.bottomNavView.menu.getItem(position).isChecked = true
        this.currentFragment = fragment

    }

    /**
     * Every true emission from the ready LiveData runs the permission check again. The banner load
     * starts at once, without waiting for readiness.
     */
    private fun observePremiumState() {
        App.getReadyLiveData().observe(this) { ready ->
            if (ready!!) {
                checkNotificationPermission()
            }
        }
        loadBannerAd()
    }

    /**
     * Despite its name, this hides the ad container. It runs when premium becomes active, and then
     * refreshes the art list, but only if that fragment is attached.
     */
    private fun showBannerAd() {
        val frAds = binding.frAds
        ViewVisibility.hide(frAds)
        if (artFragment.isAdded) {
            artFragment.refreshAdapter()
        }
    }

    /**
     * The isGranted argument is not used; the permission is checked again directly, and the
     * outcome only chooses which analytics event is logged before initAppOpenAds.
     */
    private fun handleNotificationPermissionResult(
        isGranted: Boolean
    ) {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            AppAnalytics.logEvent(
                "noti_permission_allow_click"
            )

        } else {

            AppAnalytics.logEvent(
                "noti_permission_deny_click"
            )
        }
        initAppOpenAds()
    }

    /**
     * Maps scroll events to the nav bar: onStart hides unless an animation is running, onStop
     * forces the bar to show, onError shows unless locked, and onComplete forces a hide.
     */
    private fun setupArtFragmentCallbacks() {
        artFragment.listener = object: AdCallback {
            override fun onStart() {
                hideNavBarOnScrollDown()
            }
            override fun onStop() {
                showNavBar(true)
            }
            override fun onError() {
                showNavBar()
            }
            override fun onComplete() {
                hideNavBarOnScrollDown(true)
            }
        }
    }
    /**
     * Uses the same event-to-animation mapping as the art fragment, so both tabs behave alike.
     */
    private fun setupTextToImageCallbacks() {
        textToImageFragment.setScrollListener(object : AdCallback {
            override fun onStart() {
                hideNavBarOnScrollDown()
            }
            override fun onStop() {
                showNavBar(true)
            }
            override fun onError() {
                showNavBar()
            }
            override fun onComplete() {
                hideNavBarOnScrollDown(true)
            }
        })
    }

    /**
     * Animates a view only if it is at rest at 0. The icon moves up by its height plus the margin,
     * for example 48 px plus 16 px gives -64 px, and fades in, while the nav bar drops by its own
     * height and fades out.
     */
    private fun hideNavBarOnScrollDown(isForce: Boolean = false) {
        if (!navBarVisible && !isForce) return

        navBarVisible = false
        val hideDistance = binding.iconImage.height + resources.getDimensionPixelSize(R.dimen.nav_icon_margin)
        if (binding.iconImage.translationY == 0f) {
            binding.iconImage.animate()
                .translationY(-hideDistance.toFloat())
                .alpha(1f)
                .setDuration(300)
                .start()
        }
        if (binding.bottomNavView.translationY == 0f) {
            binding.bottomNavView.animate()
                .translationY(binding.bottomNavView.height.toFloat())
                .alpha(0f)
                .setDuration(300)
                .start()
        }
        // The delay matches the 300 ms animation, after which the gate reopens. lifecycleScope
        // cancels this if the activity is destroyed.
        lifecycleScope.launch {
            delay(300)
            navBarVisible = true
            binding.bottomNavView.requestLayout()
        }
    }

    /**
     * Reverses the hide: each view that is offset returns to 0, the icon fades out and the nav bar
     * fades in, under the same 300 ms gate.
     */
    fun showNavBar(isForce: Boolean = false) {
        if (!navBarVisible && !isForce) return
        navBarVisible = false
        if (binding.iconImage.translationY != 0f) {
            binding.iconImage.animate()
                .translationY(0f)
                .alpha(0f)
                .setDuration(300)
                .start()
        }
        if (binding.bottomNavView.translationY != 0f) {
            binding.bottomNavView.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        }
        lifecycleScope.launch {
            delay(300)
            navBarVisible = true
            binding.bottomNavView.requestLayout()
        }
    }

    /**
     * The first access here creates the lazy banner manager, which is then bound to the container
     * and set to its start state.
     */
    private fun loadBannerAd() {
        val frAds = binding.frAds
        bannerAdManager.attachTo(binding = frAds)
        bannerAdManager.setLoadState(AdLoadState.StartState)
    }

    /**
     * Without result data the method returns and the activity stays open, even on cancel. With
     * RESULT_OK it sends the feedback, and its extras may be null; any other code with data
     * finishes the activity.
     */
    private fun handleFeedbackResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode == RESULT_OK) {
            val listOption = data.getStringArrayListExtra("LIST_OPTION")
            val listImage = data.getStringArrayListExtra("LIST_IMAGE")
            val textFeedback = data.getStringExtra("TEXT_FEEDBACK")

            ReviewHelper.sendFeedbackEmail(
                tags = listOption,
                attachments = listImage,
                message = textFeedback,
                infoSystem = "App v1.0.8(1011), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}",
                context = this
            )
        } else {
            finish()
        }
    }

    /**
     * Logs a tab click for the current fragment's type. The AI tools tab logs nothing here because
     * its event is logged in the item listener.
     */
    private fun showFragmentInterstitialAd() {
        when (currentFragment) {
            is InTextToImageFragment -> TtmEvents.logTabTtmClick()
            is AlleDorFragment -> PhotoStyleEvents.logTabAlleDorClick()
            else -> {}
        }
    }

    /**
     * Clears the suppressed flag before each check. The update callback's answer then chooses
     * between AppOpenManager.P().H() and K().
     */
    private fun initAppOpenAds() {
        InAppUpdateManager.getInstance(this).suppressed = false
        InAppUpdateManager.getInstance(this).checkUpdateApp(this@HomeActivity) { canShow ->
            if (canShow) {
                AppOpenManager.P().H()
            } else {
                AppOpenManager.P().K()
            }

        }

    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    fun prepareFragments() {

    }

    /**
     * The openPackage call runs only when the network is connected. Impressions are parsed from a
     * comma list, for example "2,4,6" becomes [2, 4, 6], and null or empty falls back to [1, 2, 3,
     * 4, 5].
     */
    override fun onInitialize() {
        super.onInitialize()
        prepareFragments()
        if (NetworkChecker.isConnected(this)) {
            AppConfig.getInstance().openPackage(this, "com.wavy.photoeditor.alledor.artgenerator")
        }
        setLoading(true)

        val listImpression = moreAppsNavigator.getRateInAppImpression()
        listExitRatingImpression =
            listImpression?.takeIf { it.isNotEmpty() }?.split(",")?.map {
                it.toInt()
            } ?: (1..5).toList()
        // A launch from the subscription first-view notification opens the subscription popup
        // right away.
        val isIntentFromSubscription = intent.extras?.getString("KEY_NOTIFICATION_TYPE") ==
                "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
        if (isIntentFromSubscription) {
            showSubscriptionPopup()
        }
    }

    /**
     * A pending update is checked on every resume. When premium is active, the banner container is
     * hidden on the first resume only.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        InAppUpdateManager.getInstance(this).checkPendingUpdate(this)
        if (PremiumManager.getInstance().getPremiumActive() && !adsShownOnResume) {
            adsShownOnResume = true
            showBannerAd()
        }
        if (pendingFragmentRestore) {
            pendingFragmentRestore = false
            showFragmentInterstitialAd()
        }
    }

    /**
     * Picks the first tab in this order: art with the bar hidden when both flags are off, then the
     * AI tools extra if its flag is on, then the saved view-model position, then the deep-link
     * tab, and otherwise art.
     */
    private fun setupBottomNav() {
        val appPrefs = AppPreferences.getInstance()

        // Kiểm tra nếu cả hai feature flag đều false
        if (!appPrefs.isTtmConfigIndia() && !appPrefs.isExpandEnhanceNavigationIndia()) {
            // Ẩn bottom nav và set artFragment mặc định
            binding.bottomNavView.visibility = View.GONE
            switchFragment(artFragment, "tag_fragment_art", 0)
            return
        }

        // Cập nhật visibility của các item dựa trên feature flags
        val menu = binding.bottomNavView.menu
        menu.findItem(R.id.nav_text_to_image).isVisible = appPrefs.isTtmConfigIndia()
        menu.findItem(R.id.nav_ai_tools).isVisible = appPrefs.isExpandEnhanceNavigationIndia()
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        binding.bottomNavView.itemIconTintList = null
        binding.bottomNavView.setOnApplyWindowInsetsListener { view, windowInsets ->
            val px = view.paddingTop
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, px)
            windowInsets
        }
        // The handler returns true so the item shows as selected. Analytics runs after the switch,
        // so currentFragment is already the new tab.
        binding.bottomNavView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_ai_art -> {
                    switchFragment(artFragment, "tag_fragment_art", 0)
                }

                R.id.nav_text_to_image -> {
                    switchFragment(textToImageFragment, "tag_fragment_text_image", 1)
                }

                R.id.nav_ai_tools -> {
                    AppAnalytics.logEvent("tab_ai_tool_click")
                    switchFragment(aiToolsFragment, "tag_fragment_ai_tools", 2)
                }
            }
            showFragmentInterstitialAd()
            return@setOnItemSelectedListener true
        }
        if (openAiToolsTab && appPrefs.isExpandEnhanceNavigationIndia()) {
            switchFragment(aiToolsFragment, "tag_fragment_ai_tools", 2)
            return
        }
        // Nếu có current position đã lưu, sử dụng nó
        if (homeViewModel.hasCurrentPosition()) {
            val savedPosition = homeViewModel.getCurrentPosition()
            // Positions other than 0 or 1 all map to the AI tools tab, for example a saved 2.
            when (savedPosition) {
                0 -> switchFragment(artFragment, "tag_fragment_art", 0)
                1 -> switchFragment(textToImageFragment, "tag_fragment_text_image", 1)
                else -> switchFragment(aiToolsFragment, "tag_fragment_ai_tools", 2)
            }
            return
        }
        // The typed getParcelable overload exists only from Android 13; older versions use the
        // deprecated untyped call.
        val deeplinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(
                "deeplink_data",
                DeepLinkData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable<DeepLinkData>("deeplink_data")
        }
        when (deeplinkData?.tab) {
            "art" -> {
                switchFragment(artFragment, "tag_fragment_art", 0)
            }

            "textToImage" -> {
                switchFragment(textToImageFragment, "tag_fragment_text_image", 1)
            }

            else -> {
                switchFragment(artFragment, "tag_fragment_art", 0)
            }
        }
    }

    /**
     * Registers the icon tap, which scrolls the current tab to the top, and a back handler that
     * replaces the default back behaviour.
     */
    override fun onSetupListeners() {
        super.onSetupListeners()
        binding.iconImage.setOnClickListener {
            onActionButtonClick(it)
        }
        // Each back press increments the stored exit count and then tests the new value. With the
        // default list 1..5, presses one to five show the rating dialog unless a rating was
        // already given, and the sixth press exits directly. The dialog's result goes to
        // feedbackLauncher.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val appPrefs = AppPrefs(this@HomeActivity)
                appPrefs.setRateExit(appPrefs.getRateExit() + 1)
                if (listExitRatingImpression.contains(AppPrefs(this@HomeActivity).getRateExit())) {
                    if (!AppPrefs(this@HomeActivity).isRateInApp){
                        ReviewHelper.showRatingDialog(this@HomeActivity, true, feedbackLauncher)
                    }else{
                        finishAndRemoveTask()
                    }
                } else {
                    finishAndRemoveTask()
                }
            }

        })
    }


    /**
     * Only the art and text-to-image tabs respond; for the AI tools tab or when nothing is
     * current, the tap does nothing.
     */
    private fun onActionButtonClick(view: View) {
        when (currentFragment) {
            is AlleDorFragment -> {
                (currentFragment as AlleDorFragment).scrollToTop()
            }

            is InTextToImageFragment -> {
                (currentFragment as InTextToImageFragment).scrollToTop()
            }
        }
    }

    /**
     * The dialog itself decides whether it is shown. A successful purchase hides the banner
     * container through showBannerAd.
     */
    private fun showSubscriptionPopup() {
        SubscriptionDialog(
            context = this,
            onPurchaseSuccessfully = { showBannerAd() },
            onClose = { },
            onCancelBilling = { },
            triggerFrom = "popup_sub_home_icon_sub",
        ).showIfEligible()
    }

    /**
     * Once premium is active the banner is hidden and nothing else happens. Otherwise a result
     * code of 0, which is RESULT_CANCELED, shows the popup again unless the subscription
     * convert-UI flag is set.
     */
    private fun handleSubscriptionResult(result: ActivityResult) {
        if (PremiumManager.getInstance().getPremiumActive()) {
            showBannerAd()
            return
        }

        if (result.resultCode == 0 && !AppPreferences.getInstance().isSubConvertUiIndia()) {
            // Show the subscription popup again
            showSubscriptionPopup()
        }
    }

    /**
     * Request code 1000 is treated as the update flow's result. Before that result is passed to
     * InAppUpdateManager, RESULT_OK or a "force_update" style leads to H(), and any other outcome
     * leads to K(); the manager's callback then chooses between H() and K() again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                AppOpenManager.P().H()
            } else {
                if (InAppUpdateManager.getInstance(this).updateStyle == "force_update") {
                    AppOpenManager.P().H()
                } else {
                    AppOpenManager.P().K()
                }
            }
            InAppUpdateManager.getInstance(this).onUpdateFlowResult(
                requestCode,
                resultCode,
                onShowInAppUpdate = { canShow ->
                    if (canShow) {
                        AppOpenManager.P().H()
                    } else {
                        AppOpenManager.P().K()
                    }
                },
            )
        }
    }
}
