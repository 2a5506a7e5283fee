/*
 * Drives a home screen made of a banner ViewPager2, a category tab list paired with a style
 * ViewPager2, and an AI-tool list, all fed by UsAlleDorViewModel. The task-status flow switches
 * the layout between shimmer, error and content states. On COMPLETED it starts category collection
 * and tool setup, schedules notifications (which also requests styles) and binds the subscription
 * icon; the styles LiveData then builds the banner pages. Clicks from banners, the shared style
 * view model and the preview dialog all lead to onStyleClick, which logs analytics, stores the
 * style in PhotoManager and opens the style picker. Page-change listeners are registered in
 * onResume and removed in onPause, and a paywall opened through the result launcher replays a
 * pending style once the user is premium.
 */
package com.elrino.artimindchatbox.classes.us.home.art

import ui.home.AiToolAdapter
import ui.home.StylePagerAdapter
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import app.animation.AnimationLoader
import us.jalbeno.UsBannerFragment
import bus.RxBus
import app.callback.AdCallback
import listener.BannerListener
import style.StyleAdapter
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.PromoDialog
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.home.UsStyleFragment
import com.elrino.artimindchatbox.data.model.listAiTool
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.intuit.sdp.R as SdpR
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentHomeBinding
import dialogs2.PreviewStyleDialogFragment
import app.ai.EditorScreen
import app.ai.ModelStore
import app.ai.PhotoManager
import app.analytics.FashionEvents
import app.analytics.HomeEvents
import app.analytics.PhotoStyleEvents
import app.analytics.RemoveObjectEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network2.NetworkChecker
import app.notification.AppNotificationManager
import app.styles.adapter.FragmentListAdapter
import notification2.NotificationScheduler
import app.subscription.SubscriptionAnalytics
import app.bitmap.ToastUtils
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * getLayoutResId returns the constructor's layout id, so the base class inflates whatever id is
 * passed in; the default is R.layout.Q0.
 */
@AndroidEntryPoint
class UsAlleDorFragment(private val layoutResIdPlaceholder: Int = R.layout.Q0) :
    UsAlleDorFragmentBase<FragmentHomeBinding>() {

    companion object {}

    /**
     * Built on the first category emission and updated in place through setCategories on later
     * emissions.
     */
    private var stylePagerAdapter: StylePagerAdapter? = null
    /**
     * Receives onStart, onError and onStop as the app bar moves. It is also handed to
     * StylePagerAdapter, but only the value held when that adapter is first built.
     */
    private var adCallback: AdCallback? = null

    @Inject
    lateinit var subIconHelper: AnimationLoader

    /**
     * Set only inside the category collector in initCategory, which is why onResume checks
     * isInitialized before relying on it.
     */
    private lateinit var categoryAdapter: StyleAdapter
    private var bannerPageAdapter: FragmentListAdapter? = null
    private var categoryIndexes: List<Int>? = null
    /**
     * Holds the delayed category-view log, so that a newer page selection can cancel an older one
     * that has not fired yet.
     */
    private var categoryJob: Job? = null
    private var selectedIndex: Int = -1

    private val viewModel: UsAlleDorViewModel by viewModels()

    private val appConfig = AppConfig.getInstance()

    /**
     * Keeps the tab list in step when the user swipes the style pager: it logs the view, saves the
     * index and highlights and scrolls to the matching tab.
     */
    private val categoryPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            logCategoryView(position)
            viewModel.savedCategoryIndex = position
            categoryAdapter.setSelectedPosition(position)
            try {
                binding.rvCategory.scrollToPosition(position)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
    /**
     * Starting a drag marks the screen as scrolled and reaching idle clears the flag. The settling
     * state leaves the flag unchanged.
     */
    private val bannerPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    viewModel.setScrolled(true)

                }

                ViewPager2.SCROLL_STATE_IDLE -> {
                    viewModel.setScrolled(false)
                }

                else -> {

                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Posts only when the value changes. The observer in observeData moves the pager to
            // the posted page, and the page it selects itself then matches the stored value, so
            // nothing is posted a second time.
            if (viewModel.pageNumberLiveData.value == null || (position != viewModel.pageNumberLiveData.value)) {
                viewModel.pageNumberLiveData.postValue(position)
            }
        }
    }

    private val sharedViewModel by activityViewModels<SharedStylesViewModel>()

    private fun cancelCategoryJob() {
        categoryJob?.cancel()
        categoryJob = null
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The result code is ignored; only the premium state after returning
     * matters.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PremiumStateManager.getInstance().isPremium()) {
                refreshAfterPurchase()
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAfterPurchase() {
        // With a pending style, both adapters are redrawn so premium locks update, and the click
        // is replayed before the pending style is cleared. Without one, the user is sent back to
        // home.
        if (viewModel.pendingStyle != null) {
            bannerPageAdapter?.notifyDataSetChanged()
            categoryAdapter.notifyDataSetChanged()
            onStyleClick(viewModel.pendingStyle!!)
            viewModel.pendingStyle = null
        } else {

            ActivityNavigator.getInstance().openHome(requireHostActivity())
            return
        }


    }

    /**
     * Builds the home_template_click event. category_name is added only when PhotoManager has a
     * category, and style_medium only when ModelStore.selectedIndex is set. sub_template is "no"
     * only for type "free"; any other type, null included, gives "yes".
     */
    private fun onStyleSelected(selectedStyle: StyleModel) {
        val param = Bundle()
        param.putString(
            "template_name",
            selectedStyle.name
        )
        val instance: PhotoManager = PhotoManager.getInstance()
        if (instance.styleCategory != null) {
            param.putString(
                "category_name",
                instance.styleCategory?.name
            )
        }

        if (ModelStore.selectedIndex != null) {
            param.putInt(
                "style_medium",
                ModelStore.selectedIndex ?: 0
            )
        }
        param.putString(
            "style",
            selectedStyle.cmsStyleName
        )
        param.putString(
            "sub_template",
            if (selectedStyle.type == "free") "no" else "yes"
        )

        AnalyticsLogger.logEventWithBundle(
            "home_template_click", param
        )

        viewModel.recordStyle(selectedStyle)

        // The style is stored in PhotoManager and the bus is signalled before either the preview
        // dialog or the picker is opened.
        instance.styleModel = selectedStyle
        RxBus.getInstance().events().onNext(true)
        if (AppPreferences.getInstance().isPopUpPreviewStyle) {
            showPreviewDialog(selectedStyle)
        } else {
            openPickStyle()
        }
    }

    /**
     * Maps the loading state to view visibility. COMPLETED changes no visibility here; the content
     * appears later through showContent, once the categories flow emits.
     */
    private fun onTaskStatusChanged(status: TaskStatus) {
        when (status) {
            TaskStatus.PROCESSING -> {
                binding.flShimmer.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.GONE
                binding.indicatorBanner.visibility = View.GONE
                binding.vpBanner.visibility = View.INVISIBLE
                setTopBannerVisible(expanded = false)
                binding.toolbar.ctlLoadDataFailed.visibility = View.GONE
            }
            TaskStatus.ERROR -> {
                binding.vpBanner.visibility = View.VISIBLE
                setTopBannerVisible(expanded = true)
                binding.indicatorBanner.visibility = View.VISIBLE
                binding.rvCategory.visibility = View.VISIBLE
                binding.vpStyle.visibility = View.GONE
                binding.flShimmer.visibility = View.GONE
                binding.headerLayout.visibility = View.VISIBLE
                binding.toolbar.ctlLoadDataFailed.visibility = View.VISIBLE
                binding.layoutItemsSub.visibility = View.GONE
            }
            TaskStatus.COMPLETED -> {
                Log.i("UsAlleDorFragment", "setupListener: initCategory")
                initCategory()
                initAiTools()
                scheduleNotifications()
                loadSubIcon()
            }
            else -> {
                binding.flShimmer.visibility = View.VISIBLE
                binding.vpBanner.visibility = View.INVISIBLE
                setTopBannerVisible(expanded = true)
                binding.indicatorBanner.visibility = View.VISIBLE
                // The indicator is set visible and then gone on the next line, so it ends up
                // hidden.
                binding.indicatorBanner.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.toolbar.ctlLoadDataFailed.visibility = View.GONE
            }
        }
    }

    /**
     * A new adapter is built on every styles emission, with one UsBannerFragment per model.
     * Non-premium users also get a trailing page created without a model. Example: 3 models for a
     * free user give 4 pages and setBannerCount(4).
     */
    private fun initBannerView(models: List<StyleModel>) {
        Log.d("UsAlleDorFragment", "initBannerView: bannerPageAdapter $bannerPageAdapter")

        bannerPageAdapter = FragmentListAdapter(this)
        // Khởi tạo danh sách fragment
        val styles = mutableListOf<UsBannerFragment>()

        models.forEach {
            styles.add(UsBannerFragment.newInstance(it).apply {
                listener = BannerListener { onBannerClick(it) }
            })
        }

        val isPremium = PremiumStateManager.getInstance().isPremium()
        if (!isPremium) {
            styles.add(UsBannerFragment.newInstance().apply {
                listener = BannerListener { onBannerClick(it) }
            })
        }

        bannerPageAdapter?.setFragments(styles)
        binding.vpBanner.adapter = bannerPageAdapter

        // The indicator is attached after the adapter is set, so it counts the new pages.
        binding.indicatorBanner.attachTo(binding.vpBanner)
        viewModel.setBannerCount(bannerPageAdapter?.itemCount ?: 0)
    }

    /**
     * Change animations are turned off so that selection changes do not flash. A saved index above
     * 0 is restored without animation, since 0 is the pager's default page.
     */
    private fun initCategory() {
        (binding.rvCategory.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        if (viewModel.savedCategoryIndex > 0) {
            categoryAdapter.setSelectedPosition(viewModel.savedCategoryIndex)
            binding.vpStyle.setCurrentItem(viewModel.savedCategoryIndex, false)
        }
        lifecycleScope.launch {
            // The collector runs only while the fragment is RESUMED and restarts on each resume.
            // collectLatest drops the handling of an older list as soon as a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.categories().collectLatest { categories ->
                        val categoryEntities = categories.map {
                            StyleCategory(
                                it.id,
                                it.name
                            )
                        }.toMutableList()
                        // The pager adapter is updated on every emission. The tab adapter is
                        // created once, and later emissions refill it only when its data is empty.
                        if (stylePagerAdapter == null) {
                            stylePagerAdapter = StylePagerAdapter(
                                fragment = this@UsAlleDorFragment,
                                listCategory = categories.toMutableList(),
                                isEnable = AppPreferences.getInstance().isSecretStyleEnabled,
                                listener = getAdCallback()
                            )
                            binding.vpStyle.adapter = stylePagerAdapter
                        } else {
                            stylePagerAdapter?.setCategories(categories.toMutableList())
                        }
                        if (!this@UsAlleDorFragment::categoryAdapter.isInitialized) {
                            categoryAdapter = StyleAdapter().apply {
                                setOnItemChildClickListener { _, _, index ->
                                    if (categoryEntities.isNotEmpty()) {
                                        AnalyticsLogger.logEventWithParam(
                                            "home_category_click",
                                            "category_name",
                                            categoryEntities[index].name,
                                        )
                                    }
                                    viewModel.savedCategoryIndex = index
                                    this@UsAlleDorFragment.categoryAdapter.setSelectedPosition(index)
                                    binding.vpStyle.setCurrentItem(index, true)
                                }
                            }
                            binding.rvCategory.adapter = categoryAdapter
                            categoryAdapter.setList(categoryEntities)
                        } else {
                            if (categoryAdapter.data.isEmpty()) {
                                categoryAdapter.setList(categoryEntities)
                            }

                        }

                        // After each emission the content is shown and the pager's current page is
                        // logged.
                        showContent()
                        logCategoryView(binding.vpStyle.currentItem)
                    }
                }
            }
        }
    }

    /**
     * Besides scheduling the alarm, this requests styles; the result reaches initBannerView
     * through viewModel.styles.
     */
    private fun scheduleNotifications() {
        NotificationScheduler.create(requireHostActivity()).scheduleNotificationAlarm()

        viewModel.requestStyles()
    }


    /**
     * A new adapter over listAiTool is built on each call. Each click passes its index and premium
     * lock flag to handleAiToolClick.
     */
    private fun initAiTools() {

        val adapter = AiToolAdapter { index, premiumLocked ->

            handleAiToolClick(index, premiumLocked)
        }

        adapter.submitTools(listAiTool)
        binding.itemList.adapter = adapter
    }

    /**
     * Debounces the category-view event: each call cancels the previous job and waits 1500 ms
     * before logging. Example: swiping from page 1 to 2 to 3 within a second logs only page 3. The
     * position must still be inside the tab adapter's data when the delay ends.
     */
    private fun logCategoryView(position: Int) {
        cancelCategoryJob()
        categoryJob = lifecycleScope.launch {
            delay(1500)
            val categories = categoryAdapter.data
            if (categories.isNotEmpty() && position in categories.indices) {
                AnalyticsLogger.logEventWithParam(
                    "home_category_view",
                    "category_name",
                    categories[position].name,
                )
                PhotoManager.getInstance().styleCategory = categories[position]
            }
        }
    }

    private fun openPickStyle(clickExpandPhotoTool: Boolean = false) {
        // The screen is set to AI_PICK_STYLE before either intent is built, so both targets see
        // the same PhotoManager state.
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE

        // The synevan intro opens only from the expand tool, and only while its shown-flag is
        // still false.
        val intent = if (clickExpandPhotoTool && !AppPreferences.getInstance().isShowSynevanIntro) {
            Intent(requireHostActivity(), SyneVanIntroActivity::class.java)
        } else {
            ActivityNavigator.getInstance().createAiSelectionIntent(requireHostActivity())
        }


        // 🔹 Gửi argument
        intent.putExtras(
            bundleOf(
                "from_screen" to "home",
                "from_photo_expand_tool" to clickExpandPhotoTool
            )
        )

        startActivity(intent)
    }

    private fun onStyleClick(model: StyleModel, preload: Boolean = false) {
        // Luôn gọi callback khi click, không phụ thuộc vào preload
        if (preload) {
            // model.id must not be null here, or the !! throws. The full style is loaded by id and
            // then passed on to onStyleSelected.
            viewModel.loadStyle(model.id!!) {
                onStyleSelected(it)
            }
        } else {
            // Gọi callback ngay lập tức khi click
            onStyleSelected(model)
        }
    }

    /**
     * Locked tools ignore the click entirely. Only indexes 1, 2, 5 and 6 act; any other index does
     * nothing. Example: index 1 opens the style picker with the expand-tool flag set, which leads
     * to the synevan intro if it has not been shown yet.
     */
    private fun handleAiToolClick(index: Int, isPremiumLocked: Boolean) {
        if (isPremiumLocked)
            return
        when (index) {
            1 -> {
                openPickStyle(true)
            }

            2 -> {
                (activity as? UsHomeActivity)?.onEmptyAction()
            }

            5 -> {
                openPhotoPicker()
            }

            6 -> {
                RemoveObjectEvents.logRemoveHomeClick()
                ActivityNavigator.getInstance().openRemoveObject(requireHostActivity())
            }
        }
    }

    /**
     * Goes through the result launcher, so that refreshAfterPurchase can run when the paywall
     * returns with a premium user.
     */
    private fun openPaywall(source: String) {
        launcher.launch(
            ActivityNavigator.getInstance().createPaywallIntent(requireHostActivity(), source)
        )
    }

    private fun loadSubIcon() {
        subIconHelper.bind(binding.imgSub, binding.imageSubWithoutAnim)
    }


    /**
     * For page 0 the indicator dots are also refreshed. When the page is not the last one, the
     * last page is notified as changed. Example: with 4 pages and page 1, item 3 is redrawn; with
     * page 3, nothing is notified.
     */
    private fun observeData() {
        viewModel.pageNumberLiveData.observe(viewLifecycleOwner) { pos ->
            if (pos == 0) {
                binding.vpBanner.setCurrentItem(pos!!, true)
                binding.indicatorBanner.refreshDots()
            } else {
                binding.vpBanner.setCurrentItem(pos!!)
            }
            if (pos != (bannerPageAdapter?.itemCount
                    ?: 0) - 1
            ) {
                bannerPageAdapter?.notifyItemChanged((bannerPageAdapter?.itemCount ?: 0) - 1)

            }
        }

        binding.titleText.setOnClickListener {
            viewModel.retry()
        }

        viewModel.styles.observe(viewLifecycleOwner) {
            Log.d("UsAlleDorFragment", "setupListener: ")
            initBannerView(it)
        }
        // When offline, a toast is shown; otherwise the load is retried.
        binding.toolbar.btnDownload.setOnClickListener {
            if (!NetworkChecker.isConnected(requireHostActivity()))
                ToastUtils.showToast(requireHostActivity(), requireHostActivity().getString(R.string.I))
            else
                viewModel.retry()
        }

        binding.layoutItemsSub.setOnClickListener {
            SubscriptionAnalytics.trackHomeIconTap()
            AnalyticsLogger.logEvent("home_iap_click")
            (requireHostActivity() as UsHomeActivity).showPaywall("TRIGGER_AT_HOME")
        }
        binding.moreButton.setOnClickListener {
            (requireHostActivity() as UsHomeActivity).openMainActivity()
        }

        // An empty listener makes the failure layout clickable, so taps on it are consumed and do
        // not reach views beneath it.
        binding.toolbar.ctlLoadDataFailed.setOnClickListener { }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again in the next view.
        viewModel.taskStatus
            .onEach { status ->
                onTaskStatusChanged(status)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A secret style picked while styleSelected is true resets that flag and shows
        // PromoDialog. When the secret limit is reached and the user is not premium, the dialog's
        // action stores the style as pending and opens the paywall; otherwise it opens the style.
        // Any other non-null style opens directly.
        sharedViewModel.selectedStyle.observe(viewLifecycleOwner) {
            if (it != null && it.isSecretStyle && sharedViewModel.styleSelected == true) {
                val isSecretStyleLimited =
                    AppPreferences.getInstance().isSecretLimitReached && !PremiumStateManager.getInstance()
                        .isPremium()
                sharedViewModel.styleSelected = false
                PromoDialog(
                    requireHostActivity(),
                    showAltText = it.type == "free",
                    showIcon = false,
                    showAnimation = isSecretStyleLimited
                ) { isSuccess ->
                    if (isSecretStyleLimited) {
                        viewModel.pendingStyle = it
                        openPaywall("screen_secret_style_btn_buy_sub")
                    } else {
                        onStyleClick(it)
                    }
                }.show()
            } else if (it != null) {
                onStyleClick(it)
            }
        }

    }

    override fun getLayoutResId(): Int = layoutResIdPlaceholder

    /**
     * The top banner shows only when the topBannerUi preference contains "new" and expanded is
     * true. A null preference counts as empty, which keeps the banner hidden.
     */
    private fun setTopBannerVisible(expanded: Boolean) {
        val show = AppPreferences.getInstance().topBannerUi.orEmpty().contains("new") && expanded
        binding.viewTopBanner.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Expanded gives 0 px; otherwise the height is 240 dp converted with the screen density.
     * Example: at density 2.0 the height is 480 px. The same height is applied to both the banner
     * pager and the content layout.
     */
    private fun setBannerHeight(expanded: Boolean) {
        val heightPx =
            ((if (expanded) 0 else 240) * requireHostContext().resources.displayMetrics.density).roundToInt()

        val bannerParams = binding.vpBanner.layoutParams
        bannerParams.height = heightPx
        binding.vpBanner.layoutParams = bannerParams
        val contentParams = binding.contentLayout.layoutParams
        contentParams.height = heightPx
        binding.contentLayout.layoutParams = contentParams
    }

    /**
     * With the "new" top banner, the banner height becomes 0 and the top banner is set up after
     * layout. Otherwise the height is 240 dp and styles are requested again. This runs on every
     * onResume.
     */
    private fun refreshBannerLayout() {
        val isNewBanner = AppPreferences.getInstance().topBannerUi.orEmpty().contains("new")
        setBannerHeight(expanded = isNewBanner)
        if (isNewBanner) postTopBannerSetup()
        else {
            viewModel.requestStyles()
        }
    }


    private fun showContent() {
        binding.rvCategory.visibility = View.VISIBLE
        binding.vpStyle.visibility = View.VISIBLE
        binding.vpBanner.visibility = View.VISIBLE
        binding.indicatorBanner.visibility = View.VISIBLE
        setTopBannerVisible(expanded = true)
        binding.flShimmer.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.toolbar.ctlLoadDataFailed.visibility = View.GONE

        // The subscription entry is hidden for premium users and shown to all others.
        binding.layoutItemsSub.visibility = if (PremiumStateManager.getInstance().isPremium()) View.GONE else View.VISIBLE

    }

    /**
     * The new value reaches StylePagerAdapter only if it is set before that adapter is first
     * built.
     */
    fun setAdCallback(adCallback: AdCallback?) {
        this.adCallback = adCallback
    }

    fun getAdCallback(): AdCallback? {
        return adCallback
    }

    override fun initView() {
        super.initView()
        // Runs onViewReady before observeData, so the shimmer and the app-bar listener are in
        // place before status collection starts.
        onViewReady()
        observeData()
    }

    /**
     * Returns early when the fragment is not ready. The callback receives the banner count left
     * after the selected page is removed; it clears the view model and stores that count, as the
     * premium branch of onResume does.
     */
    fun refreshStylePages() {
        if (!isFragmentReady()) return

        binding.layoutItemsSub.visibility = View.GONE
        bannerPageAdapter?.removeSelectedFragment { count ->
            viewModel.clear()
            viewModel.setBannerCount(count)
        }
    }


    override fun onViewReady() {
        super.onViewReady()


        viewModel.setScrolled(false)
        AnalyticsLogger.logEvent("home_view")

        binding.flShimmer.visibility = View.VISIBLE

        AppNotificationManager.createNotificationChannel2(requireHostActivity())
        var lastVerticalOffset = 0

        // By AppBarLayout convention the offset is 0 when the bar is fully expanded and negative
        // while it collapses. lastVerticalOffset is local to this view and starts at 0.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (lastVerticalOffset == verticalOffset)
                // Repeated offsets are skipped, so the callbacks fire only when the bar actually
                // moves.
                return@addOnOffsetChangedListener

            // A rising offset means the bar is expanding, which triggers onError, plus onStop once
            // it reaches 0. A falling offset means it is collapsing, which triggers onStart.
            if (lastVerticalOffset < verticalOffset) {
                //move down
                adCallback?.onError()
                if (verticalOffset == 0) {
                    adCallback?.onStop()
                }
            } else {
                //move up
                adCallback?.onStart()
            }

            lastVerticalOffset = verticalOffset
            viewModel.setScrolled(verticalOffset != 0)

            // ratioI falls four times faster than ratio. Example: with a scroll range of 400 and
            // an offset of -50, ratio is 0.75 and ratioI is 0. ratio reaches 0 at half the range,
            // and ratioI at an eighth of it.
            val ratioI = 1f - abs(8 * verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            val ratio = 1f - abs(verticalOffset.toFloat() * 2 / appBarLayout.totalScrollRange)
            sharedViewModel.styleStrength.postValue(ratio)



            binding.indicatorBanner.alpha = ratioI
            binding.shareButton.alpha = ratio
            binding.itemList.alpha = ratio

        }
        loadSubIcon()
    }

    override fun readArguments() {
        super.readArguments()
        val arg = appConfig.categoryIds()
        // categoryIds is read as comma-separated integers. Null or empty falls back to 1..5.
        // Spaces around a token are ignored, and a token that is not an integer is skipped.
        categoryIndexes = if (arg.isNullOrEmpty()) {
            (1..5).toList()
        } else {
            // Example: "2, x,7" gives [2, 7].
            arg.split(",").mapNotNull { it.trim().toIntOrNull() }
        }
    }

    override fun onDestroy() {
        // Cancels the delayed category log so it cannot run after the fragment is destroyed.
        cancelCategoryJob()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.d("UsAlleDorFragment", "onDestroyView: ")
        // Both pager adapters are detached before the view goes. The scrolled flag is set and the
        // view model cleared.
        binding.vpStyle.adapter = null
        binding.vpBanner.adapter = null
        viewModel.setScrolled(true)
        viewModel.clear()
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        // The scrolled flag is set while the fragment is paused. Unregistering here pairs with the
        // registration in onResume, so the callbacks never run while paused and are never added
        // twice.
        viewModel.setScrolled(true)
        binding.vpBanner.unregisterOnPageChangeCallback(bannerPageListener)
        binding.vpStyle.unregisterOnPageChangeCallback(categoryPageListener)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val isPremium = PremiumStateManager.getInstance().isPremium()
        // For premium users the subscription entry is hidden and the selected banner page is
        // removed. For other users the entry is shown only after the tab adapter exists, which
        // happens once categories have loaded.
        if (isPremium) {
            binding.layoutItemsSub.visibility = View.GONE
            bannerPageAdapter?.removeSelectedFragment { count ->
                Log.i("UsAlleDorFragment", "onResume: size : $count")
                viewModel.clear()
                viewModel.setBannerCount(count)
            }

        } else {
            binding.layoutItemsSub.visibility =
                if (this::categoryAdapter.isInitialized) View.VISIBLE else View.GONE
        }
        binding.vpStyle.registerOnPageChangeCallback(categoryPageListener)
        binding.vpBanner.registerOnPageChangeCallback(bannerPageListener)
        viewModel.setScrolled(false)
        refreshBannerLayout()

    }

    override fun onStart() {
        super.onStart()
        // Starts the animators of the UsStyleFragment children that are attached when the fragment
        // starts; onStop cancels them.
        childFragmentManager.fragments.filterIsInstance<UsStyleFragment>().forEach {
            it.startAnimator()
        }
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.fragments.filterIsInstance<UsStyleFragment>().forEach {
            it.cancelAnimator()
        }
    }

    private fun postTopBannerSetup() {
        // Posted to the root view so that bindTopBanner runs after the layout pass, when tabLayout
        // has a measured on-screen rect.
        binding.root.post {
            bindTopBanner()
        }
    }


    private fun bindTopBanner() {
        val isPremium = PremiumStateManager.getInstance().isPremium()
        val isRun = AppPreferences.getInstance().isPreGenerateConceptFree
        val rect = Rect()
        binding.tabLayout.getGlobalVisibleRect(rect)

        val statusBarHeight =
            resources.getDimensionPixelSize(SdpR.dimen.e)
        // The cases are checked in order. Premium users get the k1 icon and the empty action.
        // Others get l1 with a click that only logs an event while isPreGenerateConceptFree is
        // false, and m1 with the paywall once it is true.
        when {
            isPremium -> {
                binding.shareButton.setImageResource(R.drawable.k1)

                binding.shareButton.setOnClickListener {
                    (activity as? UsHomeActivity)?.onEmptyAction()
                }
            }

            !isRun -> {

                binding.shareButton.setImageResource(R.drawable.l1)

                binding.shareButton.setOnClickListener {
                    FashionEvents.logTopBannerFashionHomeClick()
                }
            }

            else -> {
                binding.shareButton.setImageResource(R.drawable.m1)

                binding.shareButton.setOnClickListener {
                    (activity as? UsHomeActivity)?.showPaywall("home_top_banner")
                }
            }
        }

        // The top margin is the SdpR.dimen.e size plus 16 dp. Example: at density 3.0 that adds 48
        // px.
        val desiredMarginPx = (16 * requireHostContext().resources.displayMetrics.density).roundToInt()

        // Tính topMargin
        val topMarginPx = statusBarHeight + desiredMarginPx

        // Áp dụng topMargin cho viewTopBanner
        val layoutParams =
            binding.viewTopBanner.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMarginPx
        binding.viewTopBanner.layoutParams = layoutParams

        binding.collapsingToolbar.setBackgroundResource(R.color.d)

    }

    /**
     * A null model opens the paywall. A model is logged and then opened with preload, so the full
     * style is fetched by id first.
     */
    fun onBannerClick(model: StyleModel?) {
        model?.let {
            HomeEvents.logHomeBannerBtnClick(it)
        }
        if (model == null) {
            openPaywall("screen_home_banner")
        } else {
            onStyleClick(model, true)
        }
    }

    fun refreshCurrentPage() {
        if (!isFragmentReady()) return

        // Only the first added and visible UsStyleFragment is scrolled to the top. The app bar is
        // expanded with animation and the host's panels slide in.
        val fragment =
            childFragmentManager.fragments.firstOrNull { it.isAdded && it.isVisible && it is UsStyleFragment } as? UsStyleFragment
        fragment?.scrollToTop()
        binding.appBar.setExpanded(true, true)
        (activity as? UsHomeActivity)?.slideInPanels(true)
    }

    private fun showPreviewDialog(style: StyleModel) {
        // Passes the "before" and "after" thumbnails and the premium flag. Confirming logs the
        // event and opens the style picker.
        PreviewStyleDialogFragment.Companion.newInstance(
            style.name,
            style.thumbnails["before"],
            style.thumbnails["after"],
            style.isPremiumStyle()
        ) {
            PhotoStyleEvents.logAlleDorPreviewStyleBtnClick(style.name)
            openPickStyle()
        }.show(this.childFragmentManager, "PreviewStyleDialogFragment")
    }

    private fun openPhotoPicker() {
        val router = ActivityNavigator.getInstance()
        // While isShowEnhanceIntro is false the enhance intro opens. Otherwise the screen is set
        // to ENHANCE before the selection activity starts.
        if (!AppPreferences.getInstance().isShowEnhanceIntro) {
            router.openEnhanceIntro(requireHostActivity(), false)
        } else {
            PhotoManager.getInstance().screen = EditorScreen.ENHANCE
            startActivity(router.createAiSelectionIntent(requireHostActivity()))
        }
    }

}
