/*
 * Lets the user crop a picked photo to a fixed aspect ratio, choose a style and start AI
 * generation. The generate click is routed through premium state, free-generation counting, reward
 * ads or a subscription popup. The photo comes from intent extras or the view model's picked
 * photo, is decoded and EXIF-rotated into the crop view, and the chosen ratio is kept both in
 * PhotoManager's ratio and in the view model's aspect ratio. Before generating,
 * saveImageCropBitmap stores the cropped bitmap in PhotoManager and in a cache file whose path
 * becomes previewPath; then the flow either opens the loading screen or waits for an ad callback
 * that calls handleGenerateResult. The flags pendingNavigation, waitingForSubscription and
 * needRefresh coordinate the launcher callbacks, ad callbacks and onResume, and binding must be
 * inflated in onInitialize before any method that touches views runs.
 */
package com.elrino.artimindchatbox.classes.us.generate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.elvalia.croppylib.aspectratio.AspectRatio as AspectRatioType
import app.briraria.BriraRiaDialogFragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.generate.GeneratePhotoViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elvalia.croppylib.state.CropFragmentViewState
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.CacheFiles
import app.ads.reward.RewardAdManager
import app.ads.reward.gradientColors
import app.ads.reward.loadUrl
import app.ads.reward.setGradientBackground
import com.elvalia.croppylib.main.CropRequest
import com.elvalia.croppylib.util.file.CropConfig
import com.elvalia.croppylib.util.file.CropFileProvider
import cropper.CropOptions
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CropResultBinding as UsGeneratePhotoBinding
import app.analytics.PhotoStyleEvents
import app.analytics.PregenEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import billing.PurchaseListener as DownloadListener
import notification2.NotificationScheduler
import app.ai.EditorScreen
import app.ai.ModelStore
import app.ai.PhotoManager
import billing.PremiumManager
import app.dialog4.AdRemovalDialog
import dialogs.UpgradeDialogFragment
import app.utils.BitmapUtils
import app.utils.ImageUploadHelper
import extensions.show

@AndroidEntryPoint
class UsGeneratePhotoActivity : UsGeneratePhotoActivityBase<Any>() {
    /**
     * Tag for the Log.i call made when the restore-times notification is rescheduled.
     */
    private val logTag = "GeneratePhotoActivity"
    /**
     * Inflated in onInitialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UsGeneratePhotoBinding

    /** Data */
    private val viewModel: GeneratePhotoViewModel by viewModels()

    /**
     * Read from the intent bundle in readIntentExtras, defaulting to CropOptions() when absent;
     * its skip, back and finish flags decide whether the activity closes when there is no source
     * image.
     */
    private lateinit var cropImageOptions: CropOptions

    /**
     * Source image URI, taken from the intent extra or set as a side effect of loadSourceImage
     * from the picked photo; setupCropView builds the crop request from it.
     */
    private var imageUri: Uri? = null
    /**
     * Restored from saved instance state under "bundle_key_tmp_uri".
     */
    private var tmpUri: Uri? = null

    /**
     * Passed as the request code of the CropRequest built in setupCropView.
     */
    private val cropRequestCode = 102

    /**
     * Filled by setupViews in the fixed order FREE, 1:1, 4:5, 9:16, 2:3; the ratio click handlers
     * and the cropResult fallback index positions 1 to 3 directly, so that order must be kept.
     */
    private val ratioList = ArrayList<RatioModel>()
    /**
     * Last analytics source passed to openSubscriptionPopup.
     */
    private var popupSource = ""
    /**
     * Style id from the intent bundle; when set, back opens home before finishing and a COMPLETED
     * task status reloads this style from the database.
     */
    private var styleId: String? = null
    /**
     * Read from the intent extras; chooses in setupViews between applying the 2:3 crop and only
     * highlighting the current ratio.
     */
    private var regenerateWithOtherStyle = false
    /**
     * Set after the loading screen is started, so the next onResume re-syncs the style model and
     * UI once and then clears it.
     */
    private var needRefresh = false
    /**
     * Set just before handleGenerateResult by the ad paths; handleGenerateResult does nothing
     * unless it is set and clears it afterwards.
     */
    private var pendingNavigation = false
    /**
     * Set only when the generate click opens the subscription popup; the subscription result goes
     * on to the loading screen only when this is set, and every result resets it.
     */
    private var waitingForSubscription = false
    /**
     * When true, back, change photo, generate and style clicks are ignored.
     */
    private var isLocked = false

    private val changePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A new photo was picked: reload it into the crop view
            if (result.resultCode == 999) {
                // syncPhoto must run first because loadSourceImage reads pickedPhoto from uiState;
                // the stored aspect ratio is then reapplied so the new bitmap keeps the selected
                // crop shape.
                viewModel.syncPhoto()
                loadSourceImage()
                binding.cropView.setAspectRatio(viewModel.uiState.value.aspectRatioSelected)
            }
        }
    /**
     * The result code is not checked; premium state is read directly. A purchase started from the
     * generate click (waitingForSubscription true) goes on to the loading screen, while one
     * started from the countdown banner does not.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumStateManager.getInstance().isPremium()) {
                if (waitingForSubscription) {
                    navigateToLoadingScreen()
                }
            }
            waitingForSubscription = false
        }

    /**
     * Takes the last path segment and drops the text after its last dot, e.g.
     * "/pics/cat.photo.jpg" gives "cat.photo"; a segment with no dot is returned whole and an
     * empty path gives "".
     */
    private fun getFileNameWithoutExtension(path: String): String {
        if (path.isEmpty()) return ""
        return path.substringAfterLast("/").substringBeforeLast(".")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading extras here can call loadSourceImage and setupCropView, which use binding and
        // the view model.
        readIntentExtras(savedInstanceState)
        // The back click is logged even when locked; when locked the press is swallowed, otherwise
        // the activity finishes, after opening home if it was started for a specific style.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhotoStyleEvents.logPregenBackClick()
                if (isLocked) return
                if (styleId != null) {
                    ActivityNavigator.getInstance().openHome(this@UsGeneratePhotoActivity)
                }
                finish()
            }
        })
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        // The reused activity re-syncs the picked photo from the view model and reloads it into
        // the crop view.
        super.onNewIntent(intent)
        viewModel.syncPhoto()
        loadSourceImage()
    }

    /**
     * Returns quietly when no photo is picked; any exception from decoding or rotation is printed
     * and the crop view keeps its previous bitmap. It also updates imageUri as a side effect.
     */
    private fun loadSourceImage() {
        try {
            val photo = viewModel.uiState.value.pickedPhoto ?: return
            imageUri = photo.getImageUri()
            val rawBitmap = BitmapUtils.decodeUri(imageUri!!, this)
            // The EXIF rotation is read from picturePath, with a null path passed as an empty
            // string; a rotation of 0 leaves the decoded bitmap as is.
            val rotationDegrees = BitmapUtils.getExifRotation(photo.picturePath ?: "")
            val rotatedBitmap = if (rotationDegrees != 0f) {
                BitmapUtils.rotateBitmap(rawBitmap, rotationDegrees)
            } else {
                rawBitmap
            }
            binding.cropView.setBitmap(rotatedBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Premium users see no reward badge, VIP badge or countdown banner.
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.imgReward.isVisible = false
            binding.imgVip.isVisible = false
            binding.layoutCountdown.root.isVisible = false
        }
        // Runs when returning from the loading screen, so a style changed there is shown here.
        if (needRefresh) {
            viewModel.syncStyleModel()
            updateStyleUi()
            needRefresh = false
        }
        // Runs after the refresh, so the reward icon is shown again even if updateStyleUi just hid
        // it.
        if (isOutOfFreeTimes()) {
            binding.imgReward.show()
        }
    }

    /**
     * Stores the analytics source and launches through subscriptionLauncher so the purchase result
     * reaches its callback.
     */
    private fun openSubscriptionPopup(trigger: String, popupSource: String) {
        this.popupSource = popupSource
        val intent =
            ActivityNavigator.getInstance().createSubscriptionPopupIntent(this, trigger)
        subscriptionLauncher.launch(intent)
    }

    private fun logGenerateClick(isAds: Boolean) {
        // The style keys are added only when a style is selected; both carry the same name.
        val params = Bundle().apply {
            putString("ads_view_require", if (isAds) "Yes" else "No")
            putString("prompt", "")
            val selectedStyle = viewModel.uiState.value.selectedStyle
            if (selectedStyle != null) {
                putString("style", selectedStyle.name)
                putString("original_style", selectedStyle.name)
            }
            putString("image_input", "Yes")
        }
        AnalyticsLogger.logEventWithBundle("ai_generate_click", params)
    }

    private fun trackStyleSelected(selectedStyle: StyleModel?) {
        if (selectedStyle == null) return
        // Uses the view model's stored position, falling back to ModelStore.selectedIndex; when
        // both are null, or the style is null, no event is logged.
        val styleIndex = (viewModel.uiState.value.selectedStylePosition ?: ModelStore.selectedIndex)
            ?: return
        PregenEvents.logPregenGenerateClick(
            selectedStyle = selectedStyle,
            index = styleIndex,
            ratioSize = PhotoManager.getInstance().ratio
        )
    }

    private fun openChangePhoto() {
        AnalyticsLogger.logEvent("pregen_change_photo_click")
        val photoManager = PhotoManager.getInstance()
        // The shared PhotoManager screen is set before the picker opens, and its result comes back
        // through changePhotoLauncher.
        photoManager.screen = EditorScreen.AI_GENERATOR
        val intent = ActivityNavigator.getInstance().createAiSelectionIntent(this).apply {
            putExtras(
                bundleOf(
                    "from_screen" to "pregen"
                )
            )
        }
        changePhotoLauncher.launch(intent)
    }

    private fun showRemoveAdsBottomSheet() {
        // On watch ad, the crop is saved and generation started in a coroutine, but
        // pendingNavigation and handleGenerateResult run right after launching it, not after it
        // finishes, so the task may not be finished yet and the loading screen is opened instead
        // of the result.
        AdRemovalDialog(
            myContext = this,
            onWatchAd = {
                logGenerateClick(true)
                lifecycleScope.launch(Dispatchers.Default) {
                    // Runs on Default; generatePhoto is then called on Main.
                    saveImageCropBitmap()
                    withContext(Dispatchers.Main) {
                        viewModel.generatePhoto(this@UsGeneratePhotoActivity)
                    }
                }
                pendingNavigation = true
                handleGenerateResult()
            },
            onRemoveAds = {
                openSubscriptionPopup(
                    "TRIGGER_AT_REMOVE_AD_PREGEN",
                    "popup_sub_screen_photo_btn_remove_ads"
                )
            }
        ).show()
    }

    private fun observeLoadingDataFromRemote() {
        // Collected in lifecycleScope while the activity lives; statuses not listed below leave
        // the UI unchanged.
        viewModel.taskStatusFlow.onEach {
            when (it) {
                // While processing, generate and style clicks are disabled and the loading overlay
                // is shown.
                TaskStatus.PROCESSING -> {
                    binding.btnGenerate.isEnabled = false
                    binding.btnGenerate.setBackgroundResource(R.drawable.bg_generate_disabled)
                    binding.imgStyle.isEnabled = false
                    binding.btnRetry.isVisible = false
                    binding.layoutLoading.isVisible = true
                }

                TaskStatus.COMPLETED -> {
                    binding.btnGenerate.setBackgroundResource(R.drawable.bg_generate_enabled)
                    binding.btnGenerate.isEnabled = true
                    binding.imgStyle.isEnabled = true
                    binding.btnRetry.isVisible = false
                    binding.layoutLoading.isVisible = false
                    // With a style id from the intent, the style is reloaded from the database
                    // after completion and shown.
                    styleId?.let { id ->
                        viewModel.getStyleModelFromDB(id) {
                            viewModel.updateSelectedStyle(it)
                            updateStyleUi()
                        }
                    }
                }

                // On error generation stays disabled and the retry button appears; retry refetches
                // data from the API.
                TaskStatus.ERROR -> {
                    binding.btnGenerate.setBackgroundResource(R.drawable.bg_generate_disabled)
                    binding.btnGenerate.isEnabled = false
                    binding.imgStyle.isEnabled = false
                    binding.btnRetry.isVisible = true
                    binding.layoutLoading.isVisible = false
                }

                else -> {
                    // Do nothing
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onInitialize() {
        super.onInitialize()
        // The binding must be inflated and set as content before observers and views that use it
        // are set up.
        binding = UsGeneratePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The style id is read from the same nested bundle that carries the crop source.
        styleId = intent.extras?.getBundle("CROP_IMAGE_EXTRA_BUNDLE")?.getString("KEY_STYLE_ID")
        setFullScreen(true)
        observeLoadingDataFromRemote()
        updateStyleUi()
        setupViews()
        AnalyticsLogger.logEvent("pregen_view")
        AnalyticsLogger.logEvent("ai_generate_view")
        RewardAdManager.requestGenerateAd(this)
        // Any successful premium purchase reported to this listener opens the loading screen,
        // whatever the id or path; errors and cancels do nothing.
        PremiumManager.getInstance().addListener(object : DownloadListener {
            override fun onSuccess(id: String, filePath: String) {
                navigateToLoadingScreen()
            }

            override fun onError(message: String) {

            }

            override fun onCancel() {

            }

        })
    }

    /**
     * False for premium users and when generation limits are off; true only when a positive limit
     * is set and the limit-reached flag is on, e.g. generateTimes 0 gives false even with the flag
     * set.
     */
    private fun isOutOfFreeTimes(): Boolean {
        if (PremiumStateManager.getInstance().isPremium()) return false
        val prefs = AppPreferences.getInstance()
        if (!prefs.isGenEnable) {
            return false
        }
        if (prefs.generateTimes > 0 && prefs.isGenerateLimitReached) {
            return true
        } else {
            return false
        }
    }

    private fun updateStyleUi() {
        // The thumbnail is taken from the style's thumbnails map under "key"; with no such entry
        // the current image stays.
        val thumbnailUrl = viewModel.uiState.value.selectedStyle?.thumbnails?.get("key")
        if (thumbnailUrl != null) {
            binding.imgStyle.loadUrl(thumbnailUrl)
        }
        binding.imgVip.isVisible = viewModel.isPremiumStyle()
        // The reward badge shows only for a non-premium user with reward generation on, free uses
        // left and a non-premium style.
        if (!isOutOfFreeTimes()
            && !PremiumStateManager.getInstance().isPremium()
            && AppPreferences.getInstance().isRewardGen
        ) {
            binding.imgReward.isVisible = !viewModel.isPremiumStyle()
        } else {
            binding.imgReward.isVisible = false
        }
    }

    private fun setupCropView(uri: Uri) {
        // The request lists only the free ratio; the actual shape is set afterwards through
        // applyRatioToCrop, and the destination file comes from CropFileProvider.
        val cropEngineConfig = CropRequest.Custom(
            source = uri,
            destination = Uri.fromFile(
                CropFileProvider.createCropFile(
                    CropConfig.getInstance(),
                    application.applicationContext
                )
            ),
            requestCode = cropRequestCode,
            aspectRatios = listOf(AspectRatioType.ASPECT_FREE)
        )
        packageName
        viewModel.setCropRequest(cropEngineConfig, application)
        // The crop rect on the original bitmap is pushed to the view model both on init and on
        // every change.
        binding.cropView.setOnInitialized {
            viewModel.updateCropRect(binding.cropView.cropSizeOriginal)
        }

        binding.cropView.setObserveCropRectOnOriginalBitmapChanged {
            viewModel.updateCropRect(binding.cropView.cropSizeOriginal)
        }

        viewModel.cropUiState.observe(this) {
            renderViewState(it)

        }
        // A new crop result replaces the bitmap and reapplies the ratio matching PhotoManager's
        // ratio; a ratio not in ratioList falls back to ratioList[1], which is 1:1, so ratioList
        // must already be filled by setupViews.
        viewModel.cropResult.observe(this) {
            binding.cropView.setBitmap(it.bitmap)
            var ratioSelected =
                ratioList.find { it1 -> it1.ratio == PhotoManager.getInstance().ratio }
            if (ratioSelected == null) {
                ratioSelected = ratioList[1]
            }
            applyRatioToCrop(ratioSelected)

        }
    }

    /**
     * Premium styles skip counting. Otherwise usedAfter is the count after this generation and is
     * stored only while free uses remain.
     */
    private suspend fun saveImageCropBitmap() = withContext(Dispatchers.Default) {
        if (!viewModel.isPremiumStyle()) {
            val prefs = AppPreferences.getInstance()
            val usedAfter = prefs.generateCount + 1

            if (!isOutOfFreeTimes()) {
                prefs.setGenerateCount(usedAfter)
            }

            // Schedule the restore-times notification once the free limit is reached
            if (!PremiumStateManager.getInstance().isPremium()
                && prefs.generateTimes > 0
                && usedAfter >= prefs.generateTimes
            ) {
                val notificationScheduler = NotificationScheduler.create(this@UsGeneratePhotoActivity)
                Log.i(logTag, "cropImage: cancelNotificationRestoreGenTimes")
                notificationScheduler.cancelNotification()
                notificationScheduler.scheduleNotificationAlarm("NOTIFICATION_RESTORE_GENERATE_TIMES")
            }
        }
        // The crop is read from the crop view and shared through PhotoManager before being written
        // to the cache.
        val croppedBitmap = binding.cropView.getCroppedData().bitmap
        PhotoManager.getInstance().setBitmap(croppedBitmap)
        saveCroppedBitmap(croppedBitmap)
    }

    /**
     * Save the cropped bitmap to file using new filename pattern:
     * {original_filename}_cropped_{ratio}
     */
    private fun saveCroppedBitmap(croppedBitmap: Bitmap?) {
        // A null bitmap or no picked photo leaves previewPath unchanged; a failed save sets it to
        // null, and a null picturePath gives a name starting with "_cropped_".
        if (croppedBitmap == null) return

        val photo = viewModel.uiState.value.pickedPhoto ?: return
        val ratioSuffix = PhotoManager.getInstance().ratio.toString()
        val outputFile = saveBitmapToFile(
            this@UsGeneratePhotoActivity,
            croppedBitmap,
            "${getFileNameWithoutExtension(photo.picturePath ?: "")}_cropped_${ratioSuffix}"
        )
        PhotoManager.getInstance().previewPath = outputFile
    }

    /**
     * The state is not read; this only flushes pending binding changes.
     */
    private fun renderViewState(state: CropFragmentViewState) {
        binding.executePendingBindings()
    }

    private fun setupViews() {
        ratioList.add(RatioModel(false, RatioEnum.RATIO_FREE, false))
        ratioList.add(RatioModel(true, RatioEnum.RATIO_1_1, false))
        ratioList.add(RatioModel(true, RatioEnum.RATIO_4_5, false))
        ratioList.add(RatioModel(true, RatioEnum.RATIO_9_16, false))
        ratioList.add(RatioModel(true, RatioEnum.RATIO_2_3, false))

        binding.btnChangePhoto.setOnClickListener {
            if (isLocked) {
                return@setOnClickListener
            } else {
                openChangePhoto()
            }
        }
        // The countdown banner is wired only while a countdown is running and is hidden otherwise.
        if (CountDownTimeManager.isCountDownRunning()) {
            CountDownTimeManager().apply {
                setListener(object : CountDownTimeManager.CountDownListener {
                    override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                        // Each digit view gets the first or last character of the two-character
                        // strings, e.g. "07" gives 0 and 7; a one-character string puts the same
                        // digit in both.
                        binding.layoutCountdown.tvMinuteTens.text =
                            minutesUntilFinish.first().toString()
                        binding.layoutCountdown.tvMinuteUnits.text =
                            minutesUntilFinish.last().toString()
                        binding.layoutCountdown.tvSecondTens.text =
                            secondsUntilFinish.first().toString()
                        binding.layoutCountdown.tvSecondUnits.text =
                            secondsUntilFinish.last().toString()
                    }

                    override fun onFinish() {
                        binding.layoutCountdown.clRoot.isVisible = false
                    }
                })
                // The timer follows this activity's lifecycle.
                observeLifecycle(this@UsGeneratePhotoActivity.lifecycle)
            }

            binding.layoutCountdown.clRoot.setGradientBackground(gradientColors)
            // The banner opens the subscription popup without setting waitingForSubscription, so a
            // purchase here does not start generation.
            binding.layoutCountdown.clRoot.setOnClickListener {
                val intent = ActivityNavigator.getInstance()
                    .createSubscriptionPopupIntent(
                        this@UsGeneratePhotoActivity,
                        "banner_countdown"
                    )
                subscriptionLauncher.launch(intent)
            }
        } else {
            binding.layoutCountdown.clRoot.isVisible = false
        }
        // Every setup starts at 2:3 in both the highlight and PhotoManager's ratio.
        highlightRatioView(binding.rbCrop23)

        PhotoManager.getInstance().ratio = RatioEnum.RATIO_2_3
        if (!regenerateWithOtherStyle) {
            val ratio2_3 = ratioList.find { it.ratio == RatioEnum.RATIO_2_3 }
            if (ratio2_3 != null) {
                applyRatioToCrop(ratio2_3)
            }
        } else {
            selectCurrentRatio()
        }

        // These handlers use list positions 1 to 3 (1:1, 4:5, 9:16); 2:3 is found by search, so
        // the crop view, view model and PhotoManager's ratio stay in step.
        binding.rbCrop11.setOnClickListener {
            highlightRatioView(binding.rbCrop11)
            applyRatioToCrop(ratioList[1])
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_1_1
        }
        binding.rbCrop45.setOnClickListener {
            highlightRatioView(binding.rbCrop45)
            applyRatioToCrop(ratioList[2])
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_4_5
        }
        binding.rbCrop916.setOnClickListener {
            highlightRatioView(binding.rbCrop916)
            applyRatioToCrop(ratioList[3])
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_9_16
        }
        binding.rbCrop23.setOnClickListener {
            highlightRatioView(binding.rbCrop23)
            val ratio2_3 = ratioList.find { it.ratio == RatioEnum.RATIO_2_3 }
            if (ratio2_3 != null) {
                applyRatioToCrop(ratio2_3)
            }
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_2_3
        }

        // UI Interactions
        binding.btnGenerate.setOnClickListener {
            if (isLocked) {
                return@setOnClickListener
            }
            // Without network only a toast is shown and nothing is counted or tracked.
            if (!ImageUploadHelper.isNetworkConnected(this)) {
                Toast.makeText(
                    this,
                    com.main.coreai.R.string.no_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                trackStyleSelected(viewModel.uiState.value.selectedStyle)
                // A premium style goes straight to the loading screen; the subscription step is
                // handled elsewhere.
                if (viewModel.isPremiumStyle()) {
                    logGenerateClick(false)
                    navigateToLoadingScreen()
                } else {
                    if (PremiumStateManager.getInstance().isPremium()) {
                        navigateToLoadingScreen()
                    } else {
                        // Non-premium users with reward generation on get the ad flow; with it
                        // off, the subscription popup opens and a purchase then continues to
                        // loading.
                        if (AppPreferences.getInstance().isRewardGen) {
                            logGenerateClick(true)
                            // Out of free uses, the upgrade dialog offers the subscription and
                            // marks that a purchase should continue to generation.
                            if (isOutOfFreeTimes()) {
                                val dialog = UpgradeDialogFragment.create(
                                    {
                                        waitingForSubscription = true
                                        openSubscriptionPopup(
                                            "TRIGGER_AT_GENERATE_PREGEN",
                                            "popup_sub_screen_photo_btn_generate"
                                        )
                                    },
                                    {}
                                )
                                dialog.show(supportFragmentManager, "OutOfTimesGenPopup")
                            } else {
                                // When an ad-backed generation is allowed, cropping and generation
                                // start at once while the ad shows; earning the reward and
                                // skipping both continue the same way, otherwise the remove-ads
                                // sheet opens.
                                if (RewardAdManager.isGenerateCountAllowed()) {
                                    lifecycleScope.launch {
                                        saveImageCropBitmap()
                                        viewModel.generatePhoto(this@UsGeneratePhotoActivity)
                                    }
                                    RewardAdManager.tryShowGenerateAd(
                                        activity = this@UsGeneratePhotoActivity,
                                        onRewardEarned = {
                                            pendingNavigation = true
                                            handleGenerateResult()
                                        },
                                        onSkipped = {
                                            pendingNavigation = true
                                            handleGenerateResult()
                                        }
                                    )
                                } else {
                                    showRemoveAdsBottomSheet()
                                }
                            }
                        } else {
                            waitingForSubscription = true
                            openSubscriptionPopup(
                                "screen_generate_photo_btn_generate",
                                "popup_sub_screen_photo_btn_generate"
                            )
                        }
                    }
                }
            }
        }

        binding.btnRetry.setOnClickListener {
            viewModel.getAlleDorDataFromApi()
        }

        binding.imgStyle.setOnClickListener {
            if (isLocked) return@setOnClickListener
            AnalyticsLogger.logEvent("pregen_template_click")
            PregenEvents.logPregenStyleClick(viewModel.uiState.value.selectedStyle)
            // Picking a style updates the selection and position in the view model, persists it,
            // closes the sheet and refreshes the badges.
            val bottomSheet = BriraRiaDialogFragment().apply {
                styleCallback = { style, pos ->
                    PregenEvents.logPregenBriraRiaClick(style)
                    viewModel.updateSelectedStyle(style)
                    viewModel.updateSelectedStylePosition(pos)
                    viewModel.saveSelectedStyle(style)
                    dismiss()
                    updateStyleUi()
                }
            }
            bottomSheet.show(supportFragmentManager, "BriraRiaDialogFragment")
        }

        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Only the highlight changes, not the crop shape; ratios without a button leave the highlights
     * as they were.
     */
    private fun selectCurrentRatio() {
        when (PhotoManager.getInstance().ratio) {
            RatioEnum.RATIO_2_3 -> highlightRatioView(binding.rbCrop23)
            RatioEnum.RATIO_4_5 -> highlightRatioView(binding.rbCrop45)
            RatioEnum.RATIO_1_1 -> highlightRatioView(binding.rbCrop11)
            RatioEnum.RATIO_9_16 -> highlightRatioView(binding.rbCrop916)
            else -> {}
        }
    }

    /**
     * All four buttons are reset first so exactly one looks selected.
     */
    private fun highlightRatioView(selected: View) {
        binding.rbCrop11.setBackgroundResource(com.main.coreai.R.drawable.bg_ratio_unselected)
        binding.rbCrop45.setBackgroundResource(com.main.coreai.R.drawable.bg_ratio_unselected)
        binding.rbCrop916.setBackgroundResource(com.main.coreai.R.drawable.bg_ratio_unselected)
        binding.rbCrop23.setBackgroundResource(com.main.coreai.R.drawable.bg_ratio_unselected)
        selected.setBackgroundResource(R.drawable.bg_ratio_selected)
    }

    /**
     * Maps the app ratio to the crop library's ratio, applying it to the view and recording it in
     * the view model so changePhotoLauncher can reapply it; RATIO_FREE and unlisted ratios leave
     * the crop unchanged.
     */
    private fun applyRatioToCrop(ratioModel: RatioModel) {
        when (ratioModel.ratio) {
            RatioEnum.RATIO_2_3 -> {
                val aspectRatio = AspectRatioType.ASPECT_PIN_POST
                binding.cropView.setAspectRatio(aspectRatio)
                viewModel.updateAspectRatio(aspectRatio)
            }

            RatioEnum.RATIO_4_5 -> {
                val aspectRatio = AspectRatioType.ASPECT_INS_4_5
                binding.cropView.setAspectRatio(aspectRatio)
                viewModel.updateAspectRatio(aspectRatio)
            }

            RatioEnum.RATIO_1_1 -> {
                val aspectRatio = AspectRatioType.ASPECT_INS_1_1
                binding.cropView.setAspectRatio(aspectRatio)
                viewModel.updateAspectRatio(aspectRatio)
            }

            RatioEnum.RATIO_9_16 -> {
                val aspectRatio = AspectRatioType.ASPECT_9_16
                binding.cropView.setAspectRatio(aspectRatio)
                viewModel.updateAspectRatio(aspectRatio)
            }

            RatioEnum.RATIO_16_9 -> {
                val aspectRatio = AspectRatioType.ASPECT_16_9
                binding.cropView.setAspectRatio(aspectRatio)
                viewModel.updateAspectRatio(aspectRatio)
            }

            else -> {}
        }
    }

    /**
     * Does nothing unless an ad path set pendingNavigation.
     */
    private fun handleGenerateResult() {
        if (!pendingNavigation) return
        // A finished task opens the result screen with the error code, ratio label, preview path
        // and NSFW flag, finishing this activity; legacyResult is true only when an error code
        // exists. Otherwise retry is cancelled and the loading screen takes over.
        if (viewModel.isTaskFinished()) {
            ActivityNavigator.getInstance().openGenerateResult(
                this@UsGeneratePhotoActivity,
                bundleOf(
                    "style_locked" to false,
                    "key_error_code_generate" to viewModel.errorCode,
                    "ratio_size" to viewModel.ratioLabel(),
                    "PATH" to PhotoManager.getInstance().previewPath,
                    "is_not_save_for_work" to viewModel.isNsfw
                ),
                finishSource = true,
                styleLocked = viewModel.isPremiumStyle(),
                legacyResult =
                    viewModel.errorCode != null
            )
        } else {
            viewModel.cancelRetry()
            navigateToLoadingScreen()
        }
        // The flag is cleared and the view model's generation cancelled in both branches, after
        // navigation has been started.
        pendingNavigation = false
        viewModel.cancelGeneration()
    }

    private fun navigateToLoadingScreen() {
        // The crop is saved first so PhotoManager's bitmap and previewPath are current before the
        // loading screen starts, and the retry counters travel with the intent.
        lifecycleScope.launch {
            saveImageCropBitmap()
            val intentToGenerateResult =
                ActivityNavigator.getInstance().createLoadingIntent(this@UsGeneratePhotoActivity)
                    .apply {
                        putExtra("PROMPT", "")
                        putExtra("CURRENT_TIME_GEN_FAIL", viewModel.retryCount)
                        putExtra(
                            "CURRENT_REGEN_TIMES_STYLE_ERROR",
                            viewModel.retry503Count
                        )
                    }
            startActivity(intentToGenerateResult)
            needRefresh = true
        }
    }

    /**
     * With no source URI in the bundle, loadSourceImage falls back to the picked photo and may set
     * imageUri; any URI found then sets up the crop view.
     */
    private fun readIntentExtras(savedInstanceState: Bundle?) {
        regenerateWithOtherStyle =
            intent.extras?.getBoolean("REGENERATE_WITH_OTHER_STYLE") ?: false

        val args = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        imageUri = args?.getParcelable("CROP_IMAGE_EXTRA_SOURCE")
        cropImageOptions = args?.getParcelable("CROP_IMAGE_EXTRA_OPTIONS") ?: CropOptions()


        if (imageUri == null) {
            loadSourceImage()
        }

        imageUri?.let { setupCropView(it) }

        // On a fresh start with no usable URI and cropping not skipped, allowing back with
        // finish-on-exit returns early, neither flag finishes the activity, and mixed flags carry
        // on.
        if (savedInstanceState == null) {
            if (imageUri == null || imageUri == Uri.EMPTY) {
                if (!cropImageOptions.isSkipCrop) {
                    if (cropImageOptions.isAllowBack && cropImageOptions.isFinishOnExit) {
                        return
                    }
                    if (!cropImageOptions.isAllowBack && !cropImageOptions.isFinishOnExit) {
                        finish()
                    }
                }
            } else {
                setupCropView(imageUri!!)
            }
        } else {
            // On recreation only the temporary URI string is restored.
            tmpUri = savedInstanceState.getString("bundle_key_tmp_uri")?.toUri()
        }
    }

    /**
     * Save cropped bitmap to file using CacheFiles, replacing an already cached file
     * @param context Android application context
     * @param bitmap The cropped bitmap to save
     * @param outputFileName The desired output filename (without extension)
     * @return Path to the saved file, or null if save fails
     */
    private fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        outputFileName: String
    ): String? {
        // A file with the same name, meaning the same photo and ratio, is removed so the current
        // crop is written. The path assumes the ".jpg" extension.
        if (CacheFiles.hasImageFile(context, outputFileName)) {
            // The boolean result of delete is not checked.
            java.io.File("${CacheFiles.getImageCacheDir(context)}/$outputFileName.jpg").delete()
        }

        val outputFile =
            CacheFiles.saveCroppedImage(context, bitmap, outputFileName)

        // Null when CacheFiles cannot save the image.
        return outputFile?.absolutePath
    }

}
