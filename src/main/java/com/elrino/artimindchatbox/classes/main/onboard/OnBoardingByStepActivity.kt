/*
 * Runs a multi-step onboarding pager and sends the user onward once the last page is confirmed.
 * setupUI sets up one of two flows: a manual flow, where the user swipes and taps the title
 * button, or an auto-advancing flow driven by a countdown from the view model. setupPager then
 * builds the pages, optionally inserting a full-screen native ad page before the final step. Each
 * page selection updates the button, the header step marks, analytics and per-page ad loading, and
 * currentPage is the shared state they all read. From the last page, onNextClicked picks the home
 * screen, a deep-link target or the subscription screen based on stored preferences and premium
 * state.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.classes.main.subscription.NewSubscriptionActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import adconfig.AdPosition as NativeAdRequest
import base.BaseActivity
import app.databinding2.ViewPagerScreenBinding
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.onboarding.OnBoardingViewModel
import app.onboarding.TabPagerAdapter
import app.preload.nativead.AppOpenAdManager
import app.preload.nativead.NativeAdPreloadClientOption
import app.storage.prefs.AppPreferences as SharedPrefsManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.applyTextGradient
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.system.exitProcess
import ui.onboarding.OnBoardingNativeAdFragment
import ui.onboarding.OnBoardingStepFragment

class OnBoardingByStepActivity : BaseActivity<ViewPagerScreenBinding>() {

    private var isActive = false

    private lateinit var mCustomFragmentPagerAdapter: TabPagerAdapter
    /**
     * Index of the selected pager page, updated only in onPageSelected. Analytics, ad and
     * navigation logic all branch on it, so page indexes shift by one after the native ad page
     * when that page is inserted.
     */
    private var currentPage = 0

    /**
     * Filled in parallel by bindViews, so index i in both lists belongs to page i.
     */
    private var pageViews = arrayListOf<View>()
    private var indicatorViews = arrayListOf<View>()

    private val viewModel: OnBoardingViewModel by viewModels()

    /**
     * Converts the remaining countdown milliseconds into percent elapsed over a 6000 ms span: 6000
     * gives 0, 4000 gives 33 (2000/6000*100 = 33.3, truncated) and 0 gives 100.
     */
    private fun calcProgress(ms: Int) = ((6000 - ms).toFloat() / 6000 * 100.0f).toInt()

    /**
     * Sets the title button's text from one of two string resources, depending on whether the last
     * page is selected. It is called after currentPage has been updated.
     */
    private fun updateActionLabel() {
        if (isLastPage()) {
            binding.titleText.text = resources.getString(R.string.a2)
        } else {
            binding.titleText.text = resources.getString(R.string.Z1)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showPage(position: Int) {
        // Positions beyond the collected step marks are ignored, so pages without a header pair
        // leave the header unchanged.
        if (position > pageViews.size - 1) return

        // Resets every pair to the plain mark first, then swaps in the current-page mark for the
        // selected position only.
        pageViews.forEach { it.setVisibility(View.VISIBLE) }
        indicatorViews.forEach { it.setVisibility(View.GONE) }

        pageViews[position].setVisibility(View.GONE)
        indicatorViews[position].setVisibility(View.VISIBLE)
    }

    /**
     * The header's step marks, one pair per page in page order: the plain mark, then the one that
     * stands for the current page.
     */
    private fun bindViews() {
        // Cleared first so that a repeated call does not append duplicate pairs.
        pageViews.clear()
        indicatorViews.clear()
        val header = binding.rootLayout
        // Reads children two at a time. With 6 children, i runs 0, 2, 4, giving pairs (0,1), (2,3)
        // and (4,5); with an odd count, the last child is left out.
        for (i in 0 until header.childCount - 1 step 2) {
            pageViews.add(header.getChildAt(i))
            indicatorViews.add(header.getChildAt(i + 1))
        }
    }

    private fun getPageCount() = mCustomFragmentPagerAdapter.getCount()

    private fun onNextClicked() {
        AnalyticsLogger.logEvent("onboarding_next_click")

        // Per-button events exist only for indexes 0 to 2; later indexes log just the generic
        // click event.
        val btnClickEvent = when (currentPage) {
            0 -> "onboarding_btn_click_1"
            1 -> "onboarding_btn_click_2"
            2 -> "onboarding_btn_click_3"
            else -> null
        }
        if (btnClickEvent != null) {
            AnalyticsLogger.logEvent(btnClickEvent)
        }

        // On the last page the outcome depends on the stored onboarding style; a style other than
        // the two checked here leaves the user on this page.
        if (currentPage == getPageCount() - 1) {
            val appPrefs = AppPreferences.getInstance()
            when {
                // Premium users skip the subscription screen whatever the style.
                appPrefs.getOnboardingStyle1() == "ads" || PremiumStateManager.getInstance().isPremium() -> {
                    navigateAfterOnboarding()
                }

                appPrefs.getOnboardingStyle1() == "ads_sub" -> {
                    // Under the subscription style, US users go straight on unless the
                    // subscription-onboarding flag is set. Everyone else gets the subscription
                    // screen, and this activity stays open underneath it.
                    if (appPrefs.isUsRegion() && !appPrefs.isSubOnboarding) {
                        navigateAfterOnboarding()
                    } else {
                        val intent = Intent(this, NewSubscriptionActivity::class.java)
                        intent.putExtra(
                            "triggerFrom",
                            "screen_new_sub_from_onboarding",
                        )
                        // The first-select flag is set on both paths out of onboarding.
                        viewModel.setFirstSelect(true)
                        this.startActivity(intent)
                    }
                }
            }
        } else {
            // Advances one page; onPageSelected then does the per-page work.
            binding.viewPager.setCurrentItem(currentPage + 1)
        }
    }

    private fun isLastPage(): Boolean {
        return currentPage == getPageCount() - 1
    }


    private fun navigateAfterOnboarding() {
        // Set first select flag
        viewModel.setFirstSelect(true)

        val extras = bundleOf()
        // API 33 and above use the typed getParcelable overload; older versions use the untyped
        // one.
        val deeplinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(
                "deeplink_data",
                DeepLinkData::class.java
            )
        } else {
            intent?.extras?.getParcelable<DeepLinkData>(
                "deeplink_data"
            )
        }
        // Only deep links with a page host change the route. Subscription links go through
        // handleDeeplink, which finishes this activity, hence the return. Home links are forwarded
        // only when they name a tab, and anything else opens home with empty extras.
        if (deeplinkData != null && deeplinkData.hasPageLinkHost()) {
            if (deeplinkData.isSubscriptionPage()) {
                handleDeeplink(deeplinkData)
                return
            } else if (deeplinkData.isHomePage()) {
                val tabName = deeplinkData.tab
                if (!tabName.isNullOrEmpty()) {
                    extras.putParcelable("deeplink_data", deeplinkData)
                }
            }
        }
        ActivityNavigator.getInstance().openHomeScreen(
            context = this@OnBoardingByStepActivity, option = extras, isRemoveLoading = true
        )
    }


    /**
     * Every branch starts a new screen carrying the deep link and then finishes this activity.
     * Premium users go home with it; non-premium users in the US get the subscription screen with
     * the stored trigger source, and others a generic deep-link screen.
     */
    private fun handleDeeplink(deeplink: DeepLinkData) {
        if (PremiumStateManager.getInstance().isPremium()) {
            ActivityNavigator.getInstance().openHomeScreen(
                this@OnBoardingByStepActivity,
                option = bundleOf("deeplink_data" to deeplink),
                isRemoveLoading = true
            )
        } else {
            val appPrefs = AppPreferences.getInstance()
            if (appPrefs.isUsRegion()) {
                // Handle subscription deeplink
                val intent = ActivityNavigator.getInstance()
                    .createDeeplinkSubscriptionIntent(
                        this,
                        appPrefs.getTriggerSubscriptionSource()
                    )
                intent.putExtras(bundleOf(
                    "trigger_from_deeplink" to true,
                    "deeplink_data" to deeplink
                ))
                startActivity(intent)
            } else {
                val intent = ActivityNavigator.getInstance()
                    .createDeeplinkIntent(
                        this,
                        "deep_link"
                    )
                intent.putExtras(
                    bundleOf(
                        "trigger_from_deeplink" to true,
                        "deeplink_data" to deeplink
                    )
                )
                startActivity(intent)
            }
        }
        finish()
    }

    /**
     * Records which page indexes have been selected at least once, so handleStepClick can tell a
     * first visit from a return.
     */
    private val pageShownFlags = hashMapOf<Int, Boolean>()

    /**
     * Created lazily, so it is built only when handleStepClick first needs it on the ad page. It
     * reloads after an impression only while the full-screen onboarding native option is on and
     * the user is not premium, loads on its own, and skips preloading on resume.
     */
    val adManager: NativeAdManager by lazy {
        NativeAdManager(
            activity = this@OnBoardingByStepActivity,
            lifecycleOwner = this@OnBoardingByStepActivity,
            config = NativeAdConfig(
                adId = "ca-app-pub-0000000000000000/0000000000",
                shouldReloadOnImpression = AppPreferences.getInstance()
                    .isNativeFullscrOnboarding() && !PremiumStateManager.getInstance().isPremium(),
                refresh = true,
                layoutResId = R.layout.N2
            )
        ).apply {
            setAutoLoad(true)
            setPreloadOption(NativeAdPreloadClientOption.builder().setPreloadOnResume(false).build())
        }
    }

    /**
     * The first selection of a page only sets its flag; each later selection of that page requests
     * that page's native ad. Index 3 exists only when the ad page was inserted, in which case it
     * is the final step and reuses the page-three ad. At index 2, the inserted ad page is
     * refreshed through adManager instead.
     */
    private fun handleStepClick(isShowNewNative: Boolean) {
        val isFlagSet = pageShownFlags[currentPage] == true
        if (!isFlagSet) {
            pageShownFlags[currentPage] = true
        } else {
            when (currentPage) {
                0 -> {
                    RewardAdManager.loadNativePageOneAd(this)
                }

                1 -> {
                    RewardAdManager.loadNativePageTwoAd(this)
                }

                2 -> {
                    if (isShowNewNative) {
                        adManager.show(NativeAdRequest.Default.create())
                    } else {
                        RewardAdManager.loadNativePageThreeAd(this)
                    }
                }

                3 -> {
                    RewardAdManager.loadNativePageThreeAd(this)
                }
            }
        }
    }

    /**
     * Event names follow page content, not index: the final step logs onboarding_view_2 at index 2
     * without the ad page or at index 3 with it, and the ad page itself logs nothing.
     */
    private fun trackPageView(isShowNewNative: Boolean) {
        when (currentPage) {
            0 -> {
                AnalyticsLogger.logEvent("onboarding_view_0")
            }

            1 -> {
                AnalyticsLogger.logEvent("onboarding_view_1")
            }

            2 -> {
                if (!isShowNewNative) {
                    AnalyticsLogger.logEvent("onboarding_view_2")
                }
            }

            3 -> AnalyticsLogger.logEvent("onboarding_view_2")
        }
    }

    private fun setupPager() {
        // init
        mCustomFragmentPagerAdapter = TabPagerAdapter(supportFragmentManager)

        // Page order is PAGE_1, PAGE_2, the optional ad page, then PAGE_3, giving three or four
        // pages.
        mCustomFragmentPagerAdapter.addFragment(OnBoardingStepFragment.newInstance("PAGE_1"), "")
        mCustomFragmentPagerAdapter.addFragment(OnBoardingStepFragment.newInstance("PAGE_2"), "")

        val appPrefs = AppPreferences.getInstance()
        val currentNativeFull = AppOpenAdManager
            .getInstance()
            .getPreloadedNativeAd("ca-app-pub-0000000000000000/0000000000", R.layout.N2)

        // The ad page is inserted only when all three hold: a full-screen native ad is already
        // preloaded for the same unit and layout, the new flow is off, and the full-screen
        // onboarding native option is on. The page listener below captures this value.
        val isShowNewNative = currentNativeFull != null && !appPrefs.isOnboardingFlowNewEnabled() && appPrefs.isNativeFullscrOnboarding()
        if (isShowNewNative) {
            mCustomFragmentPagerAdapter.addFragment(OnBoardingNativeAdFragment.newInstance(), "")
        }

        mCustomFragmentPagerAdapter.addFragment(
            OnBoardingStepFragment.newInstance("PAGE_3"),
            ""
        )
        // Keeps every page alive, so fragments are not destroyed and recreated while moving
        // between steps.
        binding.viewPager.setOffscreenPageLimit(mCustomFragmentPagerAdapter.getCount())

        // The first page is shown without a page selection, so its view event is logged here
        // rather than in onPageSelected.
        AnalyticsLogger.logEvent("onboarding_view_0")

        // set listener
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // In the new flow, the title button appears only on the last page. In the manual flow,
            // the button and dots hide on the ad page and show everywhere else.
            override fun onPageSelected(position: Int) {
                currentPage = position
                val isNewOnboarding = AppPreferences.getInstance().isOnboardingFlowNewEnabled()
                if (isNewOnboarding) {
                    binding.titleText.visibility = if (isLastPage()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                } else {
                    val fragment = mCustomFragmentPagerAdapter.getItem(position)
                    if (fragment is OnBoardingNativeAdFragment) {
                        binding.titleText.visibility = View.GONE
                        binding.dotsIndicator.visibility = View.GONE
                    } else {
                        binding.titleText.visibility = View.VISIBLE
                        binding.dotsIndicator.visibility = View.VISIBLE
                    }
                }
                updateActionLabel()
                showPage(position)

                trackPageView(isShowNewNative)
                handleStepClick(isShowNewNative)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The listener is added before the adapter is set, and the dots indicator is attached only
        // once the pager has its pages.
        binding.viewPager.adapter = mCustomFragmentPagerAdapter
        binding.dotsIndicator.attachTo(binding.viewPager)
    }

    override fun setupUI() {
        super.setupUI()
        isActive = true
        setStatusBarLight(true)

        bindViews()

        viewModel.sharedPrefsApi = SharedPrefsManager(this)

        val appPrefs = AppPreferences.getInstance()

        val isNewOnboarding = appPrefs.isOnboardingFlowNewEnabled()

        // Disabling swiping means pages change only through the countdown or the title button; it
        // also makes the back handler skip stepping back a page.
        binding.viewPager.enableUserInput = !isNewOnboarding

        if (!isNewOnboarding) {
            binding.titleText.applyTextGradient(
                ContextCompat.getColor(this, R.color.u),
                ContextCompat.getColor(this, R.color.t)
            )
        }

        // In the new flow the progress bar replaces the dots, and the title stays hidden until
        // onPageSelected reaches the last page.
        binding.progressBar.visibility = if (isNewOnboarding) View.VISIBLE else View.GONE

        if (isNewOnboarding) {
            binding.dotsIndicator.visibility = View.INVISIBLE
            binding.titleText.visibility = View.INVISIBLE
        } else {
            binding.dotsIndicator.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
        }

        // Runs after bindViews, because page selection drives showPage over the collected step
        // marks.
        setupPager()

        if (isNewOnboarding) {
            // Auto-advance pages and update the progress while the countdown runs
            lifecycleScope.launch {
                // Collection runs only while resumed and is cancelled on pause, so pages do not
                // advance in the background. collectLatest drops the handling of a value once a
                // newer one arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel
                        .getFlowIndiaNewOnboardingCountDownTimer()
                        .collectLatest { remaining ->
                            if (remaining % 2000 == 0) {
                                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                            }
                            binding.progressBar.setProgress(calcProgress(remaining), true)
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Runs only when pausing with index 2 selected, which is the ad page when it was inserted
        // and PAGE_3 otherwise.
        if (currentPage == 2) {
            AppOpenManager.P().G()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.A
    }

    override fun setupListeners() {
        super.setupListeners()

        binding.titleText.setOnClickListener {
            onNextClicked()
        }

        onBackPressedDispatcher.addCallback {
            // Back steps one page back only when swiping is enabled and a page after the first is
            // shown; otherwise it leaves onboarding.
            if (binding.viewPager.enableUserInput && binding.viewPager.getCurrentItem() != 0) {
                // Move to the previous page
                if (binding.viewPager.getCurrentItem() > 0) {
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1)
                }
            } else {
                // If no onboarding screen has been recorded as shown, the whole process exits.
                // Otherwise the activity finishes, first requesting a secondary native ad when the
                // full-screen onboarding native option is on.
                if (!AppPreferences.getInstance().getHasAnyOnboardingScreenShown()) {
                    exitProcess(0)
                } else {
                    if (AppPreferences.getInstance().isNativeFullscrOnboarding()) {
                        RewardAdManager.loadNativeSecondaryAd(this@OnBoardingByStepActivity)
                    }

                    this@OnBoardingByStepActivity.finish()
                }
            }
        }
    }

    companion object {

    }
}
