/*
 * Shows a saved photo or video result and lets the user share it, pick another style to generate
 * again, or go home, alongside a native ad, a countdown banner and a rating prompt. onCreate reads
 * the intent extras first (photo or video flag, template name, media URI), then setupContent
 * builds the preview and banners, setupListeners wires the buttons, and observeViewModel feeds
 * style lists into the lazily built StyleAdapter. Video pause, click, prepare and completion
 * handlers all read and write currentVideoPosition, so playback resumes where it stopped. Picking
 * a style from the adapter or from BriraRiaDialogFragment stores it in PhotoManager and the view
 * model and opens the AI selection screen. Whatever result that screen returns sends the user home
 * and closes this screen.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.StyleAdapter
import admodel.AdLoadedResult
import admodel.NativeAd
import interstitial.InterstitialAdCallback
import interstitial.InterstitialAdManager
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.briraria.BriraRiaDialogFragment
import app.config.AppConfig
import app.databinding2.MainScreenBase
import extensions.hide
import extensions.show
import app.utils.AppPrefs
import app.utils.BitmapUtils
import app.utils.ImageUploadHelper
import app.utils.ReviewHelper
import app.analytics.PhotoStyleEvents
import app.analytics.SaveEvents
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground
import app.ads.reward.shareBitmapToApp
import app.ads.reward.shareBitmapToChooser
import app.ads.reward.shareBitmapToInstagram
import app.ads.reward.shareBitmapToTikTok
import app.ads.reward.shareBitmapToTwitter
import app.ads.reward.shareUriToApp
import app.ads.reward.shareUriToFacebook
import app.ads.reward.shareUriToFacebookWithDefaultHashtag
import app.ads.reward.shareUriToInstagram
import app.ads.reward.shareUriToTikTok
import app.ads.reward.shareUriToTwitter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SaveSuccessfullyActivity :
    BaseSaveSuccessfullyActivity<MainScreenBase>() {
    /**
     * Assigned in onInitialize; every method that touches views relies on that having run before
     * setupContent.
     */
    private lateinit var binding: MainScreenBase
    /**
     * Parsed from the "intent_key_uri" extra in readIntentExtras and left null when that extra is
     * absent, in which case every video share method does nothing.
     */
    private var mediaUri: Uri? = null
    /**
     * Playback position in milliseconds, saved on pause and reused when play resumes or the player
     * is prepared again.
     */
    private var currentVideoPosition = 0
    /**
     * Captured in onVideoPrepared and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Decoded only for photo results and used by the photo share methods when getMediaUri returns
     * null.
     */
    private var bitmap: Bitmap? = null
    private val logTag = "SaveSuccessfullyActivity"
    /**
     * Defaults to true and is overwritten from the IS_PHOTO_RESULT extra; it picks the photo or
     * video branch for preview, sharing, pausing and analytics.
     */
    private var isPhotoResult: Boolean = true
    /**
     * Passed only to the video analytics events.
     */
    private var templateName: String? = ""

    override fun onInitialize() {
        super.onInitialize()
        binding = MainScreenBase.inflate(layoutInflater)
        setContentView(binding.getRoot())
    }

    /**
     * Created lazily by the viewModels delegate on first access, which happens in applyStyleModel
     * or observeViewModel.
     */
    private val viewModel: SaveSuccessfullyViewModel by viewModels<SaveSuccessfullyViewModel>()

    /**
     * Registered as a field initializer, so it exists before the activity starts; the callback
     * ignores the result and rechecks premium state.
     */
    private val bannerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> this.onPremiumResult(result) }

    /**
     * Applies the preview ratio once the preview container has been laid out.
     * Does nothing unless the new result flow is enabled.
     */
    private fun applyPreviewRatioWhenReady() {
        if (!AppPreferences.getInstance().isResultFlowNew) return
        // Posting defers the sizing until after layout; read earlier, layoutMedia.width would be 0
        // and every computed size would be 0.
        binding.layoutMedia.post {
            applyPreviewRatioLayout()
        }
    }

    /**
     * Sizes videoView from the container width using integer division, so fractions are dropped:
     * with a 1080 px container, 16:9 gives 1080x607, 4:5 gives 864x1080, 9:16 gives 607x1080 and
     * the default gives 720x1080.
     */
    private fun applyPreviewRatioLayout() {
        val containerWidth = binding.layoutMedia.width
        when (PhotoManager.getInstance().ratio) {
            // Square preview uses full container width and keeps 1:1 ratio
            RatioEnum.RATIO_1_1 -> {
                binding.videoView.layoutParams.width = containerWidth
                binding.videoView.layoutParams.height = containerWidth
            }

            // Horizontal preview uses full container width and 16:9 ratio
            RatioEnum.RATIO_16_9 -> {
                binding.videoView.layoutParams.width = containerWidth
                binding.videoView.layoutParams.height = containerWidth * 9 / 16
            }

            // Vertical preview uses 4:5 ratio relative to container width
            RatioEnum.RATIO_4_5 -> {
                binding.videoView.layoutParams.width = containerWidth * 4 / 5
                binding.videoView.layoutParams.height = containerWidth
            }

            // Tall preview: height takes the full container width and width is 9/16 of it.
            RatioEnum.RATIO_9_16 -> {
                binding.videoView.layoutParams.width = containerWidth * 9 / 16
                binding.videoView.layoutParams.height = containerWidth
            }
            // Default / portrait preview keeps 2:3 ratio scaled to container width
            else -> {
                binding.videoView.layoutParams.width = containerWidth * 2 / 3
                binding.videoView.layoutParams.height = containerWidth
            }
        }
    }

    private fun setupMoreStyleButton() = with(binding) {
        btnMoreStyle.setOnClickListener { v ->
            onMoreStyleClick(v)
        }
    }

    /**
     * Built on first access. A tap logs the create-more event with the style and its position,
     * then applies the style, the same path the more-style dialog uses.
     */
    private val styleAdapter by lazy {
        StyleAdapter(this) { styleModel, position ->
            PhotoStyleEvents.logSavePhotoCreateMore(
                styleModel = styleModel,
                stylePosition = position
            )
            applyStyleModel(styleModel)
        }
    }

    /**
     * Logs three view events and opens the style dialog. Its callback logs the template and
     * category, closes the dialog and applies the chosen style; a video is paused first so it does
     * not keep playing behind the dialog.
     */
    private fun onMoreStyleClick(view: View) {
        AnalyticsLogger.logEvent("save_photo_more_style")
        AnalyticsLogger.logEvent("ai_result_view_more_style")
        AnalyticsLogger.logEvent("result_more_style_view")
        val briraRiaDialogFragment = BriraRiaDialogFragment()

        briraRiaDialogFragment.setStyleCallback { filterStyleModel, position ->
            val params: Bundle = Bundle()
            params.putString("template_name", filterStyleModel.name)
            // The category name is added only when PhotoManager has a current category.
            PhotoManager.getInstance().styleCategory?.let {
                params.putString("category_name", it.name)
            }
            AnalyticsLogger.logEventWithBundle("result_more_style_click", params)
            PhotoStyleEvents.logSavePhotoMoreStyleClick(filterStyleModel, position!!)
            briraRiaDialogFragment.dismiss()
            applyStyleModel(filterStyleModel)
        }
        if (!isPhotoResult) {
            pauseVideo()
        }
        // Runs when the dialog closes, whether or not a style was picked.
        briraRiaDialogFragment.setDismissCallback {
            AnalyticsLogger.logEvent("save_photo_more_style_view")
        }
        briraRiaDialogFragment.show(supportFragmentManager, "BriraRiaDialogFragment")
    }

    /**
     * Opens the banner screen through bannerLauncher, so onPremiumResult runs when the user
     * returns.
     */
    private fun onCountdownBannerClick(view: View?) {
        val intent = ActivityNavigator.getInstance().createBannerIntent(
            this,
            "banner_countdown"
        )
        bannerLauncher.launch(intent)
    }

    /**
     * Glide loads the image into the view, while the same URI is decoded separately into bitmap
     * for the share fallbacks.
     */
    private fun showImagePreview() {
        hide(binding.cvVideoView)
        show(binding.imgResult)
        bitmap = BitmapUtils.decodeUri(getMediaUri(), this)
        Glide.with(this).load(getMediaUri()).into(binding.imgResult)
    }

    /**
     * Playback starts at once with the pause overlay hidden; the overlay's visibility is what the
     * other handlers later use to tell paused from playing.
     */
    private fun setupVideoPreview() {
        hide(binding.imgResult)
        show(binding.cvVideoView)
        show(binding.imgHome)
        binding.imgBack.setImageResource(R.drawable.ic_back_video)
        binding.videoView.setVideoURI(mediaUri)
        binding.videoView.setOnClickListener { onVideoPreviewClick(it) }
        binding.videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
        binding.videoView.start()
        hide(binding.imgPause)
        binding.videoView.setOnCompletionListener { mp -> onVideoCompleted(mp) }
        binding.imgPause.setOnClickListener { onVideoPlayClick(it) }
    }

    /**
     * A visible pause overlay means playback is stopped, so a tap resumes from the saved position;
     * otherwise the tap pauses and saves the position.
     */
    private fun onVideoPreviewClick(view: View?) {
        Log.d(
            logTag,
            "setupUiForVideo:OnClickListener: currentVideoPosition $currentVideoPosition ")
        if (binding.imgPause.visibility == View.VISIBLE) {
            binding.videoView.seekTo(currentVideoPosition)
            binding.videoView.start()
            hide(binding.imgPause)
        } else {
            pauseVideo()
        }
    }

    /**
     * Runs whenever the VideoView prepares its player. SEEK_CLOSEST moves to the saved millisecond
     * rather than to a nearby sync frame.
     */
    private fun onVideoPrepared(mp: MediaPlayer?) {
        Log.i(logTag, "On Video Prepared currentVideoPositionInMSec $currentVideoPosition")
        mediaPlayer = mp
        mp?.seekTo(currentVideoPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
    }

    /**
     * Shows the play overlay and rewinds to 1 ms, so the next play starts from the beginning.
     */
    private fun onVideoCompleted(mp: MediaPlayer) {
        show(binding.imgPause)
        Log.d(logTag, "On Video Complete")
        currentVideoPosition = 1
        mp.seekTo(currentVideoPosition)
    }

    /**
     * Resumes from the saved position and hides the overlay that was tapped.
     */
    private fun onVideoPlayClick(view: View) {
        binding.videoView.seekTo(currentVideoPosition)
        binding.videoView.start()
        hide(view)
    }

    /**
     * A non-null URI is shared directly. When it is null, the decoded bitmap goes to a chooser
     * with the Facebook package, and if the bitmap is null too nothing happens. The other photo
     * share methods follow the same pattern.
     */
    private fun shareFacebookPhoto() {
        val mediaUri = getMediaUri()
        if (mediaUri != null) {
            shareUriToFacebook(this, mediaUri)
        } else {
            bitmap?.let { shareBitmapToChooser(this, it, "com.facebook.katana") }
        }
    }

    private fun shareInstagramPhoto() {
        val mediaUri = getMediaUri()
        if (mediaUri != null) {
            shareUriToInstagram(this, mediaUri, "image/*")
        } else {
            bitmap?.let { shareBitmapToInstagram(this, it) }
        }
    }

    private fun shareOthersPhoto() {
        val mediaUri = getMediaUri()
        if (mediaUri != null) {
            shareUriToApp(this, mediaUri, "", "image/*")
        } else {
            // The bitmap fallback passes a fixed caption text along with the image.
            bitmap?.let { shareBitmapToApp(this, it, "https://studio.example/wavy #Wavy", "") }
        }
    }

    private fun shareTikTokPhoto() {
        val mediaUri = getMediaUri()
        if (mediaUri != null) {
            shareUriToTikTok(this, mediaUri, "image/*")
        } else {
            bitmap?.let { shareBitmapToTikTok(this, it) }
        }
    }

    private fun shareTwitterPhoto() {
        val mediaUri = getMediaUri()
        if (mediaUri != null) {
            shareUriToTwitter(this, mediaUri, "image/*")
        } else {
            bitmap?.let { shareBitmapToTwitter(this, it) }
        }
    }

    /**
     * Video sharing reads the mediaUri field rather than getMediaUri; both come from the same
     * extra, and a null value means nothing is shared.
     */
    private fun shareFacebookVideo() {
        mediaUri?.let { shareUriToFacebookWithDefaultHashtag(this, it, false) }
    }

    private fun shareInstagramVideo() {
        mediaUri?.let { shareUriToInstagram(this, it, "video/*") }
    }

    private fun shareOthersVideo() {
        mediaUri?.let { shareUriToApp(this, it, "", "video/*") }
    }

    private fun shareTikTokVideo() {
        mediaUri?.let { shareUriToTikTok(this, it, "video/*") }
    }

    private fun shareTwitterVideo() {
        mediaUri?.let { shareUriToTwitter(this, it, "video/*") }
    }

    /**
     * The result itself is ignored. Premium state is read directly, and when it is set the
     * countdown banner and native ad are hidden and the style list is refreshed.
     */
    private fun onPremiumResult(result: ActivityResult?) {
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.layoutBannerCountdown.clRoot.visibility = View.GONE
            binding.flAdNative.visibility = View.GONE
            styleAdapter.refresh()
        }
    }

    /**
     * Marks PhotoManager's screen as RESULT and hands the style to the view model before the
     * editor is launched.
     */
    private fun applyStyleModel(styleModel: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(styleModel)
        launchStyleEditor()
    }

    /**
     * Parsed once on first use; a missing extra makes Uri.parse throw, and the catch turns that
     * into null.
     */
    private val intentUri: Uri? by lazy {
        try {
            Uri.parse(intent.getStringExtra("intent_key_uri"))
        } catch (e: Exception) {
            null
        }
    }

    private fun getMediaUri(): Uri? {
        return intentUri
    }

    /**
     * Without an extras bundle, isPhotoResult keeps its current value and templateName becomes
     * null; mediaUri is set only when the URI string is present.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        isPhotoResult = extras?.getBoolean("IS_PHOTO_RESULT", true) ?: isPhotoResult

        val extrasTemplate = intent.extras
        templateName = extrasTemplate?.getString("template_name")

        val bundle = intent.extras
        if (bundle != null) {
            val uriString = bundle.getString("intent_key_uri")
            if (uriString != null) {
                mediaUri = Uri.parse(uriString)
            }
        }
    }

    /**
     * A result without data does nothing. RESULT_OK sends a feedback email with the chosen
     * options, images, text and a device description built from Build.MODEL and the SDK level; any
     * other code with data closes the screen.
     */
    private fun onFeedbackResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                val listStringOption = data.getStringArrayListExtra("LIST_OPTION")
                val listStringImage = data.getStringArrayListExtra("LIST_IMAGE")
                val textFeedback = data.getStringExtra("TEXT_FEEDBACK")
                ReviewHelper.sendFeedbackEmail(
                    listStringOption,
                    listStringImage,
                    textFeedback,
                    "App v1.0.8(1011), Model: " + Build.MODEL + ", OS: " + Build.VERSION.SDK_INT,
                    this
                )
            } else {
                finish()
            }
        }
    }

    /**
     * The ad loads only when the network is up, the user is not premium and the remote native flag
     * is on; otherwise the container is hidden.
     */
    private fun loadNativeAd() {
        if (ImageUploadHelper.isNetworkConnected(this) && !PremiumStateManager.getInstance().isPremium() && AppPreferences.getInstance().isNativeSuccess) {
            val adInstance = InterstitialAdManager.getInstance()
            adInstance.loadNativeAd(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_save_successfully,
                object : InterstitialAdCallback() {
                    override fun onAdLoadFailed(error: AdLoadedResult?) {
                        super.onAdLoadFailed(error)
                        binding.flAdNative.visibility = View.GONE
                    }

                    // The container is shown before populateNativeAd fills it, with the shimmer
                    // container passed along.
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)

                        binding.flAdNative.visibility = View.VISIBLE
                        adInstance.populateNativeAd(
                            this@SaveSuccessfullyActivity,
                            nativeAd,
                            binding.flAdNative,
                            binding.includeNativeAd.shimmerContainer
                        )
                    }
                })
        } else {
            binding.flAdNative.visibility = View.GONE
        }
    }

    private fun trackBackEvent() {
        if (isPhotoResult) {
            SaveEvents.logSavePhotoBackClick()
        } else {
            SaveEvents.logSavePhotoBackClickAlt()
        }
    }

    private fun trackViewEvent() {
        if (isPhotoResult) {
            SaveEvents.logSaveSuccessEvent("photo_save_successfully_view")
        } else {
            PhotoStyleEvents.logVideoSaveSuccessfullyView(templateName)
        }
    }

    /**
     * Nothing is logged when PhotoManager has no selected style; otherwise the photo or video
     * share event is chosen by the result type.
     */
    private fun trackShareClick(platform: String) {
        val selectedStyle = PhotoManager.getInstance().styleModel ?: return
        if (isPhotoResult) {
            PhotoStyleEvents.logSavePhotoSuccessfullyShare(selectedStyle, platform)
        } else {
            PhotoStyleEvents.logVideoSaveSuccessfullyShare(selectedStyle, platform, templateName)
        }
    }

    /**
     * The callback runs for any result code.
     */
    private val finishLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> this.onFinishResult(result) }

    /**
     * Tags the launch with from_screen "save" so the selection screen knows where it was opened
     * from.
     */
    private fun launchStyleEditor() {
        val editorIntent = ActivityNavigator.getInstance().createAiSelectionIntent(this).putExtras(
            bundleOf(
                "from_screen" to "save",
            )
        )
        finishLauncher.launch(editorIntent)
    }

    /**
     * Goes home and finishes, so this screen does not stay on the back stack after a new style has
     * been applied.
     */
    private fun onFinishResult(result: ActivityResult) {
        ActivityNavigator.getInstance().openHomeReset(this)
        finish()
    }

    /**
     * Collection runs only while the activity is resumed, stopping on pause and restarting on
     * resume; collectLatest cancels work on an older list when a new one arrives.
     */
    private fun observeViewModel() = with(viewModel) {
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                uiState.collectLatest {
                    styleAdapter.replaceStyles(it.listStyle)
                }
            }
        }
    }

    /**
     * Filled in setupContent and used only to decide whether to show the rating prompt.
     */
    private var selectedStyleIds: List<Int> = emptyList()

    /**
     * A reported position of 0 or less, as before playback has begun, keeps the previous value;
     * for example, pausing at 4200 ms saves 4200, while a reported 0 leaves an earlier 4200 in
     * place.
     */
    private fun pauseVideo() {
        show(binding.imgPause)
        currentVideoPosition =
            if (binding.videoView.getCurrentPosition() > 0) binding.videoView.getCurrentPosition() else currentVideoPosition
        binding.videoView.pause()
        Log.d(logTag, "onPause: currentVideoPosition $currentVideoPosition")
    }

    /**
     * imgBack goes through the dispatcher, so the on-screen and system back share one callback
     * that logs and finishes.
     */
    private fun setupClickListeners() = with(binding) {
        imgBack.setOnClickListener { onBackClick(it) }
        imgShareFacebook.setOnClickListener { onFacebookClick(it) }
        imgShareInstagram.setOnClickListener { onInstagramClick(it) }
        imgShareTwitter.setOnClickListener { onTwitterClick(it) }
        imgShareTikTok.setOnClickListener { onTikTokClick(it) }
        imgShareOthers.setOnClickListener { onOthersClick(it) }
        // Handle back press via OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackBackEvent()
                finish()
            }
        })
        imgHome.setOnClickListener { onHomeClick(it) }
    }

    private fun onBackClick(view: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each share handler logs the platform first, then picks the photo or video variant by
     * isPhotoResult.
     */
    private fun onFacebookClick(view: View?) {
        trackShareClick("facebook")
        AppOpenManager.P().G()
        if (isPhotoResult) shareFacebookPhoto() else shareFacebookVideo()
    }

    private fun onInstagramClick(view: View?) {
        trackShareClick("instagram")
        AppOpenManager.P().G()
        if (isPhotoResult) shareInstagramPhoto() else shareInstagramVideo()
    }

    private fun onTwitterClick(view: View?) {
        trackShareClick("twitter")
        AppOpenManager.P().G()
        if (isPhotoResult) shareTwitterPhoto() else shareTwitterVideo()
    }

    private fun onTikTokClick(view: View?) {
        trackShareClick("tiktok")
        AppOpenManager.P().G()
        if (isPhotoResult) shareTikTokPhoto() else shareTikTokVideo()
    }

    private fun onOthersClick(view: View?) {
        trackShareClick("others")
        AppOpenManager.P().G()
        if (isPhotoResult) shareOthersPhoto() else shareOthersVideo()
    }

    private fun onHomeClick(view: View?) {
        ActivityNavigator.getInstance().openHomeReset(this)
    }

    fun setupListeners() {
        setupClickListeners()
        setupMoreStyleButton()
    }

    /**
     * The steps run in order: preview sizing, view analytics, style ids, native ad, preview, style
     * list, rating prompt, countdown banner and share buttons. isPhotoResult and mediaUri must
     * already be read.
     */
    fun setupContent() {
        applyPreviewRatioWhenReady()
        val currentStyleCategory = PhotoManager.getInstance().styleCategory
        // The fashion view event is logged only when both a category and a named style exist; the
        // premium flag is true when the style type is "premium".
        if (currentStyleCategory != null) {
            val selectedStyle =
                PhotoManager.getInstance().styleModel
            val styleName = selectedStyle?.name
            if (styleName != null) {
                SaveEvents.logFashionSaveSuccessView(
                    currentStyleCategory.name, selectedStyle?.type == "premium", false
                )
            }
        }

        // styleIds is a comma-separated list of ints, e.g. "1,3,6,9". Spaces around an entry are
        // ignored, and an entry that is not an integer is skipped. A null or empty setting falls
        // back to listOf(1, 3, 6, 9).
        selectedStyleIds =
            if (!appSettings.styleIds.isNullOrEmpty()) appSettings.styleIds!!.split(",")
                .mapNotNull { it.trim().toIntOrNull() } else listOf(1, 3, 6, 9)
        loadNativeAd()

        if (isPhotoResult) showImagePreview() else setupVideoPreview()
        binding.rvStyles.adapter = styleAdapter

        // The rating dialog appears when the stored rateSave value is in selectedStyleIds and the
        // user has not rated; with the default list, a value of 3 shows it and 4 does not.
        // feedbackLauncher exists by now because field initializers run at construction.
        if (selectedStyleIds.contains(AppPrefs(this).rateSave) && !AppPrefs(this).isRateInApp)
            ReviewHelper.showRatingDialog(
                this, false, feedbackLauncher
            )

        // The banner counts down only when CountDownTimeManager allows it; otherwise it is hidden.
        if (CountDownTimeManager.isEligibleForCountDown()) {
            val countDownTimeManager: CountDownTimeManager = CountDownTimeManager()
            countDownTimeManager.setListener(object : CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(
                    minutesUntilFinish: String,
                    secondsUntilFinish: String
                ) {
                    // Each string is split into tens and units by its first and last characters,
                    // so "07" shows 0 and 7.
                    binding.layoutBannerCountdown.tvMinuteTens.text = minutesUntilFinish.first().toString()
                    binding.layoutBannerCountdown.tvMinuteUnits.text = minutesUntilFinish.last().toString()
                    binding.layoutBannerCountdown.tvSecondTens.text = secondsUntilFinish.first().toString()
                    binding.layoutBannerCountdown.tvSecondUnits.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.layoutBannerCountdown.clRoot.visibility = View.GONE
                }
            })
            // Binds the timer to this activity's lifecycle.
            countDownTimeManager.observeLifecycle(lifecycle)
            binding.layoutBannerCountdown.clRoot.setGradientBackground(gradientColors)
            binding.layoutBannerCountdown.clRoot.setOnClickListener { view: View? -> onCountdownBannerClick(view) }
        } else {
            binding.layoutBannerCountdown.clRoot.visibility = View.GONE
        }

        // Exactly one of the TikTok and Twitter buttons is visible, chosen by the remote flag.
        if (AppPreferences.getInstance().isRemoteEnableShareTiktok) {
            binding.imgShareTikTok.visibility = View.VISIBLE
            binding.imgShareTwitter.visibility = View.GONE
        } else {
            binding.imgShareTikTok.visibility = View.GONE
            binding.imgShareTwitter.visibility = View.VISIBLE
        }
    }

    /**
     * Handed to the rating dialog so its feedback result comes back to onFeedbackResult.
     */
    private val feedbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) {
            this.onFeedbackResult(it)
        }
    /**
     * Read in setupContent for the styleIds setting.
     */
    private val appSettings = AppConfig.getInstance()

    /**
     * Full screen is set before super.onCreate. Extras are read before setupContent because the
     * preview and ratio steps branch on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setupContent()
        setupListeners()
        trackViewEvent()
        observeViewModel()
    }

    /**
     * Releases the player captured in onVideoPrepared, if one was ever prepared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer?.release()
        }
    }

    /**
     * Videos are paused and their position saved, so the user can resume from the same spot.
     */
    override fun onPause() {
        super.onPause()
        if (!isPhotoResult) pauseVideo()
    }

    /**
     * Only logs; playback is not restarted here and waits for a tap.
     */
    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume: currentVideoPosition $currentVideoPosition ")
    }
}
