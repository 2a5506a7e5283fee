/*
 * Runs a text-to-image prompt screen. The user types or picks a prompt, chooses a style category,
 * an inspiration style, keyword tags and an aspect ratio, then taps generate to open a loading
 * screen. Screen state lives in PositivePromptViewModel: view callbacks push edits into it, and
 * flows collected in the view lifecycle scope update the adapters, the character count and the
 * generate button. Generating checks the network, then premium status, then the free limit. A
 * non-premium user sees an interstitial before the loading screen, or an upgrade dialog whose
 * result comes back through resultLauncher.
 */
package app.texttoimage

import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.main.coreai.model.StyleCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prompt2.HistoryPromptModel
import app.prompt2.KeyTag
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.admob.f
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity
import com.elrino.artimindchatbox.classes.us.text2image.widget.ConfirmDialogFragment
import com.main.coreai.model.RatioModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import billing.PremiumManager
import dialogs.UpgradeDialogFragment
import app.ui.InspirationStyleAdapter
import app.ui.StyleCategoryAdapter
import app.ai.ModelStore
import app.ads.dialog.InspirationPromptDialog
import app.utils.ImageUploadHelper
import app.bitmap.ToastUtils
import app.databinding2.ChatPanelBindingBase
import app.databinding2.RecyclerScreenBinding
import app.animation.AnimationLoader
import app.adapter.RatioAdapter
import app.ui.prompts.AdvancedSettingsBottomSheet
import app.ui.prompts.PromptHistorySheet
import network2.NetworkChecker
import app.callback.AdCallback
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.analytics.TtmEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.elrino.artimindchatbox.manager.ActivityNavigator

/**
 * Hilt fragment whose layout is the constructor argument, returned by getLayoutId; the default is
 * the India text-to-image layout.
 */
@AndroidEntryPoint
class InTextToImageFragment(
    @LayoutRes private val layoutRes: Int = R.layout.fragment_text_to_image_in
) : BaseBindingHiltFragment<ChatPanelBindingBase>() {

    companion object {
    }

    @Inject
    lateinit var animationLoader: AnimationLoader

    /**
     * Built on the first tap of the ratio button and reused after that, so the ratio list is read
     * from the view model only once.
     */
    private var ratioPopup: PopupWindow? = null

    private val usHomeViewModel: UsHomeViewModel by viewModels()

    /**
     * Gets scroll-direction signals from the listener in setUpClickListeners; while it is null,
     * scrolling notifies nobody.
     */
    private var scrollCallback: AdCallback? = null

    val promptViewModel: PositivePromptViewModel by viewModels()

    var canGenerate = true

    private var styleAdapter: StyleCategoryAdapter? = null
    private var inspirationAdapter: InspirationStyleAdapter? = null
    /**
     * Measured content size of the ratio popup, filled in by createRatioPopup. showRatioPopup
     * reads popupWidth for its x offset, and the click listener always creates the popup before
     * showing it.
     */
    private var popupWidth = 0
    private var popupHeight = 0
    /**
     * Last prompt-history sheet shown; choosing or replacing a history prompt dismisses it.
     */
    internal var promptHistorySheet: PromptHistorySheet? = null
    /**
     * Set just before the subscription flow is launched from the out-of-times dialog.
     * onLoadingResult reads it once and always clears it.
     */
    private var pendingLoading = false
    /**
     * Mirrors enableGenerateFlow; the button's look is driven separately by promptTextFlow in
     * initObservers.
     */
    private var isGenerateButtonEnabled = false

    /**
     * Registered in a property initializer, so the launcher exists before the fragment reaches
     * STARTED, as the result API requires. Every result goes to onLoadingResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> this.onLoadingResult(result) }

    /**
     * Called from inside repeatOnLifecycle(RESUMED), so these collectors start on every resume and
     * are cancelled when the fragment pauses.
     */
    fun setUpKeywordTag(scope: CoroutineScope) {
        SetUpKeywordTagCoroutine(scope).run()
    }

    // Starts one collector per view model stream in the given scope.
    inner class SetUpKeywordTagCoroutine(private val scope: CoroutineScope) {
        /**
         * Each stream gets its own launch because collectLatest suspends until the scope is
         * cancelled; one coroutine running them in sequence would never get past the first
         * collector. The first two calls are one-shot loads.
         */
        fun run() {
            scope.launch { KeywordTagLoadCoroutine().invoke() }
            scope.launch { ImageListLoadCoroutine().invoke() }
            scope.launch { ObserveTagsCoroutine().invoke() }
            scope.launch { ObserveBooleanLauncher().invoke() }
            scope.launch { ObserveInspirationStylesLauncher().invoke() }
            scope.launch { ObserveStyleCategoriesLauncher().invoke() }
        }
    }

    inner class KeywordTagLoadCoroutine {
        suspend fun invoke() {
            keywordTagLoad()
        }
    }

    inner class ImageListLoadCoroutine {
        suspend fun invoke() {
            imageListLoad()
        }
    }

    inner class ObserveTagsCoroutine {
        suspend fun invoke() {
            // collectLatest cancels an unfinished promptTextUpdate as soon as newer text arrives,
            // so only the latest text finishes updating.
            promptViewModel.promptText.collectLatest { PromptTextUpdateCoroutine(it).invoke() }
        }

        inner class PromptTextUpdateCoroutine(private val promptText: String) {
            suspend fun invoke() {
                promptTextUpdate(promptText)
            }
        }
    }

    inner class ObserveBooleanLauncher {
        suspend fun invoke() {
            promptViewModel.enableGenerateFlow.collectLatest { ObserveBooleanCoroutine().invoke(it) }
        }

        inner class ObserveBooleanCoroutine {
            suspend fun invoke(it: Boolean) {
                // Stores the flag, then refreshes the counter with the view model's current prompt
                // length on every emission, whether the value changed or not.
                isGenerateButtonEnabled = it
                binding.layoutPositivePrompt.updateCharCount(promptViewModel.getPromptLength())
            }
        }
    }

    inner class ObserveInspirationStylesLauncher {
        suspend fun invoke() {
            promptViewModel.inspirationStyles.collectLatest { ApplyInspirationStylesCoroutine().invoke(it) }
        }

        inner class ApplyInspirationStylesCoroutine {
            suspend fun invoke(it: List<InspirationStyleModel>) {
                // An empty emission is ignored, so the adapter keeps its previous styles instead
                // of going blank.
                if (it.isEmpty()) return
                inspirationAdapter?.setList(it)
            }
        }
    }

    inner class ObserveStyleCategoriesLauncher {
        suspend fun invoke() {
            promptViewModel.categoryListFlow.collectLatest { ApplyStyleCategoriesCoroutine().invoke(it) }
        }

        inner class ApplyStyleCategoriesCoroutine {
            suspend fun invoke(it: List<StyleCategory>) {
                // Empty lists are skipped for the same reason. When the adapter or its
                // selectedPosition is null, the selected category is set to null.
                if (it.isEmpty()) return
                styleAdapter?.setList(it)
                // Re-select the category currently highlighted in the adapter
                promptViewModel.setSelectedCategory(
                    styleAdapter?.selectedPosition?.let { position -> styleAdapter?.getItem(position) }
                )
            }
        }
    }

    /**
     * Plain forwarders to a view model or view method; setUpPromptView and setUpKeywordTags pass
     * the same targets as method references instead.
     */
    class UpdateKeyTagReference(private val receiver: PositivePromptViewModel) {
        fun invoke(keyTag: KeyTag) = receiver.updateKeywordTags(keyTag)
    }

    class ClearKeywordTagsReference(private val receiver: PositivePromptViewModel) {
        fun invoke() = receiver.clearKeywordTags()
    }

    class VisibleKeyTagReference(private val receiver: InPositivePromptView) {
        fun invoke(visible: Boolean) = receiver.setKeyTagsVisible(visible)
    }

    /**
     * Focus is cleared first, then the keyboard is hidden using the root view's window token.
     * requireContext throws if the fragment is detached.
     */
    internal fun hideKeyboard() {
        binding.layoutPositivePrompt.clearPromptFocus()
        val windowToken = this.view?.rootView?.windowToken
        val imm =
            this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Uses the parent fragment manager, the same one setUpKeywordTags uses for the remove-all
     * popup.
     */
    class ShowExpandViewAction(private val view: KeywordExpandView, private val fragment: InTextToImageFragment) {
        fun invoke() {
            val fm = fragment.parentFragmentManager
            view.showRemoveAllPopup(fm)
        }
    }

    class UpdateKeyTagAction(private val receiver: PositivePromptViewModel) {
        fun invoke(keyTag: KeyTag) = receiver.updateKeywordTags(keyTag)
    }

    class ClearKeyTagsAction(private val receiver: PositivePromptViewModel) {
        fun invoke() = receiver.clearKeywordTags()
    }

    class NoOpAction {
        fun invoke(): Unit {}
    }

    class ShowPromptHistoryReference(private val receiver: InTextToImageFragment) {
        fun invoke() = receiver.showBottomSheetPromptHistory()
    }

    private fun showBottomSheetPromptHistory() {
    }

    class NoOpUnitAction {
        fun invoke(): Unit {}
    }

    /**
     * Fills the prompt with the style's positive text and copies the selected category's name into
     * the style name, which openLoadingScreen sends as ARG_CATEGORY_INSPIRATION_NAME. A null
     * category gives a null name.
     */
    class InspirationStyleSelectedHandler(private val fragment: InTextToImageFragment) {
        fun invoke(it: InspirationStyleModel) {
            fragment.binding.layoutPositivePrompt.setTryTextPrompt(it.textPositive)
            val current = fragment.promptViewModel.getSelectedCategory()
            fragment.promptViewModel.setStyleName(current?.name)
            fragment.hideKeyboard()
        }
    }

    class RemoveHistoryPromptReference(private val receiver: InTextToImageFragment) {
        fun invoke(historyPrompt: HistoryPromptModel) = receiver.showPopupRemoveItemPromptHistory(historyPrompt)
    }

    class ValidateHistoryPromptReference(private val receiver: InTextToImageFragment) {
        fun invoke(historyPrompt: HistoryPromptModel) = receiver.validateSelectedHistoryPrompt(historyPrompt)
    }

    private fun showPopupRemoveItemPromptHistory(historyPrompt: HistoryPromptModel) {
    }

    private fun validateSelectedHistoryPrompt(historyPrompt: HistoryPromptModel) {
    }

    override fun getLayoutId(): Int {
        return this.layoutRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interstitial is preloaded only when the view model asks for it, so
        // showGeneratedT2mInterAd in onGenerateClicked has an ad ready.
        if (this.getPromptVm().shouldShowInterAd()) {
            RewardAdManager.preloadGeneratedT2mInterAd(this.hostActivity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // If the user became premium while away, the adapter flag is flipped once and the whole
        // list is redrawn. The flag check stops a full redraw on every later resume.
        if (PremiumManager.getInstance().isPremium) {
            val adapter = inspirationAdapter
            if (adapter != null && !adapter.flag) {
                inspirationAdapter?.flag = true
                inspirationAdapter?.notifyDataSetChanged()
            }
        }
        refreshRatioTitle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data fetching starts first. Adapters are built before initObservers and setUpKeywordTags
        // start collecting, so the first category and style emissions find non-null adapters.
        getPromptVm().fetchData()
        setUpScrollView()
        setUpRatioButton()

        setUpAdapters()

        setUpPromptView()
        setUpKeywordTags()
        setUpClickListeners()
        initObservers()
    }

    fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    fun setScrollListener(callback: AdCallback?) {
        this.scrollCallback = callback
    }

    private fun setUpPromptView() {
        val promptView = binding.layoutPositivePrompt
        promptView.setupKeyTagAdapter()

        // Bound references to the view model, so tag removals in the prompt view update the shared
        // keyword tags.
        promptView.setRemoveItemKeyTag(this.getPromptVm()::updateKeywordTags)
        promptView.setRemoveAllKeyTag(this.getPromptVm()::clearKeywordTags)

        // Every edit refreshes the sensitive-word flag and pushes the text into promptText. That
        // flow in turn enables or disables the generate button.
        promptView.setOnPromptTextChange { newText: String ->
            getPromptVm().setKeepPrompt(false)
            // The sensitive-word flag is read from the view before the new text is pushed, so
            // collectors of promptText already see the updated flag.
            getPromptVm().setHasSensitiveWords(promptView.hasSensitiveWords())
            getPromptVm().setPromptText(newText)
        }
        // The history button opens a sheet that lists the saved prompts.
        promptView.setOnClickHistoryPrompt { showPromptHistory() }
    }

    /*Region: Scroll view*/
    private fun setUpScrollView() {
        binding.scrollView.isSmoothScrollingEnabled = true
    }

    private fun fullScrollUp() {
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    private fun setUpAdapters() {
        styleAdapter = StyleCategoryAdapter()
        // A tap stores the category, requests its styles by id, then moves the highlight.
        // ApplyStyleCategoriesCoroutine later reads selectedPosition to reselect this category
        // when the list is re-emitted.
        styleAdapter?.setOnItemClickListener { _, _, position ->
            val item = styleAdapter?.getItem(position)
            getPromptVm().setSelectedCategory(item)
            getPromptVm().getInspirationStyleByCateId(item?.id)
            styleAdapter?.selectedPosition = position
        }

        // Premium status is captured when the adapter is built; onResume flips the adapter flag if
        // the user upgrades later.
        val adapter =
            InspirationStyleAdapter(
                PremiumManager.getInstance().isPremium
            )

        adapter.setOnItemClickListener { _, _, position ->
            val style = adapter.getItem(position)
            // The chosen style is kept in UsHomeViewModel. The dialog callback copies the chosen
            // prompt into the prompt view and scrolls to the top so the filled field is visible.
            getUsHomeViewModel().selectedInspiration = style
            val dialog = InspirationPromptDialog(
                hostActivity, adapter.getItem(position)
            ) { prompt ->
                binding.layoutPositivePrompt.setTryTextPrompt(prompt.textPositive)
                fullScrollUp()
            }
            dialog.show()
        }
        inspirationAdapter = adapter

        binding.rvCategory.adapter = styleAdapter
        binding.rvInspiration.adapter = inspirationAdapter
    }

    private fun getPromptVm(): PositivePromptViewModel {
        return promptViewModel
    }

    @JvmName("usHomeViewModelOf")
    private fun getUsHomeViewModel(): UsHomeViewModel {
        return usHomeViewModel
    }

    private fun setUpRatioButton() {
        binding.btnRatio.setOnClickListener { view ->
            if (ratioPopup == null) {
                ratioPopup = createRatioPopup()
            }

            // A second tap while the popup shows closes it. Otherwise the button gets the selected
            // background, which the popup's dismiss listener resets to normal.
            if (ratioPopup?.isShowing == true) {
                ratioPopup?.dismiss()
            } else {
                view.setBackgroundResource(R.drawable.bg_ratio_selected)
                // Showing is posted to the button's message queue instead of running inside the
                // click callback.
                binding.btnRatio.post { this.showRatioPopup(view) }
            }
        }
    }

    /**
     * Puts the popup above or below the ratio button. Example: screen height 2400 gives a limit of
     * 1600; a button at y 1500 with a popup height of 300 leaves 100 below, which is less than
     * 300, so the popup goes above at y 1500 - 300 - offset. A button at y 400 gives 1200 of
     * space, so it goes below at 400 + anchor height + offset. The x position is twice the button
     * width minus popupWidth: 2 × 200 - 300 = 100.
     */
    private fun showRatioPopup(anchorView: View) {
        // Anchor position and usable screen height
        val anchorLocation = IntArray(2)
        binding.btnRatio.getLocationInWindow(anchorLocation)
        val popupHeight2 = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
        val offset = resources.getDimensionPixelSize(R.dimen.ratio_popup_margin)
        val scrollbarWidth = resources.getDimensionPixelSize(R.dimen.ratio_popup_height)

        // Calculate available space below
        val spaceBelow = popupHeight2 - anchorLocation[1]

        // Height comes from the ratio_popup_height dimension, not from the measured popupHeight.
        ratioPopup?.height = scrollbarWidth
        if (spaceBelow < scrollbarWidth) {
            // Show above
            ratioPopup?.showAtLocation(
                binding.btnRatio,
                Gravity.TOP,
                binding.btnRatio.width * 2 - popupWidth,
                anchorLocation[1] - scrollbarWidth - offset
            )
        } else {
            // Show below
            ratioPopup?.showAtLocation(
                binding.btnRatio,
                Gravity.TOP,
                binding.btnRatio.width * 2 - popupWidth,
                anchorLocation[1] + anchorView.height + offset
            )
        }
    }

    private fun showPromptHistory() {
        // Hands the sheet the current value of promptsHistoryFlow, with callbacks for deleting and
        // selecting a prompt.
        val sheet = PromptHistorySheet.create(
            getPromptVm().promptsHistoryFlow.value,
            onDeletePrompt = { showPromptConfirm(it) },
            onSelectPrompt = { onPromptHistorySelected(it) })

        sheet.show(parentFragmentManager, "PromptHistorySheet")
        // Kept so later selection or replace actions can dismiss this sheet.
        promptHistorySheet = sheet
    }

    private fun showPromptConfirm(item: HistoryPromptModel) {
        // The first lambda, paired with cancel, does nothing; the second, paired with delete,
        // removes the item from history through the view model.
        val confirmDialog: ConfirmDialogFragment = ConfirmDialogFragment.create(
            getString(R.string.delete_prompt_title),
            getString(R.string.delete_prompt_message),
            getString(R.string.cancel),
            getString(R.string.delete),
            {},
            {
                getPromptVm().deletePromptHistory(item)
                return@create
            }

        )

        confirmDialog.show(parentFragmentManager, "PopUpConfirmAction")
    }

    /**
     * On replace, the history sheet closes before the prompt text is overwritten with the chosen
     * keyword; cancel leaves both as they are.
     */
    private fun showClearPromptConfirm(keyword: String) {
        val confirmDialog: ConfirmDialogFragment = ConfirmDialogFragment.create(
            getString(R.string.replace_prompt_title),
            getString(R.string.replace_prompt_message),
            getString(R.string.cancel),
            getString(R.string.replace),
            {},
            {
                promptHistorySheet?.dismiss()
                binding.layoutPositivePrompt.setTryTextPrompt(keyword)
                return@create
            }

        )

        confirmDialog.show(parentFragmentManager, "PopUpConfirmAction")
    }

    /**
     * Returning from the subscription flow still non-premium just clears pendingLoading. A premium
     * return redraws the inspiration list and opens the loading screen only when the out-of-times
     * dialog started this flow.
     */
    private fun onLoadingResult(result: ActivityResult) {
        if (!PremiumManager.getInstance().isPremium) {
            pendingLoading = false
            return
        }
        notifyInspirationChanged()
        if (pendingLoading) {
            openLoadingScreen()
        }
        pendingLoading = false
    }

    private fun onPromptHistorySelected(historyPromptModel: HistoryPromptModel) {
        // Three cases: a blank current prompt takes the history text at once, a different prompt
        // asks for confirmation first, and the same prompt only closes the sheet. Example: current
        // "cat" and history "dog" shows the replace dialog.
        val mustReplace = getPromptVm().promptTextFlow.value.isBlank()
        val differentPrompt = historyPromptModel.prompt != getPromptVm().promptTextFlow.value
        if (mustReplace) {
            binding.layoutPositivePrompt.setTryTextPrompt(historyPromptModel.prompt)
            promptHistorySheet?.dismiss()
        } else if (differentPrompt) {
            showClearPromptConfirm(historyPromptModel.prompt)
        } else {
            promptHistorySheet?.dismiss()
        }
    }

    /**
     * The local binding shadows the fragment's; this.binding inside the lambdas refers to the
     * fragment's views, such as tvRatio and btnRatio.
     */
    private fun createRatioPopup(): PopupWindow {
        val popup = PopupWindow(hostActivity)
        val binding = RecyclerScreenBinding.inflate(layoutInflater)
        val adapter = RatioAdapter()
        adapter.setNewInstance(getPromptVm().getRatioModels().toMutableList())
        // Choosing a ratio updates the title, stores the ratio in the view model and closes the
        // popup, which also resets the button background.
        adapter.setOnItemClickListener { _, _, position ->
            val ratioModel: RatioModel = adapter.getItem(position)
            this.binding.tvRatio.text = ratioModel.getRatioTitle()
            getPromptVm().selectRatio(ratioModel)
            popup.dismiss()
        }
        binding.recyclerList.adapter = adapter

        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Measured once here to record popupWidth and popupHeight before the popup is ever shown.
        binding.container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWidth = binding.container.measuredWidth
        popupHeight = binding.container.measuredHeight

        // Focusable and outside-touchable, so a tap outside dismisses the popup and the dismiss
        // listener restores the normal button background.
        popup.isFocusable = true
        popup.contentView = binding.root
        popup.isOutsideTouchable = true
        popup.setOnDismissListener {
            this.binding.btnRatio.setBackgroundResource(R.drawable.bg_ratio_normal)
        }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return popup
    }


    private fun openMainActivity() {
        startActivity(Intent(this.hostActivity, MainActivity::class.java))
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun notifyInspirationChanged() {
        if (inspirationAdapter != null) {
            inspirationAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Checks run in order: no network shows a toast, premium goes straight to loading, a reached
     * free limit shows the upgrade dialog, and anything else goes through the interstitial.
     */
    private fun onGenerateClicked() {
        if (!ImageUploadHelper.isNetworkConnected(
                this.appContext
            )
        ) {
            ToastUtils.showToast(this.appContext, R.string.no_internet_connection)
            return
        }

        if (PremiumManager.getInstance().isPremium) {
            openLoadingScreen()
            return
        }

        if (getPromptVm().isGenerateLimitReached()) {
            showOutOfTimesPopup()
            return
        }
        // Called with false before the ad and with true in the ad callback, just before the
        // loading screen opens.
        f.v().V(false)

        // For non-premium users the loading screen opens only from this callback, after the ad
        // flow finishes.
        RewardAdManager.showGeneratedT2mInterAd(this.hostActivity) {
            f.v().V(true)
            openLoadingScreen()
        }
    }

    private fun initObservers() {
        // The toggle icon follows advancedSettingsShowing, which the advanced-settings button sets
        // to true.
        getPromptVm().advancedSettingsShowing.observe(
            this.viewLifecycleOwner
        ) { show ->
            binding.imgToggle.setImageResource(if (show) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off)
        }
        // Active only while RESUMED; any non-blank prompt enables the button. Example: "   " keeps
        // it disabled and "a cat" enables it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getPromptVm().promptTextFlow.collect { prompt ->
                    setGenerateButtonEnabled(prompt.isNotBlank())
                }
            }
        }
        // Runs until the view is destroyed, not only while resumed. ERROR shows the failure
        // layout, COMPLETED loads categories and shows the lists, and any other status shows the
        // loading layout.
        getPromptVm().taskStatus
            .onEach { status ->
                when (status) {
                    TaskStatus.ERROR -> {
                        setLoadingVisibility(View.GONE)
                        binding.ctlLoadDataFailed.visibility = View.VISIBLE
                        binding.llTopBar.visibility = View.GONE
                    }

                    TaskStatus.COMPLETED -> {
                        getPromptVm().getInspirationCategory()
                        // Falls back to the default style id
                        getPromptVm().getInspirationStyleByCateId()
                        setLoadingVisibility(View.GONE)
                        binding.ctlLoadDataFailed.visibility = View.GONE
                        binding.rvCategory.visibility = View.VISIBLE
                        binding.rvInspiration.visibility = View.VISIBLE
                        binding.llTopBar.visibility = View.VISIBLE

                        // After a load the highlight goes back to the first category.
                        styleAdapter?.selectedPosition = 0

                        // Copies the models held in ModelStore into the view model's setting list.
                        getPromptVm().updateSettingModelList(ModelStore.models)
                    }

                    else -> {
                        binding.ctlLoadDataFailed.visibility = View.GONE
                        setLoadingVisibility(View.VISIBLE)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setUpClickListeners() {
        // Sensitive words are highlighted first. If any are found, the alert is shown instead of
        // generating.
        binding.btnGenerate.setOnClickListener {
            binding.layoutPositivePrompt.highlightSensitiveWordsIgnoreCase()
            if (binding.layoutPositivePrompt.hasSensitiveWords()) {
                binding.layoutPositivePrompt.updateAlertVisibility()
            } else {
                onGenerateClicked()
            }
        }

        // Reload asks UsHomeViewModel, not the prompt view model, to fetch categories, and only
        // when a connection exists.
        binding.btnReload.setOnClickListener {
            if (NetworkChecker.isConnected(this.hostActivity)) {
                getUsHomeViewModel().getInspirationCategoryFromApi()
            } else {
                ToastUtils.showToast(this.hostActivity, this.hostActivity.getString(R.string.network_unavailable))
            }
        }

        // The sheet shares this fragment's view model. Setting showing to true switches the toggle
        // icon through the observer in initObservers.
        binding.btnAdvancedSettings.setOnClickListener {
            val bottomSheet =
                AdvancedSettingsBottomSheet(
                    getPromptVm()
                )
            bottomSheet.show(childFragmentManager, "AdvancedSettingsBottomSheet")
            getPromptVm().setAdvancedSettingsShowing(true)
        }

        // Example: 200 to 300 calls onStart, 200 to 100 calls onError, 50 to 0 calls onStop, and
        // an unchanged offset calls nothing.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    scrollCallback?.onStart()
                } else if (scrollY < oldScrollY) {
                    if (scrollY != 0) {
                        scrollCallback?.onError()
                    } else {
                        scrollCallback?.onStop()
                    }
                }
            }
        )

        // A tap on the background hides the keyboard, but only when some view holds focus, since
        // the insets controller needs that view.
        binding.layoutMain.setOnClickListener {
            if (activity != null) {
                if (activity?.currentFocus != null) {
                    val window = requireActivity().window
                    val currentFocus = requireActivity().currentFocus!!
                    WindowCompat.getInsetsController(window, currentFocus).hide(WindowInsetsCompat.Type.ime())
                }
            }
        }

        binding.btnHome.setOnClickListener { this.openMainActivity() }
    }

    /**
     * The first lambda logs the event, sets pendingLoading before launching the subscription
     * intent so onLoadingResult sees it, then launches. The second lambda does nothing. The free
     * limit is passed for display.
     */
    private fun showOutOfTimesPopup() {
        UpgradeDialogFragment.create(
            {
                TtmEvents.logIapTtmFreeTimeOverClick()
                pendingLoading = true
                resultLauncher.launch(
                    ActivityNavigator.getInstance()
                        .createSubscriptionFlowIntent(hostActivity, "")
                )
            },
            {},
            getPromptVm().getFreeGenerateLimit()
        )
            .show(childFragmentManager, "OutOfTimesGenPopup")
    }

    /**
     * Passes the generate model, the model name from the current settings state and the style name
     * as extras under the keys the loading activity reads.
     */
    private fun openLoadingScreen() {
        val intent =
            Intent(this.appContext, TextToImageLoadingActivity::class.java)

        val args = bundleOf()
        args.putParcelable("ARG_MODEL_TEXT_TO_IMAGE", getPromptVm().getGenerateModel())
        args.putString(
            "ARG_MODEL_NAME",
            getPromptVm().settingsStateFlow.value.model.name
        )

        args.putString(
            "ARG_CATEGORY_INSPIRATION_NAME",
            getPromptVm().getStyleName()
        )
        intent.putExtras(args)
        startActivity(intent)
    }

    /**
     * Resets only when the preference asks for it, then clears the preference, so the reset runs
     * once per request. The style name becomes "none" and the ratio label follows the reset
     * selection.
     */
    private fun refreshRatioTitle() {
        if (AppPreferences.getInstance().shouldResetTextToImage()) {
            getPromptVm().resetData()
            getPromptVm().setStyleName("none")
            binding.tvRatio.text = getPromptVm().getSelectedRatio()?.getRatioTitle()
            AppPreferences.getInstance().setShouldResetTextToImage(false)
        }

    }

    private fun setLoadingVisibility(visibility: Int) {
        binding.layoutLoading.visibility = visibility
    }

    /**
     * One flag drives the enabled state, background, text color and icon tint together, so the
     * button never shows a mixed state.
     */
    private fun setGenerateButtonEnabled(enabled: Boolean) {
        val backgroundRes = if (enabled) R.drawable.bg_btn_generate_enabled else R.drawable.bg_btn_generate_disabled
        val textColorRes = if (enabled) R.color.generate_enabled else R.color.generate_disabled
        val iconTintRes = if (enabled) R.color.generate_enabled else R.color.generate_disabled

        binding.btnGenerate.let { btn ->
            btn.isEnabled = enabled
            btn.background = ContextCompat.getDrawable(this.appContext, backgroundRes)
            btn.setTextColor(ContextCompat.getColor(this.appContext, textColorRes))
            btn.setIconTintResource(iconTintRes)
        }

        // INVISIBLE rather than GONE keeps the layout from shifting when the button toggles.
        binding.imgBgGenNow.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    private fun setUpKeywordTags() {
        // Both calls repeat on each resume and stop on pause, together with the collectors started
        // in setUpKeywordTag.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                setUpKeywordTag(this)
                trackObserver(this)
            }
        }

        // The keyword panel is wired to the same view model actions as the prompt view, and it
        // controls the visibility of the prompt view's tag row.
        val keywordView = binding.keywordExpandView
        keywordView.bindAdapters()
        keywordView.resetCategories()
        keywordView.setSelectedKeyword(getPromptVm()::updateKeywordTags)
        keywordView.setOnRemoveAllKeyword(getPromptVm()::clearKeywordTags)
        keywordView.setOnShowKeywordTag(binding.layoutPositivePrompt::setKeyTagsVisible)
        keywordView.setOnShowPopupRemove { keywordView.showRemoveAllPopup(parentFragmentManager) }
    }
}
