/*
 * Runs the home screen: a bottom navigation switches between two fragments that share one
 * container and are created on first use, then hidden and shown instead of replaced. Startup runs
 * through onInitialize, which builds the paywall launcher, picks the first tab from a deep link
 * extra, an intent flag or a preference, shows the countdown header and loads the banner ad. Once
 * the app's ready LiveData emits true, the notification permission is requested and an in-app
 * update check follows. Fragments report scrolling through AdCallback objects that slide the
 * panels out or back in. A back press counts app exits and shows a rating dialog at the configured
 * counts.
 */
package com.elrino.artimindchatbox.classes.us.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.manager.RevenueCatManager
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.styles.adapter.FragmentListAdapter
import app.analytics.PhotoStyleEvents as StyleEventsHolder
import app.analytics.TtmEvents
import banner.BannerAd
import banner.BannerAdConfig
import app.callback.AdCallback
import app.config.AppConfig
import app.databinding2.MainScreenBinding5 as MainScreenBinding
import extensions.gone
import app.utils.AppPrefs
import app.utils.ImageUploadHelper
import app.utils.ReviewHelper
import app.utils.SystemBarsHelper
import paywall.PaywallTracker
import prefs.TaskStatusRepository
import app.ads.state.AdLoadState
import style.StyleAdapter
import app.update.InAppUpdateManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.applyAnimation
import app.ads.reward.defaultAnimation

/**
 * The layout comes from the constructor parameter. Kotlin generates a no-argument constructor when
 * every parameter has a default, so an activity created by the framework uses the default layout.
 */
@AndroidEntryPoint
class UsHomeActivity(private val layoutResId: Int = R.layout.u) :
    UsHomeActivityBase<MainScreenBinding>() {

    override fun getLayoutResId(): Int = layoutResId


    /**
     * Set from the "is_select_tab_fashion" intent extra in loadConfig, and checked first when
     * setupBottomNav picks the initial tab.
     */
    private var selectFashionTab: Boolean = false

    /**
     * Created and added to the container only on first request, by getArtFragment and
     * getTextToImageFragment.
     */
    private var artFragment: UsAlleDorFragment? = null
    private var textToImageFragment: TextToImageFragment? = null
    /**
     * The fragment now shown. It stays null until the first showFragment call, and addFragment
     * uses that null to detect the first commit.
     */
    private var currentFragment: Fragment? = null

    private val viewModel by viewModels<UsHomeViewModel>()
    /**
     * False while a slide animation runs. It is set back to true 300 ms after the animation
     * starts, so scroll events arriving during an animation are ignored.
     */
    private var animationReady = true
    /**
     * Lets only the first onResume log the tab-view analytics event.
     */
    private var shouldRefreshOnResume = true
    private val remoteConfig = AppConfig.getInstance()
    private var coroutineJob: Job? = null
    private var primaryAdapter: FragmentListAdapter? = null
    private var secondaryAdapter: StyleAdapter? = null

    private lateinit var paywallActivityLauncher: PaywallActivityLauncher

    private var countDownManager: CountDownTimeManager? = null
    /**
     * True while the fragment container's bottom padding includes the header height. Adding and
     * subtracting both go through this flag, so each addition is undone exactly once.
     */
    private var bottomPaddingApplied = false

    @Inject
    lateinit var dependency: TaskStatusRepository

    // Exit counts at which the rating dialog is shown
    private lateinit var listExitRatingImpression: List<Int>

    /**
     * Built lazily on the first getBannerAdManager call, so the enabled flag is read from
     * preferences at that moment.
     */
    private val bannerAdManager: BannerAd by lazy {
        BannerAd(
            this, this, BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000000",
                AppPreferences.getInstance().isBannerHomeEnabled(),
                true
            )
        )
    }

    /**
     * When the rating screen returns no data, nothing happens. An OK result sends a feedback email
     * built from the returned options, images, text and device model and OS level. Any other
     * result code that comes with data closes the activity.
     */
    private val exitRatingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { data ->
            if (result.resultCode == RESULT_OK) {
                val listOption = data.getStringArrayListExtra("LIST_OPTION")

                val listImage = data.getStringArrayListExtra("LIST_IMAGE")
                val textFeedback = data.getStringExtra("TEXT_FEEDBACK")
                ReviewHelper.sendFeedbackEmail(
                    listOption,
                    listImage,
                    textFeedback,
                    "App v1.0.8(1011), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}",
                    this
                )

            } else {
                finish()
            }
        }
    }

    /**
     * The granted flag passed in is ignored; the permission is checked again instead. Either
     * outcome then continues to the app update check.
     */
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            AnalyticsLogger.logEvent("noti_permission_allow_click")
        } else {
            AnalyticsLogger.logEvent("noti_permission_deny_click")
        }
        checkAppUpdate()
    }

    /**
     * Handles the result of a paywall opened by intent. If the user is now premium, the countdown
     * UI is removed. Otherwise the banner is redrawn only for a cancelled result while the stored
     * paywall type equals 3.
     */
    private val countDownLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (PremiumStateManager.getInstance().isPremium()) {
            refreshUi()
        } else {
            val isClosedNon = result.resultCode == RESULT_CANCELED
            if (isClosedNon && AppPreferences.getInstance().getPaywallType() == 3) {
                updateCountDownBanner()
            }
        }
    }

    /**
     * The paywall launcher is created before anything else, so showPaywall has a launcher ready.
     * setupBottomNav creates and shows the first fragment before the countdown banner adjusts
     * padding.
     */
    override fun onInitialize() {
        super.onInitialize()
        setupPaywallLauncher()
        setupBottomNav()
        updateCountDownBanner()
        setupBanner()
    }

    /**
     * Ad config is fetched only with a network connection. Exit rating counts default to 1 through
     * 5. Otherwise a config such as "2,5,10" becomes [2, 5, 10]; parts are not trimmed, so each
     * must be a plain integer for toInt.
     */
    override fun loadConfig() {
        super.loadConfig()
        if (ImageUploadHelper.isNetworkConnected(this)) {
            AppConfig.getInstance().fetchConfigAd(this, "com.wavy.photoeditor.alledor.artgenerator")
        }
        setFullScreen(true)
        listExitRatingImpression =
            if (remoteConfig.getExitRatingConfig().isNullOrEmpty()) {
                (1..5).toList()
            } else {
                remoteConfig.getExitRatingConfig()?.split(",")!!.map { it.toInt() }
            }
        // When the extra is absent, the current value (false) is kept.
        selectFashionTab = intent.extras?.getBoolean("is_select_tab_fashion") ?: selectFashionTab
    }

    override fun bindListeners() {
        super.bindListeners()
        // Returning true marks the item as selected. notifyFragmentVisible runs after selectTab
        // has updated currentFragment, so it logs the newly selected tab.
        binding.bottomNavigation.setOnItemSelectedListener {
            selectTab(it.itemId)
            notifyFragmentVisible()
            true
        }
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While the tutorial overlay is visible, back first advances the tutorial, and
                    // the normal back handling runs in the callback passed to advance.
                    if (binding.vFashionTutorial.visibility == View.VISIBLE) {
                        binding.vFashionTutorial.advance {
                            handleBackPress()
                        }
                    } else {
                        handleBackPress()
                    }
                }
            }
        )
        // A tap on the avatar acts on whichever fragment is shown: it refreshes the art page or
        // scrolls the text-to-image list to the top.
        binding.avatarImage.setOnClickListener {
            when (currentFragment) {
                is UsAlleDorFragment -> (currentFragment as UsAlleDorFragment).refreshCurrentPage()
                is TextToImageFragment -> (currentFragment as TextToImageFragment).scrollToTop()
            }
        }

        // The header opens the paywall with the trigger "banner_countdown". Its result comes back
        // through countDownLauncher.
        binding.headerBinding.clRoot.setOnClickListener {
            val intent = ActivityNavigator.getInstance().createPaywallIntent(
                this, "banner_countdown"
            )
            countDownLauncher.launch(intent)
        }
        setupTutorial()
    }

    /**
     * Finishing the tutorial stores a preference so it is not shown again, then fades the overlay
     * out.
     */
    private fun setupTutorial() {
        binding.vFashionTutorial.onTouchMale = {
            Log.d("onSetupTutorialFashion", "Male click!")
        }
        binding.vFashionTutorial.onTouchFemale = {
            Log.d("onSetupTutorialFashion", "Female click!")
        }
        binding.vFashionTutorial.onFinishTutorial = {
            Log.d("onSetupTutorialFashion", "finish!")
            AppPreferences.getInstance().setShowFashionTutorial(false)
            setTutorialVisible(false)
        }
    }

    /**
     * Showing only resets alpha and does not change visibility. Hiding fades out over 200 ms and
     * sets the view to GONE when the animation ends.
     */
    fun setTutorialVisible(visible: Boolean) {
        if (visible) {
            binding.vFashionTutorial.alpha = 1f
        } else {
            binding.vFashionTutorial.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    binding.vFashionTutorial.isVisible = false
                }
                .start()
        }
    }

    /**
     * The home trigger fetches a RevenueCat offering. The placement is null when the default
     * offering is enabled, otherwise a fixed placement name. A null offering launches nothing, and
     * the open event is tracked only when no countdown is running. Every other trigger opens the
     * paywall by intent through countDownLauncher.
     */
    fun showPaywall(triggerFrom: String) {
        if (triggerFrom == "TRIGGER_AT_HOME") {
            val placement = if (AppPreferences.getInstance().isDefaultOfferingEnabled()) null else "Artimind.icon_home"
            RevenueCatManager.getInstance().fetchOfferings(placement, { offering ->
                if (offering != null) {
                    if (!CountDownTimeManager.isCountDownRunning()) {
                        PaywallTracker.onOpenFromHome()
                    }
                    paywallActivityLauncher.launch(offering)
                    AppOpenManager.P().H()
                }
            })
        } else {
            val intent = ActivityNavigator.getInstance().createPaywallIntent(this, triggerFrom)
            countDownLauncher.launch(intent)
        }
    }

    /**
     * Clears the manager's suppressed flag before checking, then calls one of two AppOpenManager
     * methods depending on whether an update is in progress.
     */
    private fun checkAppUpdate() {
        InAppUpdateManager.getInstance(this).suppressed = false
        InAppUpdateManager.getInstance(this).checkUpdateApp(this) { isInProgress ->
            if (isInProgress) {
                AppOpenManager.P().H()
            } else {
                AppOpenManager.P().K()
            }
        }
    }

    /**
     * Each handled id gets its fragment, which is created and added on first use, and then has its
     * scroll callbacks attached.
     */
    private fun selectTab(itemId: Int): Boolean {
        when (itemId) {
            R.id.Jb -> {
                showFragment(getArtFragment(), R.id.Jb)
                bindArtCallbacks()
            }

            R.id.s7 -> {
                showFragment(getTextToImageFragment(), R.id.s7)
                bindTextToImageCallbacks()
            }
        }
        return true
    }

    /**
     * If a callback is already set, it is kept, so selecting the tab again does not replace it.
     * onStop forces the slide-in even while animationReady is false; onError slides in only when
     * no animation is running.
     */
    private fun bindArtCallbacks() {
        if (artFragment?.getAdCallback() != null) return
        artFragment?.setAdCallback(object : AdCallback {
            override fun onStart() {
                slideOutPanels()
            }

            override fun onStop() {
                slideInPanels(forceRun = true)
            }

            override fun onError() {
                slideInPanels()
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Same panel behaviour as the art tab, attached through the fragment's scrollListener property
     * and skipped when one is already set.
     */
    private fun bindTextToImageCallbacks() {
        if (textToImageFragment?.scrollListener != null) return
        textToImageFragment?.scrollListener = (object : AdCallback {
            override fun onStart() {
                slideOutPanels()
            }

            override fun onStop() {
                slideInPanels(forceRun = true)
            }

            override fun onError() {
                slideInPanels()
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Hides the previous fragment and shows the new one in one transaction. The menu item is
     * checked here because setupBottomNav selects tabs in code, without a user tap.
     */
    private fun showFragment(fragment: Fragment, itemId: Int) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            currentFragment?.let { hide(it) }
            show(fragment)
        }
        binding.bottomNavigation.menu.findItem(itemId).isChecked = true
        currentFragment = fragment
    }

    /**
     * The add is committed in its own transaction before showFragment's transaction, and commits
     * run in order, so the fragment is added before it is shown.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.commit {
            // Before the first tab is shown, fragments restored into the container are removed,
            // so a recreated activity does not show them under the new ones.
            if (currentFragment == null) {
                supportFragmentManager.fragments.filter { it.id == R.id.k6 }.forEach { remove(it) }
            }
            add(R.id.k6, fragment, tag)
        }
    }

    /**
     * Loads the banner into ctlBanner. The notification permission is requested each time the
     * ready LiveData emits true while this activity observes it; a null value would throw at the
     * !! check.
     */
    private fun setupBanner() {
        AnalyticsLogger.logEvent("home_view")
        getBannerAdManager().load(binding.ctlBanner).loadState(AdLoadState.StartState)
        App.getReadyLiveData().observe(this) { isReady ->
            if (isReady!!) {
                requestNotificationPermission()
            }
        }
    }

    /**
     * Removes the header height added by addBannerPadding. For example, a bottom padding of 136
     * with a 40-pixel header becomes 96. Left, top and right padding are forced to 0.
     */
    private fun subtractBannerPadding() {
        binding.fragmentContainer.setPadding(
            0, 0,
            0,
            binding.fragmentContainer.paddingBottom - binding.headerBinding.clRoot.height
        )
    }

    /**
     * Adds the header's measured height to the container's bottom padding. With a padding of 96
     * and a 40-pixel header, the result is 136.
     */
    private fun addBannerPadding() {
        binding.fragmentContainer.setPadding(
            0, 0,
            0,
            binding.fragmentContainer.paddingBottom + binding.headerBinding.clRoot.height
        )
    }

    /**
     * When text-to-image is the default tab, the menu is replaced with another menu resource. A
     * null tint list keeps the icons' own colours.
     */
    private fun setupBottomNav() {
        if (AppPreferences.getInstance().isTextToImageDefaultTab()) {
            binding.bottomNavigation.menu.clear()
            binding.bottomNavigation.inflateMenu(R.menu.a)
        }
        binding.bottomNavigation.itemIconTintList = null

        binding.bottomNavigation.setOnApplyWindowInsetsListener { v, insets ->
            val paddingTop = v.paddingTop
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                paddingTop
            )
            insets
        }
        // On API 33 and later the typed getParcelable overload is used; older levels use the
        // untyped one.
        val deepLinkData = if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getParcelable(
                "deeplink_data",
                DeepLinkData::class.java
            )
        } else {
            intent?.extras?.getParcelable<DeepLinkData>(
                "deeplink_data"
            )
        }
        // Priority order: a fashion deep link or the fashion flag first, then a text-to-image deep
        // link or preference, and the art tab otherwise.
        if (deepLinkData?.tab == "fashion" || selectFashionTab) {
            selectTab(R.id.Kb)
        } else if (deepLinkData?.tab == "textToImage" || AppPreferences.getInstance().isTextToImageDefaultTab()) {
            selectTab(R.id.s7)
        } else {
            selectTab(R.id.Jb)
        }
    }

    /**
     * The first call creates and adds the fragment; later calls return the same instance without
     * adding it again.
     */
    private fun getArtFragment(): Fragment {
        if (artFragment == null) {
            artFragment = UsAlleDorFragment()
            addFragment(artFragment!!, "tag_fragment_art")
        }
        return artFragment!!
    }

    /**
     * Same creation-on-first-use pattern as getArtFragment, with its own tag.
     */
    private fun getTextToImageFragment(): Fragment {
        if (textToImageFragment == null) {
            textToImageFragment = TextToImageFragment()
            addFragment(textToImageFragment!!, "tag_fragment_text_image")
        }
        return textToImageFragment!!
    }

    @JvmName("bannerAdManagerOf")
    private fun getBannerAdManager(): BannerAd {
        return bannerAdManager
    }

    fun onEmptyAction() {

    }

    /**
     * The exit counter is incremented before the check. With the default list [1..5], the first
     * five exits show the rating dialog unless the app was already rated in-app, and the sixth
     * exit closes the task directly.
     */
    fun handleBackPress() {
        val rateExit = AppPrefs(this)
        rateExit.setRateExit(rateExit.getRateExit() + 1)
        if (listExitRatingImpression.contains(AppPrefs(this).getRateExit()) && !AppPrefs(this).isRateInApp) {
            ReviewHelper.showRatingDialog(this, true, exitRatingLauncher)
        } else {
            finishAndRemoveTask()
        }

    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * On a touch down outside the focused EditText, focus is cleared, the keyboard is hidden and
     * the system bars are hidden again. The event is still dispatched normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    SystemBarsHelper.hideSystemBars(window)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Only request code 1000 is handled. The result code picks one of two AppOpenManager calls,
     * and the result is then passed on to InAppUpdateManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                if (InAppUpdateManager.getInstance(this)
                        .updateStyle == "force_update"
                ) {
                    AppOpenManager.P().H()
                } else {
                    AppOpenManager.P().K()
                }
            } else {
                AppOpenManager.P().H()
            }

            InAppUpdateManager.getInstance(this).onUpdateFlowResult(requestCode, resultCode) {
                if (!it) {
                    AppOpenManager.P().K()
                } else {
                    AppOpenManager.P().H()
                }
            }
        }
    }

    /**
     * The view model's isLoading is true while the activity is paused and false again after
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        getViewModel().isLoading = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            updateCountDownBanner()
        } else {
            binding.headerBinding.clRoot.isVisible = false
            restoreBottomPadding()
        }

        InAppUpdateManager.getInstance(this).checkPendingUpdate(this)
        getViewModel().isLoading = false

        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            notifyFragmentVisible()
        }
    }

    /**
     * Any running job is cancelled before the base class tears down.
     */
    override fun onDestroy() {
        cancelJob()
        super.onDestroy()
    }

    private fun cancelJob() {
        coroutineJob?.cancel()
        coroutineJob = null
    }

    @JvmName("viewModelOf")
    private fun getViewModel(): UsHomeViewModel {
        return viewModel
    }

    /**
     * Below API 33 no runtime permission is needed, so the update check runs at once. When the
     * permission is denied, the update check runs after the prompt in permissionLauncher instead.
     */
    private fun requestNotificationPermission() {
        // Only works with API >= TIRAMISU
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                AnalyticsLogger.logEvent("noti_permission_view")
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                checkAppUpdate()
            }
        } else {
            checkAppUpdate()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshUi() {
        binding.headerBinding.clRoot.isVisible = false
        restoreBottomPadding()
        when (currentFragment) {
            is UsAlleDorFragment -> (currentFragment as UsAlleDorFragment).refreshStylePages()
            is TextToImageFragment -> (currentFragment as TextToImageFragment).onFragmentShown()
        }
        primaryAdapter?.notifyDataSetChanged()
        secondaryAdapter?.notifyDataSetChanged()
        binding.ctlBanner.gone()
    }

    /**
     * Returns early when the navigation bar is already in place, or when an animation is running
     * and forceRun is false. The avatar fades out, the navigation bar and the header return to
     * their place, and new animations are allowed again after 300 ms.
     */
    fun slideInPanels(forceRun: Boolean = false) {
        if (binding.bottomNavigation.translationY == 0f || (!animationReady && !forceRun)) return
        animationReady = false
        binding.avatarImage.animate()
            .translationY(0f)
            .alpha(0f)
            .setDuration(300)
            .start()
        binding.bottomNavigation.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .start()

        if (binding.headerBinding.clRoot.visibility == View.VISIBLE) {
            binding.headerBinding.clRoot.animate()
                .translationY(0f)
                .setDuration(300)
                .start()
        }
        Handler().postDelayed({ animationReady = true }, 300)
    }

    /**
     * Runs only when the panels are in place and no animation is running. For example, with a
     * 120-pixel avatar, a dimension of 16 and a visible 60-pixel header, the avatar moves up by
     * 196 as it fades in. The navigation bar drops by its own height as it fades out, and the
     * header follows it down.
     */
    private fun slideOutPanels() {
        if (binding.bottomNavigation.translationY != 0f || !animationReady) return
        animationReady = false

        val isBannerShow =
            CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()
        val offset = binding.avatarImage.height + resources.getDimensionPixelSize(R.dimen.a) +
                (if (isBannerShow) binding.headerBinding.clRoot.height else 0)
        binding.avatarImage.animate()
            .translationY(-offset.toFloat())
            .alpha(1f)
            .setDuration(300)
            .start()

        binding.bottomNavigation.animate()
            .translationY(binding.bottomNavigation.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .start()

        if (binding.headerBinding.clRoot.visibility == View.VISIBLE) {
            binding.headerBinding.clRoot.animate()
                .translationY(binding.bottomNavigation.height.toFloat())
                .setDuration(300)
                .start()
        }

        Handler(Looper.getMainLooper()).postDelayed({ animationReady = true }, 300)
    }

    /**
     * A purchase applies the pending premium state and then refreshes the UI. An error or a cancel
     * redraws the countdown banner when the paywall type is 3. A restore only makes the
     * AppOpenManager call.
     */
    private fun setupPaywallLauncher() {
        paywallActivityLauncher = PaywallActivityLauncher(this, object : PaywallResultHandler {
            override fun onActivityResult(result: PaywallResult) {
                if (result is PaywallResult.Purchased) {
                    Log.d("UsHomeActivity", "onActivityResult: purchased $result")
                    PremiumStateManager.getInstance().applyPendingUpdate()
                    refreshUi()
                } else if (result is PaywallResult.Error) {
                    Log.e("UsHomeActivity", "onActivityResult: error ${result.error}")
                    AppOpenManager.P().K()
                    if (AppPreferences.getInstance().getPaywallType() == 3) {
                        updateCountDownBanner()
                    }
                } else if (result is PaywallResult.Cancelled) {
                    Log.d("UsHomeActivity", "onActivityResult: cancelled")
                    AppOpenManager.P().K()
                    if (AppPreferences.getInstance().getPaywallType() == 3) {
                        updateCountDownBanner()
                    }
                } else if (result is PaywallResult.Restored) {
                    Log.d("UsHomeActivity", "onActivityResult: restored")
                    AppOpenManager.P().K()
                }
            }
        })
    }

    /**
     * Any slid-out panels are snapped back before the header is shown, so it does not appear out
     * of place. The padding is added once, after layout, so the header's height is already
     * measured.
     */
    private fun updateCountDownBanner() {
        if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            binding.headerBinding.root.isVisible = true
            binding.headerBinding.clRoot.isVisible = true
            resetPanelPositions()
            startCountDown()
            applyAnimation(binding.headerBinding.clRoot, defaultAnimation())
            if (!bottomPaddingApplied) {
                bottomPaddingApplied = true
                binding.headerBinding.clRoot.post {
                    addBannerPadding()
                }
            }
        } else {
            binding.headerBinding.root.isVisible = false
            binding.headerBinding.clRoot.isVisible = false
            restoreBottomPadding()
        }
    }

    /**
     * Puts the panels back in their resting state without animation, and only when they were slid
     * out.
     */
    private fun resetPanelPositions() {
        if (binding.bottomNavigation.translationY != 0f) {
            binding.bottomNavigation.translationY = 0f
            binding.bottomNavigation.alpha = 1f
            binding.avatarImage.translationY = 0f
            binding.avatarImage.alpha = 0f
            if (binding.headerBinding.clRoot.visibility == View.VISIBLE) {
                binding.headerBinding.clRoot.translationY = 0f
            }
        }
    }

    /**
     * Only one manager is ever created. Each two-character string is split into digits: "07" and
     * "45" show 0, 7, 4 and 5. A one-character string shows the same digit twice, and an empty one
     * throws from first(). The manager follows the activity's lifecycle.
     */
    private fun startCountDown() {
        if (countDownManager != null) return
        countDownManager = CountDownTimeManager().apply {
            setListener(object : CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                    binding.headerBinding.tvMinuteTens.text = minutesUntilFinish.first().toString()
                    binding.headerBinding.tvMinuteUnits.text = minutesUntilFinish.last().toString()
                    binding.headerBinding.tvSecondTens.text = secondsUntilFinish.first().toString()
                    binding.headerBinding.tvSecondUnits.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.headerBinding.clRoot.isVisible = false
                    restoreBottomPadding()
                }
            })
            observeLifecycle(this@UsHomeActivity.lifecycle)
        }
    }

    /**
     * The subtraction is posted so it reads the header height after any pending layout. It does
     * nothing when no padding was added.
     */
    private fun restoreBottomPadding() {
        if (bottomPaddingApplied) {
            bottomPaddingApplied = false
            binding.headerBinding.clRoot.post {
                subtractBannerPadding()
            }
        }
    }

    /**
     * Logs the tab analytics event for the fragment now shown. It is called after each tab
     * selection and on the first resume.
     */
    private fun notifyFragmentVisible() {
        when (currentFragment) {
            is UsAlleDorFragment -> {
                StyleEventsHolder.logTabAlleDorClick()
            }

            is TextToImageFragment -> {
                TtmEvents.logTabTtmClick()
            }
        }
    }

    companion object

}
