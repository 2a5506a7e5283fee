/*
 * Hosts the text-to-image prompt screen: it collects the prompt text, keyword tags, aspect ratio
 * and model settings, and starts generation. The fragment sets up its views and listeners in
 * onViewCreated, then reacts to PositivePromptViewModel flows and LiveData to redraw tags, the
 * generate button, the model chip and the loading, error or loaded states. A tap on generate
 * passes a sensitive-word check, a network check and a premium or free-limit check. It then opens
 * either the loading activity or the result activity. Free users past the limit see an upgrade
 * dialog, and the pendingLoadingNavigation flag carries their intent to generate across the
 * subscription screen and back.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elrino.artimindchatbox.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.prompts.PromptHistorySheet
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsTextToImageResultActivity
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import com.elrino.artimindchatbox.classes.us.text2image.widget.ConfirmDialogFragment
import com.elrino.artimindchatbox.manager.ActivityNavigator
import billing.PremiumManager
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import dialogs.UpgradeDialogFragment
import app.ui.InspirationStyleAdapter
import app.ui.StyleCategoryAdapter
import app.ai.ModelStore
import dialogs2.InspirationStyleDialog
import app.utils.ImageUploadHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.bitmap.ToastUtils
import app.databinding2.RecyclerScreenBinding
import app.animation.AnimationLoader
import app.subscription.SubscriptionAnalytics
import app.adapter.RatioAdapter
import app.ui.prompts.AdvancedSettingsBottomSheet
import network2.NetworkChecker
import app.callback.AdCallback
import app.ads.reward.AppPreferences
import app.ads.reward.AnalyticsLogger
import app.prompt2.HistoryPromptModel
import app.prompt2.GenerateTextToImageModel
import app.analytics.TtmEvents
import javax.inject.Inject

@AndroidEntryPoint
class TextToImageFragment(private val layoutId: Int = R.layout.k1) :
    TextToImageHiltFragment() {

    /**
     * Both adapters stay null until setUpAdapters runs from onViewCreated, so every earlier or
     * later use goes through safe calls.
     */
    internal var categoryAdapter: StyleCategoryAdapter? = null
    internal var inspirationAdapter: InspirationStyleAdapter? = null
    /**
     * Receives scroll-direction callbacks from the scroll view listener set in bindClickListeners.
     */
    var scrollListener: AdCallback? = null

    @Inject
    lateinit var subIconHelper: AnimationLoader

    private val usHomeViewModel: UsHomeViewModel by viewModels()
    val promptViewModel: PositivePromptViewModel by viewModels()
    private var ratioPopup: PopupWindow? = null
    private var popupWidth: Int = 0
    private var popupHeight: Int = 0
    private var promptHistorySheet: PromptHistorySheet? = null
    /**
     * Set just before resumePendingGeneration runs and cleared by it, so that method acts only on
     * a generation started from onGenerateClicked.
     */
    private var pendingPromptGeneration = false
    /**
     * Set when the upgrade dialog launches the subscription screen. It is read and then cleared in
     * resultLauncher, so a later purchase elsewhere does not start a generation.
     */
    private var pendingLoadingNavigation = false
    internal var isGenerating = true

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumManager.getInstance().isPurchased()) {
                refreshInspirationAdapter()
                if (pendingLoadingNavigation) {
                    openLoadingActivity()
                }
            }
            pendingLoadingNavigation=false
        }

    override fun getLayoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called for its side effects only; the returned value is ignored here and read again in
        // updateStatusIcon.
        promptViewModel.shouldShowRewardAd()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        /*Ẩn hint nếu user la premium*/
        binding.layoutItemsSub.isVisible =
            !PremiumManager.getInstance().isPurchased() && !(categoryAdapter?.data
                .isNullOrEmpty()) && !(categoryAdapter?.data.isNullOrEmpty())
        updateStatusIcon()
        if (PremiumManager.getInstance().isPurchased()) {
            // The adapter flag is flipped at most once; after it is true, later resumes skip the
            // full redraw.
            if (inspirationAdapter?.flag == false) {
                inspirationAdapter?.flag = true
                inspirationAdapter?.notifyDataSetChanged()
            }
        }

        // Applies a pending ratio reset requested through AppPreferences.
        refreshRatioTitle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: data loading starts first, then views and adapters are built, and
        // observers are attached last so their first emissions find the adapters already in place.
        promptViewModel.fetchData()
        updateSubVisibility()
        setUpSubIcon()
        setUpRatioButton()
        setUpAdapters()
        setUpPositivePrompt()
        setUpKeywordTag()
        bindClickListeners()
        observeViewModel()
    }

    override fun initView() {
        super.initView()
        onObserver()
    }

    private fun onObserver() {
        // Collects model settings only while the view is at least STARTED. Each emission writes
        // the model name into the advanced-settings chip text and marks both the chip and the
        // model view as selected.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    promptViewModel.settingsStateFlow.collect { selected ->
                        val modelName = selected.model.name
                        val chip = binding.btnAdvancedSettings
                        chip.text = getString(R.string.B3, modelName)
                        chip.isSelected = true
                        binding.model.isSelected = true
                    }
                }
            }
        }
    }

    private fun setUpKeywordTag() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every tag-list emission refreshes both the keyword panel and the
                    // positive-prompt tag box, so the two views always show the same list.
                    promptViewModel.keywordTagsFlow.collect { keywordTags ->
                        binding.layoutKeyword.setKeyTags(keywordTags)
                        // The tag string starts with a separator when there is prompt text
                        val promptDisplay = promptViewModel.joinKeywordTags().removePrefix(",")
                        // The count is the number of tags, not words in the prompt: three tags
                        // give 3 whatever their length.
                        val wordCount = keywordTags.size
                        binding.layoutKeyword.setKeywordTag(promptDisplay, wordCount)
                        binding.layoutPositivePrompt.apply {
                            setDataAdapter(keywordTags.toMutableList())
                            setKeywordTagString(promptViewModel.joinKeywordTags())
                        }
                    }
                }
                launch {
                    promptViewModel.promptsHistoryFlow.collect { list ->
                        if (promptHistorySheet?.isVisible == true)  promptHistorySheet?.updatePrompts(list)
                    }
                }
                collectKeywordTags(this@TextToImageFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Categories are reset on every return to RESUMED, in addition to the one-time reset
            // below, so selection state does not survive leaving and returning.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.layoutKeyword.resetCategories()
            }
        }
        val keywordView = binding.layoutKeyword
        keywordView.bindAdapters()
        keywordView.resetCategories()
        // Tag selection and removal in the keyword panel go through the same view-model methods
        // the positive-prompt view uses, so both panels edit one shared tag list.
        keywordView.setSelectedKeyword(promptViewModel::updateKeywordTags)

        keywordView.setOnRemoveAllKeyword(promptViewModel::clearKeywordTags)
        val positivePrompt = binding.layoutPositivePrompt
        keywordView.setOnShowKeywordTag(positivePrompt::setKeyTagBoxVisible)
        // The keyboard is hidden before the remove popup opens so the popup is not placed under
        // the input method.
        keywordView.setOnShowPopupRemove {
            hideKeyboard()
            ExpandViewShower(keywordView, this).invoke()
        }
    }

    private fun setUpPositivePrompt() {
        val positivePrompt = binding.layoutPositivePrompt
        positivePrompt.setupAdapter()
        positivePrompt.run {
            setRemoveItemKeyTag(promptViewModel::updateKeywordTags)
            setRemoveAllKeyTag(promptViewModel::clearKeywordTags)
            // Each edit clears the keep-prompt flag and updates the sensitive-word flag before
            // storing the text.
            setOnPromptTextChange {
                promptViewModel.setKeepPrompt(false)
                promptViewModel.setHasSensitiveWords(positivePrompt.hasSensitiveWord())
                promptViewModel.setPromptText(it)
            }

            setOnClickHistoryPrompt { showPromptHistory() }
        }
    }

    private fun updateSubVisibility() {
        binding.imgFeatureBadge.isInvisible = !AppPreferences.getInstance().isNewSubscriptionEnabled()
        binding.btnFeature.isInvisible = !AppPreferences.getInstance().isNewSubscriptionEnabled()
    }

    private fun setUpAdapters() {
        // A category tap records the category, requests that category's inspiration styles by id,
        // and moves the highlighted position. A null item passes null to both calls.
        categoryAdapter =
            StyleCategoryAdapter().also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    val item = categoryAdapter?.getItem(position)
                    promptViewModel.setSelectedCategory(item)
                    promptViewModel.getInspirationStyleByCateId(item?.id)
                    categoryAdapter?.selectedPosition = position
                }
            }

        inspirationAdapter =
            InspirationStyleAdapter(PremiumManager.getInstance().isPurchased()).also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    val item = inspirationAdapter?.getItem(position)
                    // The tapped style is stored in the home view model before the dialog opens,
                    // so the dialog's handler can read it back.
                    usHomeViewModel.selectedInspiration = item
                    item?.let {
                        InspirationStyleDialog(hostContext, it, InspirationStyleSelectHandler(this)).show()
                    }
                }
            }
        binding.rvInspiration.adapter = inspirationAdapter
        binding.rvCategory.adapter = categoryAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshInspirationAdapter() {
        inspirationAdapter?.notifyDataSetChanged()
    }

    private fun setUpRatioButton() {
        binding.layoutRatio
            .setOnClickListener { view ->
                if (ratioPopup == null) {
                    ratioPopup = createRatioPopup()
                }

                // A second tap while the popup is open closes it; the dismiss listener then
                // restores the button background.
                if (ratioPopup?.isShowing == true) {
                    ratioPopup?.dismiss()
                } else {
                    view.setBackgroundResource(R.drawable.x)
                    // Positioning is posted so the button's window location is read after layout.
                    binding.layoutRatio.post {
                        val location = IntArray(2)
                        binding.layoutRatio.getLocationInWindow(location)
                        // Space is measured against two thirds of the physical screen height
                        // rather than the window. Example: a 2400 px screen gives 1600; a button
                        // at y = 1500 leaves 100 px, and a 300 px popup then opens above at 1500 -
                        // 300 - gap.
                        val screenHeight = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
                        val gap = resources.getDimensionPixelSize(R.dimen.b)
                        val height = resources.getDimensionPixelSize(R.dimen.c)
                        val space = screenHeight - location[1]
                        ratioPopup?.height = height
                        if (space < height) {
                            ratioPopup?.showAtLocation(
                                binding.layoutRatio,
                                Gravity.TOP,
                                binding.layoutRatio.width * 2 - popupWidth,
                                location[1] - height - gap,
                            )
                        } else {
                            ratioPopup?.showAtLocation(
                                binding.layoutRatio,
                                Gravity.TOP,
                                binding.layoutRatio.width * 2 - popupWidth,
                                location[1] + view.height + gap,
                            )
                        }
                    }
                }
            }
    }

    private fun updateStatusIcon() {
        // The reward-ad icon appears only for non-premium users whom the view model marks for a
        // reward ad; premium users always get the other icon.
        if (promptViewModel.shouldShowRewardAd() && !PremiumManager.getInstance().isPurchased()) {
            binding.btnGenerate.setIconResource(R.drawable.K)
        } else {
            binding.btnGenerate.setIconResource(R.drawable.V0)
        }
    }

    internal fun showPromptHistory() {
        // The sheet starts from the current history snapshot; later changes arrive through the
        // promptsHistoryFlow collector in setUpKeywordTag.
        val sheet = PromptHistorySheet.create(
            promptViewModel.promptsHistoryFlow.value,
            { model ->
                showRemovePromptDialog(model)
            },
            { model ->
                if (promptViewModel.promptTextFlow.value.isBlank()) {
                    binding.layoutPositivePrompt.setTryTextPrompt(model.prompt)
                    promptHistorySheet?.dismiss()
                } else if (model.prompt != promptViewModel.promptTextFlow.value) {
                    showReplacePromptDialog(model.prompt)
                } else {
                    promptHistorySheet?.dismiss()
                }
            },
        )
        sheet.show(parentFragmentManager, "PromptHistorySheet")
        promptHistorySheet = sheet
    }

    internal fun showRemovePromptDialog(model: HistoryPromptModel) {
        // Of the two callbacks, the first does nothing and the second deletes the chosen history
        // entry.
        ConfirmDialogFragment.create(
            getString(R.string.Q3),
            getString(R.string.L3),
            getString(R.string.u),
            getString(R.string.V),
            {},
            { promptViewModel.deletePromptHistory(model) },
        ).show(parentFragmentManager, "PopUpConfirmAction")
    }

    private fun showReplacePromptDialog(model: String) {
        ConfirmDialogFragment.create(
            getString(R.string.K3),
            getString(R.string.M3),
            getString(R.string.u),
            getString(R.string.y3),
            {},
            {
                // The sheet is closed before the prompt is replaced, so the confirmation closes
                // both dialogs in one step.
                promptHistorySheet?.dismiss()
                binding.layoutPositivePrompt.setTryTextPrompt(model)
            },
        ).show(parentFragmentManager, "PopUpConfirmAction")
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // A blocked prompt shows the alert and stops; onGenerateClicked runs only when no
        // sensitive word is found.
        binding.btnGenerate.setOnClickListener {
            // The sensitive-word check runs before its result is read, which decides whether
            // generation starts.
            binding.layoutPositivePrompt.highlightIgnoringCase()
            if (binding.layoutPositivePrompt.hasSensitiveWord()) {
                binding.layoutPositivePrompt.updateAlertVisibility()
                return@setOnClickListener
            }

            onGenerateClicked()
        }

        binding.btnTryAgain.setOnClickListener {
            // Retry refetches inspiration categories only with a connection; offline it shows a
            // toast and leaves the error view in place.
            if (NetworkChecker.isConnected(hostActivity)) {

                usHomeViewModel.getInspirationCategoryFromApi()
            } else {
                ToastUtils.showToast(
                    hostActivity,
                    hostActivity.getString(R.string.I),
                )
            }
        }

        binding.btnAdvancedSetting.setOnClickListener {
            AdvancedSettingsBottomSheet(promptViewModel).show(
                childFragmentManager,
                "AdvancedSettingsBottomSheet",
            )
            // The showing flag drives the arrow image observed in observeViewModel.
            promptViewModel.setAdvancedSettingsShowing(true)
        }
        binding.scrollView.setSmoothScrollingEnabled(true)
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    scrollListener?.onStart()
                } else if (scrollY < oldScrollY) {
                    if (scrollY != 0) {
                        scrollListener?.onError()
                    } else {
                        scrollListener?.onStop()
                    }
                }
            },
        )
        binding.viewRoot.setOnClickListener {
            // Tapping the background hides the keyboard only when some view has focus, which also
            // makes the non-null assertion below hold.
            if (activity != null && activity?.currentFocus != null) {
                val window = requireActivity().window
                val view = requireActivity().currentFocus
                val controller = WindowCompat.getInsetsController(window, view!!)
                controller.hide(WindowInsetsCompat.Type.ime())
            }
        }
        binding.layoutItemsSub.setOnClickListener {
            //Tracking
            SubscriptionAnalytics.trackHomeIconTap()
            AnalyticsLogger.logEvent("home_iap_click")

            (hostActivity as UsHomeActivity).showPaywall("TRIGGER_AT_HOME")
        }
        binding.btnMenu.setOnClickListener {
            (hostActivity as UsHomeActivity).openMainActivity()
        }
        binding.btnFeature.setOnClickListener {
            (hostActivity as UsHomeActivity).showPaywall("TRIGGER_AT_HOME")
        }
    }

    private fun observeViewModel() {
        promptViewModel.advancedSettingsShowing.observe(viewLifecycleOwner) {
            // The arrow shows whether the advanced settings sheet is open.
            if (!it) binding.imgAdvancedSetting.setImageResource(R.drawable.O) else binding.imgAdvancedSetting.setImageResource(
                R.drawable.P,
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The generate button tracks the prompt only while resumed: a blank or whitespace-only
            // prompt disables it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                promptViewModel.promptTextFlow.collect { prompt ->
                    updateGenerateButton(prompt.isNotBlank())
                }
            }
        }
        // Unlike the repeatOnLifecycle collectors, this one runs for the whole view lifetime,
        // including while stopped. Any status other than ERROR or COMPLETED counts as loading.
        promptViewModel.taskStatus
            .onEach { status ->
                when (status) {
                    TaskStatus.ERROR -> {
                        setProgressVisibility(View.GONE)
                        binding.ctlLoadDataFailed.isVisible = true
                        // On error the subscription hint is hidden, whatever the premium state.
                        binding.layoutItemsSub.isVisible = false
                    }

                    // Style data is initialised, then categories are loaded, then the sub icon is
                    // rebound and the loaded content shown.
                    TaskStatus.COMPLETED -> {
                        promptViewModel.getInspirationCategory()
                        promptViewModel.getInspirationStyleByCateId()
                        setUpSubIcon()
                        showContentLoaded()
                    }

                    else -> {
                        binding.ctlLoadDataFailed.isVisible = false
                        setProgressVisibility(View.VISIBLE)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setProgressVisibility(visible: Int) {
        binding.layoutLoading.visibility = visible
    }

    private fun showContentLoaded() {
        // Hides loading and error views, shows both lists, feeds the model list from ModelStore
        // into the settings, and shows the subscription hint only to non-premium users.
        setProgressVisibility(View.GONE)
        binding.ctlLoadDataFailed.isVisible = false
        binding.rvCategory.isVisible = true
        binding.rvInspiration.isVisible = true
        promptViewModel.updateSettingModelList(ModelStore.models)
        binding.layoutItemsSub.isVisible = !PremiumManager.getInstance().isPurchased()
    }

    internal fun updateGenerateButton(enabled: Boolean) {
        // One flag drives the background, text colour, icon tint and the glow image together, so
        // the button's look always matches isEnabled.
        val icon =
            ContextCompat.getDrawable(
                hostContext,
                if (enabled) R.drawable.h else R.drawable.i,
            )

        val textColor =
            ContextCompat.getColor(
                hostContext,
                if (enabled) R.color.v else R.color.b,
            )

        binding.btnGenerate.apply {
            isEnabled = enabled
            background = icon
            setTextColor(textColor)
            // The disabled icon tint uses a different colour resource from the disabled text
            // colour.
            setIconTintResource(if (enabled) R.color.v else R.color.a)
        }
        binding.imgBgGenNow.isInvisible = !enabled
    }

    private fun setUpSubIcon() {
        subIconHelper.bind(binding.imgSub, binding.imageSubWithoutAnim)
    }

    fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun createRatioPopup(): PopupWindow {
        // The popup holds a ratio list. Picking a ratio updates the label, stores the choice in
        // the view model and closes the popup.
        val popup = PopupWindow(hostActivity)
        val ratioBinding = RecyclerScreenBinding.inflate(layoutInflater)
        val adapter =
            RatioAdapter().also { adapter ->
                adapter.setNewInstance(promptViewModel.getRatioModels().toMutableList())
                adapter.setOnItemClickListener { _, _, position ->
                    val item = adapter.getItem(position)
                    binding.tvRatio.text = item.getRatioTitle()
                    promptViewModel.selectRatio(item)
                    popup.dismiss()
                }
            }

        ratioBinding.recyclerList.adapter = adapter

        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The content is measured before it is shown so its width can feed the x offset in
        // setUpRatioButton.
        ratioBinding.container.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        popupWidth = ratioBinding.container.measuredWidth
        popupHeight = ratioBinding.container.measuredHeight

        popup.isFocusable = true
        popup.contentView = ratioBinding.root
        popup.isOutsideTouchable = true
        // Restores the idle background set aside when the popup opened, whether it closed by a
        // pick, a second tap or an outside touch.
        popup.setOnDismissListener {
            binding.layoutRatio
                .setBackgroundResource(R.drawable.v)
        }
        // click ngoài popup là tự dismiss
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return popup
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onFragmentShown() {
        // Guarded because the host may call this before the view and binding exist. Unlike
        // onResume, it hides the subscription hint unconditionally.
        if (isFragmentReady()) {
            binding.layoutItemsSub.isVisible = false
            updateStatusIcon()
            if (inspirationAdapter?.flag == false) {
                inspirationAdapter?.flag = true
                inspirationAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun resumePendingGeneration() {
        // Returns early unless onGenerateClicked has just set the flag.
        if (!pendingPromptGeneration) return

        // Without a stored output path the loading screen runs the generation; with one, the
        // stored image, watermark path and model go straight to the result screen.
        if (promptViewModel.getOutputPath() == null) {
            openLoadingActivity()
        } else {
            openResultActivity(
                promptViewModel.getOutputPath(),
                promptViewModel.getWatermarkPath(),
                promptViewModel.getGenerateModel(),
            )
        }

        // Both the flag and the stored result are cleared, so a later call does nothing and an old
        // image is never shown again.
        pendingPromptGeneration = false
        promptViewModel.clearGeneratedResult()
    }

    internal fun hideKeyboard() {
        // Focus is cleared first so the prompt field does not reopen the keyboard after it is
        // hidden.
        binding.layoutPositivePrompt.clearPromptFocus()
        val token = view?.rootView?.windowToken

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard however it was opened. The token is
        // null if the view is gone.
        imm.hideSoftInputFromWindow(token, 0)
    }

    private fun onGenerateClicked() {
        // The network check runs first, so offline users get a toast and neither the premium nor
        // the limit checks run.
        if (!ImageUploadHelper.isNetworkConnected(hostContext)) {
            ToastUtils.showToast(hostContext, R.string.f)
            return
        }

        if (PremiumManager.getInstance().isPurchased()) {
            // Premium users skip the free-generation limit and the view-model start, and go
            // straight to the loading screen.
            openLoadingActivity()
        } else {
            if (promptViewModel.isGenerateLimitReached()) {
                openOutOfTimesPopup()
            } else {
                // Generation starts and the pending step runs at once. Without an output path at
                // that point, the flow goes to the loading screen.
                promptViewModel.startGeneratePhoto(hostContext)
                pendingPromptGeneration = true
                resumePendingGeneration()
            }
        }
    }

    private fun openOutOfTimesPopup() {
        UpgradeDialogFragment.create(
            {
                TtmEvents.logIapTtmFreeTimeOverClick()
                // Set before launching the subscription screen so resultLauncher knows to continue
                // to generation if the purchase succeeds.
                pendingLoadingNavigation = true
                // The new subscription flow gets a source tag; the older subscription screen gets
                // an empty one.
                val intent = if (AppPreferences.getInstance().isNewSubscriptionEnabled()) {
                    ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                        hostActivity,
                        "ttm_free_time_over",
                    )
                } else {
                    ActivityNavigator.getInstance().getSubscriptionIntent(hostActivity, "")
                }
                resultLauncher.launch(intent)
            },
            {},
            promptViewModel.getFreeGenerateLimit(),
        ).show(childFragmentManager, "OutOfTimesGenPopup")
    }

    private fun openLoadingActivity() {
        Intent(hostContext, TextToImageLoadingActivity::class.java).apply {
            // The loading screen gets the generation model, the current model name and the style
            // name under fixed keys. The result screen reuses those keys, so the two stay
            // consistent.
            val activityBundle = bundleOf()
            activityBundle.putParcelable(
                "ARG_MODEL_TEXT_TO_IMAGE",
                promptViewModel.getGenerateModel(),
            )
            activityBundle.putString("ARG_MODEL_NAME", promptViewModel.settingsStateFlow.value.model.name)
            activityBundle.putString("ARG_CATEGORY_INSPIRATION_NAME", promptViewModel.getStyleName())
            putExtras(activityBundle)

        }.also {
            startActivity(it)
        }
    }

    private fun openResultActivity(
        pathImage: String?,
        pathWaterMarked: String?,
        model: GenerateTextToImageModel,
    ) {
        // Paths may be null; they are passed through as they are together with the model and the
        // same name keys as the loading screen.
        Intent(hostActivity, UsTextToImageResultActivity::class.java).also { intent ->
            intent.putExtras(
                bundleOf(
                    "TEXT_TO_IMG_RESULT_PATH" to pathImage,
                    "TEXT_TO_IMG_RESULT_PATH_WATERMARK" to pathWaterMarked,
                    "ARG_MODEL_TEXT_TO_IMAGE" to model,
                    "ARG_MODEL_NAME" to promptViewModel.settingsStateFlow.value.model.name,
                    "ARG_CATEGORY_INSPIRATION_NAME" to promptViewModel.getStyleName(),
                ),
            )
            startActivity(intent)
        }
    }

    // hàm dùng để reset title về none hoặc lưu lại ratio vừa chọn
    private fun refreshRatioTitle() {
        val preferences = AppPreferences.getInstance()
        // Runs only while the reset flag is set and clears it at the end, so each request applies
        // once, on the next resume.
        if (preferences.isResetRatio()) {
            // reset về none
            promptViewModel.setStyleName("none")
            promptViewModel.resetData()

            // set UI theo ratio vừa được apply
            val ratio = promptViewModel.getSelectedRatio()
            binding.tvRatio.text = ratio?.getRatioTitle()

            preferences.setResetRatio(false)
        }
    }

    companion object
}
