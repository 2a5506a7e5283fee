/*
 * Shows a generated photo with its prompt, sized to a ratio read from intent extras into the view
 * model, and offers prompt copying, watermark removal, regeneration and standard or quality
 * download. Downloads go through processPhoto, which shows a loading dialog, waits 500 ms, asks
 * the view model to save the image and hands the outcome to onSaveResult, which opens the
 * save-success screen with the saved Uri. Premium state and AppPreferences flags decide banner,
 * watermark and download-button appearance, and refreshBannerAndWatermark reapplies them on every
 * resume and after a paywall purchase. Regenerated results arrive through viewModel.resultFlow,
 * collected only while the screen is resumed.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.result

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.OutpaintEvents
import banner.BannerAd
import banner.BannerAdConfig
import adconfig.AdPosition
import base.BaseActivity
import billing.PremiumManager
import com.elrino.artimindchatbox.classes.main.synevan.ui.save.SyneVanSaveSuccessActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.synevan.R
import com.elrino.artimindchatbox.R as AppR
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import databinding.FragmentResultPhotoOutpaintingBinding as OutPaintingResultBinding
import app.dialog.AdRewardDialog
import app.dialog.LoadingDialog
import app.dialog.MessageDialog
import app.dialog.NativeAdDialogFragment
import extensions.gone
import extensions.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model2.SyneVanScaleRatioSide
import app.utils2.copyToClipboard
import app.utils2.loadImageInto
import app.utils2.showToast

class SyneVanResultActivity : BaseActivity<OutPaintingResultBinding>() {
    /**
     * Dialogs are kept in fields so later calls can dismiss them; each show method replaces the
     * reference with a fresh instance.
     */
    private var rewardDialog: MessageDialog? = null
    private var loadingDialog: LoadingDialog? = null
    private var generatingDialog: NativeAdDialogFragment? = null

    /**
     * Set only by onSaveResult; while true, a back press finishes without asking.
     */
    private var saveSucceeded = false
    /**
     * Set just before the paywall opens for a quality download, so refreshBannerAndWatermark
     * processes the photo while it is true; the paywall callback clears it.
     */
    private var awaitingDownloadResult = false
    private val viewModel: SyneVanResultViewModel by viewModels {
        SyneVanResultViewModel.factory
    }

    /**
     * Being lazy, showRewardIcon is computed once at first show, so a later premium change does
     * not update the icon for this instance.
     */
    private val removeWatermarkDialog: AdRewardDialog by lazy {
        AdRewardDialog(
            context = this@SyneVanResultActivity,
            onPositiveButtonClick = {
                showAdsRewardBeforeRemoveWatermark()
            },
            onNegativeButtonClick = {},
            showRewardIcon = AppPreferences.getInstance().isRewardRemoveWatermarkExpand() && !PremiumManager.getInstance().isPremium(),
            adNativeId = "",
            owner = this@SyneVanResultActivity
        )
    }

    /**
     * Shown on back press when isTrialFree is false: the positive button saves the photo, the
     * negative one leaves the screen.
     */
    private val upgradeDialog: AdRewardDialog by lazy {
        val remoteConfig = AppPreferences.getInstance()
        val showTrialButton = remoteConfig.isRewardSaveExpand() && !PremiumManager.getInstance().isPremium()
        AdRewardDialog(
            context = this@SyneVanResultActivity,
            onPositiveButtonClick = {
                onSavePhoto()
            },
            onNegativeButtonClick = {
                this@SyneVanResultActivity.popBackStack()
            },
            title = this@SyneVanResultActivity.getString(R.string.save_dialog_title),
            description = this@SyneVanResultActivity.getString(R.string.save_dialog_message),
            positiveButtonText = this@SyneVanResultActivity.getString(R.string.save_dialog_positive),
            buttonText = this@SyneVanResultActivity.getString(
                R.string.save_dialog_negative
            ),
            showRewardIcon = showTrialButton,
            adNativeId = "",
            owner = this@SyneVanResultActivity,
            nativeAdEnabled = true
        )
    }

    /**
     * autoShow uses the same three-part condition that setupBanner and refreshBannerAndWatermark
     * use for ctlBanner visibility, so the ad and its container agree.
     */
    private val adBanner: BannerAd by lazy {
        val remoteConfig = AppPreferences.getInstance()

        val autoShow =
            remoteConfig.isRewardGenerateTtm() && !remoteConfig.isUsRegion() && !PremiumManager.getInstance().isPremium()

        BannerAd(
            activity = this@SyneVanResultActivity,
            lifecycleOwner = this@SyneVanResultActivity,
            config = BannerAdConfig(
                id = "ca-app-pub-0000000000000000/0000000000",
                autoShow = autoShow,
                enableWaterfall = true
            )
        )
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val paywallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If premium was bought, refreshBannerAndWatermark runs while awaitingDownloadResult
            // is still true, so the pending quality download starts from here.
            if (viewModel.isPremium()) {
                refreshBannerAndWatermark()
            }
            // Reset flag so subsequent returns do not replay the download action
            awaitingDownloadResult = false
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_result_photo_synevan
    }

    /**
     * Starts loading the three rewarded ads that the download, watermark and regenerate buttons
     * later show; initObserver logs the result-view event again on each emission.
     */
    override fun setupViews() {
        RewardAdManager.loadDownloadAd(this)
        RewardAdManager.loadWatermarkAd(this)
        RewardAdManager.loadRegenerateAd(this)
        OutpaintEvents.logOutpaintResultView()
    }

    override fun setupNavigation() {
        super.setupNavigation()
        setupInsetsListener()
        setHideNavBar(true)

        // The extras were read first (readIntentExtras), because refreshContent, initObserver and
        // the download handlers all read photoPath, prompt, ratio and ratioSide from the view
        // model; the listeners are set up next (setupListeners).
        refreshContent()
        initObserver()
        // Applies the banner visibility rule, then attaches the ad to frAds and requests it.
        setupBanner()
    }

    /**
     * Returning from the paywall, a reward ad or the save-success screen can change premium or
     * reward state, so the UI is recomputed here.
     */
    override fun onResume() {
        super.onResume()
        refreshBannerAndWatermark()
    }

    override fun setupListeners(): Unit = with(binding) {
        txtRationWatermark.isSelected = true
        textBtnDownload.isSelected = true
        // An always-enabled callback means the system back gesture never finishes directly; it
        // goes through the same checks as btnBack.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackAction()
            }
        })

        btnShare.setOnClickListener { onSharePhoto() }
        btnBack.setOnClickListener { handleBackAction() }
        txtPrompt.setOnClickListener { onSharePhoto() }
        btnTrialWatermark.setOnClickListener { onRemoveWatermark() }
        imgWatermark.setOnClickListener { onRemoveWatermark() }
        btnDownload.setOnClickListener { handleDownloadPhoto() }
        cslDownloadStandard.setOnClickListener { downloadPhotoStandard() }
        cslDownloadQuality.setOnClickListener { downloadPhotoQuality() }
    }

    /**
     * btnDownload triggers regeneration: the ratio name is logged first, then the regenerate ad is
     * shown with the request and the generating dialog passed as callbacks.
     */
    private fun handleDownloadPhoto() {
        trackRationDisplay()
        RewardAdManager.showRegenerateAd(
            this,
            { handleDownloadRequest() },
            { showGeneratingDialog() }
        )
    }

    private fun handleDownloadRequest(){
        // With no ratioSide extra the tap does nothing; onFailure is wrapped in runOnUiThread so
        // the view change happens on the main thread whatever thread calls it.
        viewModel.ratioSide?.let { ratio ->
            viewModel.regeneratePhoto(
                context = this@SyneVanResultActivity,
                filePath = viewModel.originalPath,
                ratioSide = ratio,
                onFailure = {
                    runOnUiThread {
                        showGenerateFailed()
                    }
                }
            )
        }
    }

    /**
     * Standard download always goes through a rewarded ad; the photo is saved in that ad's
     * callback.
     */
    private fun downloadPhotoStandard() {
        OutpaintEvents.logOutpaintResultDownloadStandardClick()
        showAdsForDownload()
    }

    private fun downloadPhotoQuality() {
        OutpaintEvents.logOutpaintResultDownloadQualityClick()
        // Premium users save directly; others go to the paywall, and the flag lets the download
        // resume after a purchase.
        if (viewModel.isPremium()) {
            viewModel.photoPath?.let { processPhoto(it) }
        } else {
            awaitingDownloadResult = true
            openPaywall("outpaint_result_btn_download_hd")
        }
    }

    private fun setupBanner() {
        binding.ctlBanner.visibility = if (AppPreferences.getInstance()
                .isRewardGenerateTtm() && !AppPreferences.getInstance()
                .isUsRegion() && !PremiumManager.getInstance().isPremium()
        ) View.VISIBLE else View.GONE
        adBanner.show(binding.frAds)
        adBanner.load(AdPosition.Request.create())
    }

    /**
     * Copies the text currently shown in txtPrompt, using the prompt_copied string as the
     * clipboard label.
     */
    private fun onSharePhoto() {
        val prompt = this@SyneVanResultActivity.getString(R.string.prompt_copied)
        copyToClipboard(
            label = prompt,
            text = binding.txtPrompt.text.toString()
        )
        showToast(R.string.prompt_copied)
    }

    private fun onRemoveWatermark() {
        if (viewModel.isTrialFree()) {
            openPaywall("outpanit_result_btn_remove_watermark")
        } else {
            showRemoveWatermarkDialog()
        }
    }

    /**
     * A null or blank path returns silently; when isTrialFree is false a rewarded ad must be
     * watched first, otherwise the photo is saved straight away.
     */
    private fun onSavePhoto() {
        val photoPath = viewModel.photoPath
        if (photoPath.isNullOrBlank()) {
            return
        }
        if (!viewModel.isTrialFree()) {
            showAdsForDownload()
        } else {
            processPhoto(photoPath)
        }
    }

    private fun handleBackAction() {
        // Order matters: an empty photo or a finished save exits first; the last two branches are
        // complements, so otherwise exactly one dialog appears.
        when {
            viewModel.isPhotoPathEmpty() || saveSucceeded -> popBackStack()
            viewModel.isTrialFree() -> showRewardDialog()
            !viewModel.isTrialFree() -> showUpgradeDialog()
        }
    }

    /**
     * Continue finishes the screen; cancel only closes the dialog.
     */
    private fun createRewardDialog(): MessageDialog {
        return MessageDialog(
            context = this@SyneVanResultActivity,
            message = getString(AppR.string.result_exit_message),
            onContinue = {
                this@SyneVanResultActivity.popBackStack()
            },
            onCancel = {
            }
        )
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on resume, so results emitted while
            // paused are handled on return.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.resultFlow.distinctUntilChanged().onEach { photo ->
                    delay(500)
                    dismissGeneratingDialog()
                    photo?.let {
                        binding.imgPhotoResult.isVisible = true
                        binding.imgPhotoResult.loadImageInto(photo.path)
                    }
                    OutpaintEvents.logOutpaintResultView()
                }.collect()
            }
        }
    }

    private fun dismissGeneratingDialog() {
        // Does nothing when no generating dialog was shown or it is not attached to the fragment
        // manager.
        if (generatingDialog?.isAdded == true) {
            generatingDialog?.dismiss()
        }
    }

    private fun processPhoto(photoPath: String) {
        showLoadingDialog()
        // The Handler posts to the main looper, so loadPhotoWithWatermark runs on the UI thread
        // 500 ms after the loading dialog appears.
        Handler(getMainLooper()).postDelayed({
            loadPhotoWithWatermark(photoPath)
        }, 500)
    }

    private fun loadPhotoWithWatermark(photoPath: String) {
        // The negation of canUseResult is passed next to the watermark drawable; the completion
        // callback closes the loading dialog before reporting the result.
        viewModel.downloadPhoto(
            this,
            photoPath,
            1024,
            !viewModel.canUseResult,
            R.drawable.ic_watermark_logo,
            { isSuccess, contentUri ->
                dismissLoadingDialog()
                onSaveResult(isSuccess, contentUri)
            },
            false
        )
    }

    private fun onSaveResult(isSuccess: Boolean, contentUri: Uri?) {
        // A null Uri counts as a failure even when isSuccess is true, and a failure resets
        // saveSucceeded so the next back press asks again.
        if (isSuccess && contentUri != null) {
            saveSucceeded = true
            showToast(R.string.save_photo_success)
            openSaveSuccess(contentUri)
        } else {
            saveSucceeded = false
            showToast(R.string.save_photo_failed)
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun refreshBannerAndWatermark() {
        // Watermark visibility here follows isPremium, while refreshContent uses canUseResult.
        binding.groupPhotoWatermark.isVisible = !viewModel.isPremium()
        binding.ctlBanner.isVisible =
            AppPreferences.getInstance().isRewardGenerateTtm() && !AppPreferences.getInstance()
                .isUsRegion() && !PremiumManager.getInstance().isPremium()
        updateDownloadOptions()

        // Process a download that was requested before opening the paywall
        if (awaitingDownloadResult) {
            viewModel.photoPath?.let { processPhoto(it) }
        }
        // Watermark already removed through a reward
        if (viewModel.rewardUnlocked) {
            binding.groupPhotoWatermark.isVisible = false
        }
    }

    override fun readIntentExtras() {
        viewModel.setPhotoPath(intent.getStringExtra("ARG_PHOTO_GENERATED"))
        viewModel.setPrompt(intent.getStringExtra("ARG_PHOTO_PROMPT"))
        // Android 13 (Tiramisu) and later use the typed getParcelable; older versions fall back to
        // the deprecated untyped call.
        viewModel.ratioSide = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("ARG_SCALE_VALUE", SyneVanScaleRatioSide::class.java)
        } else {
            @Suppress("DEPRECATION") intent.extras?.getParcelable<SyneVanScaleRatioSide>("ARG_SCALE_VALUE")
        }
        viewModel.setOriginalPath(intent.getStringExtra("ARG_PHOTO_PATH_ORIGIN"))
        // Missing ratio extras keep the view model's current width and height as defaults.
        viewModel.setRatio(
            intent.getIntExtra("ratioWidth", viewModel.ratioWidth),
            intent.getIntExtra("ratioHeight", viewModel.ratioHeight)
        )
    }

    /**
     * Fills the prompt, watermark, photo and its ratio from view-model state; the prompt group
     * shows only when both a photo and a non-empty prompt exist.
     */
    private fun refreshContent() = with(binding) {
        val hasPhoto = !viewModel.isPhotoPathEmpty()
        groupPrompt.isVisible = hasPhoto && viewModel.prompt.isNotEmpty()
        txtPrompt.text = viewModel.prompt
        groupPhotoWatermark.isVisible = !viewModel.canUseResult
        imgPhotoResult.isVisible = hasPhoto
        applyPhotoRatio(imgPhotoResult)
        // The !! is reached only when hasPhoto is true.
        if (hasPhoto) imgPhotoResult.loadImageInto(viewModel.photoPath!!)
        updateDownloadOptions()
    }

    /**
     * Cloning the current constraints first keeps every other constraint in ctlContent; only the
     * image's dimension ratio is replaced before applying back.
     */
    private fun applyPhotoRatio(imageView: ImageView) = with(imageView) {
        val set = ConstraintSet()
        set.clone(binding.ctlContent)
        set.setDimensionRatio(id, viewModel.ratioString)
        set.applyTo(binding.ctlContent)
    }

    private fun updateDownloadOptions() {
        // isTrialFree selects between the two button layouts.
        if (viewModel.isTrialFree()) updateQualityDownloadUi() else updateStandardDownloadUi()
    }

    /**
     * The quality option is made INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    private fun updateStandardDownloadUi() = with(binding) {
        val isEnabledEvent = !viewModel.isPremium() && AppPreferences.getInstance().isRewardSaveExpand()
        cslDownloadQuality.apply {
            visibility = View.INVISIBLE
        }
        when {
            viewModel.isPremium() -> {
                imgDownloadStantard.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_download_premium)
                }
                textBtnDownload.text = getString(R.string.download_premium)
            }
            isEnabledEvent -> {
                textBtnDownload.text = getString(R.string.download_reward)
                imgDownloadStantard.show()
            }
            else -> {
                textBtnDownload.text = getString(AppR.string.download_default)
                imgDownloadStantard.gone()
            }
        }
    }

    private fun updateQualityDownloadUi() = with(binding) {
        val isRewardEvent = !viewModel.isPremium() && AppPreferences.getInstance().isRewardDownloadPhotoOutpaintUs()
        val tintColor = ContextCompat.getColor(
            this@SyneVanResultActivity,
            R.color.download_quality_tint
        )

        // Only premium changes these two views; otherwise their current visibility is left as is.
        if (viewModel.isPremium()) {
            cslDownloadStandard.visibility = View.GONE
            imgDownloadQuality.visibility = View.VISIBLE
        }

        when {
            isRewardEvent -> {
                textBtnDownload.text = getString(R.string.download_reward)
                imgDownloadStantard.visibility = View.VISIBLE
            }

            else -> {
                textBtnDownload.text = getString(AppR.string.download_default)
                imgDownloadStantard.visibility = View.GONE
            }
        }
        // The tint is applied to the standard option in every case, including when it was just
        // hidden.
        cslDownloadStandard.backgroundTintList = ColorStateList.valueOf(tintColor)
    }

    private fun openPaywall(placement: String) {
        // Only the trial paywall receives the placement; the regular paywall gets an empty
        // placement.
        val intent = if (viewModel.isTrialFree()) ActivityNavigator.getInstance()
            .createTrialPaywallIntent(this, placement)
        else ActivityNavigator.getInstance().createPaywallIntent(this, "")
        paywallLauncher.launch(intent)
    }

    private fun showRemoveWatermarkDialog() {
        removeWatermarkDialog.show()
    }

    private fun showRewardDialog() {
        rewardDialog = createRewardDialog()
        rewardDialog?.show()
    }

    /**
     * Setting rewardUnlocked lets refreshBannerAndWatermark keep the watermark hidden on later
     * resumes, not just now.
     */
    private fun showAdsRewardBeforeRemoveWatermark() {
        RewardAdManager.showRemoveWatermarkReward(this@SyneVanResultActivity) {
            viewModel.rewardUnlocked = true
            binding.groupPhotoWatermark.isVisible = false
        }
    }

    private fun showAdsForDownload() {
        // The photo is processed only inside the reward callback; without a path nothing happens.
        RewardAdManager.showDownloadReward(this@SyneVanResultActivity) {
            viewModel.photoPath?.let { processPhoto(it) }
        }
    }

    private fun showLoadingDialog() {
        // A new dialog replaces the field each time, so dismissLoadingDialog closes only the most
        // recent one.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    private fun showGeneratingDialog() {
        generatingDialog = NativeAdDialogFragment()
        generatingDialog?.show(supportFragmentManager,"DialogGeneratingPhoto")
    }

    /**
     * Leaving this screen always just finishes the activity.
     */
    private fun popBackStack() {
        finish()
    }

    private fun showUpgradeDialog() {
        upgradeDialog.show()
    }

    /**
     * Each call posts its own hide, so two quick failures hide the notice two seconds after the
     * first.
     */
    private fun showGenerateFailed() {

        binding.tvGenerateFailed.visibility = View.VISIBLE

        // Hide the notice again after two seconds
        Handler(Looper.getMainLooper()).postDelayed({

            hideGenerateFailed()

        }, 2000)

    }

    private fun hideGenerateFailed() {

        binding.tvGenerateFailed.visibility = View.GONE

    }

    /**
     * Logs only when the launching intent carried a ratio display name.
     */
    private fun trackRationDisplay() {
        intent?.getStringExtra("ARG_RATION_DISPLAY_NAME")?.let {
            OutpaintEvents.logResultRegenGenerateClick(it)
        }
    }

    /**
     * The Uri travels as a string next to the ratio; this activity is not finished, so back from
     * the success screen returns here with saveSucceeded set.
     */
    private fun openSaveSuccess(contentUri: Uri) {

        val intent = Intent(this, SyneVanSaveSuccessActivity::class.java).apply {

            putExtras(bundleOf("resultUri" to contentUri.toString(), "ratioWidth" to viewModel.ratioWidth, "ratioHeight" to viewModel.ratioHeight))

        }

        startActivity(intent)
    }

    companion object
}
