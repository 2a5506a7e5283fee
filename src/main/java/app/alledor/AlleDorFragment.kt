/*
 * Shows a home screen with a pager of banner styles, a list of style categories and, unless a
 * preference hides it, a row of tool shortcuts. Picking a style logs analytics, stores it on the
 * PhotoManager singleton, and then either shows a before/after preview dialog or opens the next
 * screen. The fragment view model drives the screen: its task status flow switches between
 * loading, content and error layouts, its banner list feeds setupBanners, and its page number
 * LiveData keeps the pager and dots in step. The view model's paused flag is set from the
 * lifecycle, the app bar offset and the pager drag state. App bar and category list scrolling is
 * reported through the optional listener.
 */
package app.alledor

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.india.home.art.INAlleDorViewModel
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.data.model.StyleArtModel
import com.elrino.artimindchatbox.data.model.listAiTool
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.google.android.material.appbar.AppBarLayout
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import dialogs2.PreviewStyleDialogFragment
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.analytics.HomeEvents
import app.analytics.PhotoStyleEvents
import app.analytics.RemoveObjectEvents
import app.banner.BannerFragment
import app.bitmap.ToastUtils
import app.callback.AdCallback
import app.databinding2.MainScreenBinding4 as MainScreenBinding
import app.style.adapter.StyleCategoryAdapter
import app.styles.adapter.FragmentListAdapter
import bus.RxBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network2.NetworkChecker
import notification2.NotificationScheduler
import style.repository.StyleRepository
import ui.home.AiToolAdapter
import kotlin.math.abs

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor; a
 * fragment re-created by the framework that way uses DEFAULT_LAYOUT_RES.
 */
@AndroidEntryPoint
class AlleDorFragment(@LayoutRes private val layoutRes: Int = DEFAULT_LAYOUT_RES) :
    AlleDorFragmentBase<MainScreenBinding>() {

    override fun getLayoutId(): Int = layoutRes

    /**
     * Scoped to this fragment. The shared view model below is scoped to the activity, so its
     * selectedStyle and styleStrength are seen by other screens of the same activity.
     */
    private val alleDorViewModel: INAlleDorViewModel by viewModels()
    private val sharedStylesViewModel: SharedStylesViewModel by activityViewModels()

    private val categoryAdapter = StyleCategoryAdapter()
    /**
     * Replaced with a new instance on every banner list emission; null until the first one.
     */
    private var bannerAdapter: FragmentListAdapter? = null
    private var sharedJob: Job? = null
    /**
     * Receives the scroll callbacks from the app bar and the category list; while null, those
     * events are dropped.
     */
    var listener: AdCallback? = null

    companion object {
        const val DEFAULT_LAYOUT_RES = R.layout.fragment_in_ai_art
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance rather than once per view. The
        // result reaches setupBanners through the bannerStyles observer registered later.
        alleDorViewModel.fetchBannerStyle()
    }

    override fun onDestroy() {
        cancelJob()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The view model stays paused while the fragment is not resumed. The page callback is
        // removed so pager changes made meanwhile do not post page numbers.
        alleDorViewModel.paused = true
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered before unpausing, which mirrors the order used in onPause.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        alleDorViewModel.paused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        setupRecyclerViews()
        setupAppBarListener()
    }


    override fun onViewReady() {
        super.onViewReady()
        setupClickListeners()
    }

    private fun cancelJob() {
        sharedJob?.cancel()
        sharedJob = null
    }

    private fun openMainActivity() {
        val intent = Intent(hostContext, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Logs a click event with the template name and, when PhotoManager has a category, the
     * category name. ad_style is "no" only for type "free", so a null or any other type logs
     * "yes". The id is recorded only when it is non-null. The style is then stored and true is
     * pushed on the RxBus subject, before either the preview dialog or direct navigation,
     * depending on a preference.
     */
    private fun applyStyleSelection(styleModel: StyleModel) {
        val data = Bundle().apply {
            putString("template_name", styleModel.name)
            PhotoManager.getInstance().styleCategory?.let { putString("category_name", it.name) }
            putString("ad_style", if (styleModel.type == "free") "no" else "yes")
        }
        AnalyticsLogger.logEventWithBundle("home_template_click", data)
        styleModel.id?.let { id ->
            StyleRepository.get().addSelectedStyleId(id)
        }
        PhotoManager.getInstance().styleModel = styleModel
        RxBus.getInstance().subject.onNext(true)
        if (AppPreferences.getInstance().isPreviewStyleScreen) {
            showPreviewDialog(styleModel)
        } else {
            openEnhanceOrIntro(fromExpand = false)
        }
    }

    /**
     * Builds one BannerFragment per style, each forwarding its selection to onTryNow. The pager's
     * adapter is assigned only when it has none, so later calls update the bannerAdapter field and
     * its fragment list without reassigning the pager. The item count, or 0 without an adapter, is
     * handed to the view model for auto-paging.
     */
    private fun setupBanners(styleArtList: ArrayList<StyleModel>) {
        bannerAdapter = FragmentListAdapter(this)
        val fragmentList: ArrayList<Fragment> = arrayListOf()
        styleArtList.forEach { styleModel ->
            val fragment = BannerFragment.newInstance(styleModel).apply {
                onStyleSelected = {
                    onTryNow(it)
                }
            }
            fragmentList.add(fragment)
        }
        bannerAdapter?.setFragments(fragmentList)
        if (binding.pager.adapter == null) {
            binding.pager.adapter = bannerAdapter
        }
        binding.dots.attachTo(binding.pager)

        alleDorViewModel.autoUpdatePageNumber(bannerAdapter?.itemCount ?: 0)
    }

    private fun setupAppBarListener() {
        // Local variable captured by the listener lambda, so it keeps the previous offset between
        // callbacks for as long as that listener lives.
        var lastVerticalOffset = 0
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, offset: Int ->
            if (lastVerticalOffset == offset) {
                return@OnOffsetChangedListener
            }
            // A larger offset means the bar is expanding, which calls onError, and also onStop
            // once fully open. A smaller offset means it is collapsing, which calls onStart.
            if (offset > lastVerticalOffset) {
                listener?.onError()
                if (offset == 0) {
                    listener?.onStop()
                }
            } else {
                listener?.onStart()
            }
            lastVerticalOffset = offset
            // Auto-paging runs only while the bar is fully expanded.
            alleDorViewModel.paused = offset != 0

            // Example with totalScrollRange 400 and offset -50: the alpha is 1 - 400/400 = 0 and
            // the strength is 1 - 100/400 = 0.75. The dots vanish after one eighth of the range,
            // and the strength reaches 0 at half of it.
            val alphaValue = 1f - abs(offset.toFloat() * 8 / appBarLayout.totalScrollRange)
            val strength = 1f - abs(offset.toFloat() * 2 / appBarLayout.totalScrollRange)

            // postValue delivers the value to observers later on the main thread, not immediately.
            sharedStylesViewModel.styleStrength.postValue(strength)
            binding.dots.alpha = alphaValue
            binding.tagList.alpha = strength
        })
    }

    private fun refreshData() {
        alleDorViewModel.getAllCategoryAndStyleArt()
    }

    /**
     * Schedules the notification alarm only when a context is attached, then asks the view model
     * to prepare the daily notification style; nothing here opens an editor.
     */
    private fun openPhotoEditor() {
        context?.let { NotificationScheduler.getInstance(it) }?.scheduleNotificationAlarm()
        alleDorViewModel.setupStyleForNotificationDaily()
    }

    private fun setupRecyclerViews() {
        binding.cards.adapter = categoryAdapter
        binding.cards.addOnScrollListener(scrollListener)
    }


    /**
     * Runs on every COMPLETED status. When the preference is set, the list is hidden and no
     * adapter is built; otherwise a new adapter is created each time.
     */
    private fun setupToolList() {
        binding.tagList.isVisible = !AppPreferences.getInstance().isExpandEnhanceNavigationIndia()
        if (AppPreferences.getInstance().isExpandEnhanceNavigationIndia()) {
            return
        }
        val adapter = AiToolAdapter { position, isExpandPhoto ->
            onToolClicked(position, isExpandPhoto)
        }
        adapter.submitTools(listAiTool)
        binding.tagList.adapter = adapter
    }

    /**
     * The intro activity is chosen only when fromExpand is true and isShowSynevanIntro is exactly
     * false; a true or null value goes to the AI selection intent. Both intents carry the same
     * extras.
     */
    fun openEnhanceOrIntro(fromExpand: Boolean) {
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
        val intent =
            if (fromExpand && (AppPreferences.getInstance().isShowSynevanIntro == false)) {
                Intent(hostContext, SyneVanIntroActivity::class.java)
            } else {
                ActivityNavigator.getInstance().createAiSelectionIntent(hostContext)
            }
        intent.putExtras(
            bundleOf(
                "from_screen" to "home",
                "from_photo_expand_tool" to fromExpand
            )
        )
        startActivity(intent)
    }

    private fun observeViewModel() {
        alleDorViewModel.bannerStyles.observe(viewLifecycleOwner, Observer { styleArtList ->
            setupBanners(styleArtList)
        })

        // Collection is tied to the view lifecycle scope and stops when the view is destroyed.
        // PROCESSING and every unlisted status show the loading frame and hide everything else.
        // content is shown only on ERROR, together with the failure view.
        alleDorViewModel.taskStatus.onEach {
            when (it) {
                TaskStatus.PROCESSING -> {
                    binding.frame.isVisible = true
                    binding.appBar.isGone = true
                    binding.content.isGone = true
                    binding.includedToolbar.ctlLoadDataFailed.isGone = true
                }

                TaskStatus.COMPLETED -> {
                    // Completion triggers the category request, the tool list, notification
                    // scheduling and, for a HomeActivity host, prepareFragments.
                    refreshData()
                    binding.appBar.isVisible = true
                    binding.frame.isGone = true
                    binding.content.isGone = true
                    binding.includedToolbar.ctlLoadDataFailed.isGone = true
                    setupToolList()
                    openPhotoEditor()
                    (activity as? HomeActivity)?.prepareFragments()
                }

                TaskStatus.ERROR -> {
                    binding.appBar.isVisible = true
                    binding.frame.isGone = true
                    binding.content.isVisible = true
                    binding.includedToolbar.ctlLoadDataFailed.isVisible = true
                }

                else -> {
                    binding.frame.isVisible = true
                    binding.appBar.isGone = true
                    binding.content.isGone = true
                    binding.includedToolbar.ctlLoadDataFailed.isGone = true
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Page 0 is treated as a wrap-around: the pager jumps there with animation and the dots
        // are refreshed. Other pages use the pager's default setCurrentItem. A null value throws
        // at it!!.
        alleDorViewModel.pageNumber.observe(viewLifecycleOwner) {
            if (it == 0) {
                binding.pager.setCurrentItem(it, true)
                binding.dots.refreshDots()
            } else {
                binding.pager.setCurrentItem(it!!)
            }
            // Example with 5 banners and page 2: the check is 2 != 4, so item 4 is rebound. With
            // no adapter, the safe calls make this do nothing.
            if (it != (bannerAdapter?.getItemCount() ?: 0) - 1) {
                bannerAdapter?.notifyItemChanged((bannerAdapter?.itemCount ?: 0) - 1)
            }
        }

        // A null selection is ignored. Styles arriving here are applied as they are, without a
        // detail lookup.
        sharedStylesViewModel.selectedStyle.observe(viewLifecycleOwner) { style ->
            if (style == null) {
                return@observe
            }
            onStyleSelected(style, false)
        }

        // Also observes pageNumber, but moves the pager only when it is not already on that page.
        alleDorViewModel.pageNumber.observe(viewLifecycleOwner) {
            if (it != binding.pager.currentItem) {
                binding.pager.setCurrentItem(it!!)
            }
        }

        alleDorViewModel.styleCategories.observe(viewLifecycleOwner) { categories ->
            categoryAdapter.setCategories(categories)
        }
    }

    /**
     * A lookup needs a non-null id and throws otherwise. The view model resolves the full model
     * and passes it to applyStyleSelection through the callback.
     */
    private fun onStyleSelected(style: StyleModel, requiresDetailLookup: Boolean) {
        if (requiresDetailLookup) {
            alleDorViewModel.getStyleModel(style.id!!) { resolved -> applyStyleSelection(resolved) }
        } else {
            applyStyleSelection(style)
        }
    }

    /**
     * Clicks flagged as expand are ignored, as are positions other than 1, 2, 5 and 6. Position 2
     * acts only when the host is a UsHomeActivity.
     */
    private fun onToolClicked(position: Int, isExpand: Boolean) {
        if (isExpand) {
            return
        }
        when (position) {
            1 -> {
                openEnhanceOrIntro(true)
            }

            2 -> {
                (activity as? UsHomeActivity)?.onEmptyAction()
            }

            5 -> {
                openEnhanceOrSubscription()
            }

            6 -> {
                RemoveObjectEvents.logRemoveHomeClick()
                ActivityNavigator.getInstance().openRemoveObject(hostContext)
            }
        }
    }

    /**
     * Banner taps always go through the detail lookup, because a banner may hold a partial model.
     */
    private fun onTryNow(styleModel: StyleModel?) {
        if (styleModel == null) return
        HomeEvents.logHomeBannerBtnClick(styleModel)
        onStyleSelected(styleModel, requiresDetailLookup = true)
    }

    private fun setupClickListeners() {

        // The view model observers are registered here, so they start only when onViewReady calls
        // this method.
        observeViewModel()
        binding.label.setOnClickListener { onRetryClick(it) }
        binding.includedToolbar.btnDownload.setOnClickListener { onDownloadClick(it) }
        binding.includedToolbar.ctlLoadDataFailed.setOnClickListener { onNoopClick(it) }

        // A category item becomes a StyleModel whose type is "premium" or "free" from premiumType.
        // It always opens the preview dialog, regardless of the preview preference used in
        // applyStyleSelection, and the model is stored on PhotoManager only if the dialog is
        // confirmed.
        categoryAdapter.onBriraRia = { mStyleArtModel: StyleArtModel ->
            val type = if (mStyleArtModel.premiumType) "premium" else "free"
            val styleModel = StyleModel(
                mStyleArtModel.styleId,
                mStyleArtModel.name,
                mStyleArtModel.categoryId,
                mStyleArtModel.thumbnails,
                type,
                null,
                false,
                null,
                false,
                mStyleArtModel.cmsStyleName
            )
            showPreviewDialog(styleModel)
        }

        binding.nextIcon.setOnClickListener { onMenuClick() }
    }

    private fun onRetryClick(view: View) {
        // Retries without a network check, unlike onDownloadClick.
        alleDorViewModel.getAlleDorDataFromApi()
    }

    private fun onDownloadClick(view: View) {
        // Returns early when the fragment is detached. Offline, only a toast is shown, and only
        // when an activity is present.
        if (context == null) return
        if (NetworkChecker.isConnected(view.context)) {
            alleDorViewModel.getAlleDorDataFromApi()
        } else {
            activity?.let {
                ToastUtils.showToast(
                    it,
                    this@AlleDorFragment.getString(R.string.txt_no_internet)
                )
            }
        }
    }

    private fun onNoopClick(view: View) {
        // Does nothing on click.
    }

    private fun onMenuClick() {
        openMainActivity()
    }

    private fun openEnhanceOrSubscription() {
        val navigator = ActivityNavigator.getInstance()
        // The enhance intro opens until its flag is true; after that the editor screen is set to
        // ENHANCE before the shared AI selection intent is started.
        if (!AppPreferences.getInstance().isShowEnhanceIntro) {
            navigator.openEnhanceIntro(hostContext)
        } else {
            PhotoManager.getInstance().screen = EditorScreen.ENHANCE
            val intent = navigator.createAiSelectionIntent(hostContext)
            startActivity(intent)
        }
    }

    private fun showPreviewDialog(model: StyleModel) {
        val styleName = model.name
        val isPremium = model.isPremiumStyle()
        // Missing "before" or "after" keys pass null URLs to the dialog.
        val beforeUrl = model.thumbnails["before"]
        val afterUrl = model.thumbnails["after"]
        // Confirming logs the click, stores the model and opens the next screen with fromExpand
        // false.
        PreviewStyleDialogFragment.newInstance(styleName, beforeUrl, afterUrl, isPremium) {
            PhotoStyleEvents.logAlleDorPreviewStyleBtnClick(model.name)
            PhotoManager.getInstance().styleModel = model
            openEnhanceOrIntro(fromExpand = false)
        }.show(childFragmentManager, "PreviewStyleDialogFragment")
    }

    fun scrollToTop() {
        // Does nothing before the view is ready, which avoids touching the binding early.
        if (isViewReady()) {
            binding.cards.smoothScrollToPosition(0)
            binding.appBar.setExpanded(true, true)
            (activity as? HomeActivity)?.showNavBar(true)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                // Dragging pauses auto-paging and idle resumes it; settling leaves the flag
                // unchanged.
                ViewPager2.SCROLL_STATE_IDLE -> alleDorViewModel.paused = false
                ViewPager2.SCROLL_STATE_DRAGGING -> alleDorViewModel.paused = true
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    // no-op
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val current = alleDorViewModel.pageNumber.value
            // Posts only a changed position. Together with the observer check against currentItem,
            // this keeps the pager and pageNumber from echoing the same value back and forth.
            if (current == null || position != current) {
                alleDorViewModel.pageNumber.postValue(position)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(-1) false means the list is at the top, which calls onStop;
            // false for 1 means the bottom, which calls onComplete. Both are checked only once
            // scrolling has stopped.
            if (!recyclerView.canScrollVertically(-1) && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                listener?.onStop()
            } else if (!recyclerView.canScrollVertically(1)
                && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
            ) {
                listener?.onComplete()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only finger-driven scrolling is reported. A positive dy calls onStart and a negative
            // dy calls onError, followed by the same top and bottom checks.
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (dy > 0) {
                    listener?.onStart()
                } else if (dy < 0) {
                    listener?.onError()
                }
                if (!recyclerView.canScrollVertically(-1)) {
                    listener?.onStop()
                } else if (!recyclerView.canScrollVertically(1)) {
                    listener?.onComplete()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        // Rebinds every banner page, but only once the view is ready.
        if (isViewReady()) {
            bannerAdapter?.notifyDataSetChanged()
        }
    }


}
