/*
 * Shows the result of a save, either a photo or a video, and offers sharing to several apps, a row
 * of styles to make more, a native ad and, at some save counts, a rating prompt. onCreate reads
 * the intent extras first, because initData, sharing and analytics all branch on isPhotoResult. It
 * then builds the preview, wires the listeners, logs a view event and starts collecting the view
 * model's style list. Choosing a style from the row or the bottom sheet stores it in the view
 * model and opens the AI selection screen through closeLauncher. When that screen returns, this
 * activity opens home and finishes. During video playback, currentVideoPosition carries the
 * position across pause, completion and resume.
 */
package com.elrino.artimindchatbox.classes.india.savesuccess

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.bumptech.glide.Glide
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import app.style.adapter.StyleModelAdapter
import app.ai.EditorScreen
import app.ai.PhotoManager as GalleryEditManager
import app.ads.dialog.BriraRiaDialogFragment
import app.utils.AppPrefs
import app.utils.BitmapUtils
import app.utils.ReviewHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.databinding2.BaseScreenBinding
import nativead.NativeAdConfig
import nativead.NativeAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition as AdRequestType
import extensions.ViewVisibility.hide
import extensions.ViewVisibility.show
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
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
import app.analytics.PhotoStyleEvents
import app.analytics.SaveEvents
import interstitial.InterstitialAdManager
import app.config.AppConfig

@AndroidEntryPoint
class INSaveSuccessfullyActivity : HiltSaveSuccessActivityBase<BaseScreenBinding>() {
    private val viewModel: SaveSuccessfullyViewModel by viewModels()
    /**
     * Built lazily, so the first call to setNativeContainer in onCreate creates it. The enable
     * flag comes from preferences. The tester flag picks between two default layouts, and a single
     * Facebook placement gets its own custom layout.
     */
    private val adController: NativeAdManager by lazy {
        val enable = AppPreferences.getInstance().isNativeSaveSuccess
        val isAdTester = InterstitialAdManager.getInstance().isShowMessageTester
        val config = NativeAdConfig(
            key = "YOUR_NATIVE_AD_UNIT_ID",
            enable = enable,
            showWhenPurchased = true,
            layoutDefault = if (isAdTester) R.layout.z2 else R.layout.H2
        )
        config.setPlacements(
            arrayOf(
                AdPlacement(
                    adsName = AdNetwork.FACEBOOK,
                    layoutCustomNative = R.layout.z2
                )
            )
        )
        NativeAdManager(this, this, config)
    }
    /**
     * Reads the same "intent_key_uri" extra that readIntentExtras uses for videoUri. Any exception
     * thrown while reading or parsing leaves this null, so photo sharing falls back to
     * savedBitmap.
     */
    private val imageUri: Uri? by lazy {
        try {
            val uriStr = intent.getStringExtra("intent_key_uri")
            Uri.parse(uriStr)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Defaults to true and is overwritten in readIntentExtras. It must be set before initData
     * runs, which chooses the image or video layout from it.
     */
    private var isPhotoResult = true

    private val styleAdapter by lazy {
        StyleModelAdapter(
            this@INSaveSuccessfullyActivity,
            onSelectStyle = { item, position ->
                PhotoStyleEvents.logSavePhotoCreateMore(
                    styleModel = item,
                    stylePosition = position
                )
                onStyleChosen(item)
            }
        )
    }

    /**
     * Ignores the result code: any return from the launched screen reopens home with the back
     * stack cleared and closes this screen.
     */
    private val closeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            ActivityNavigator.getInstance().openHomeClearTop(this)
            finish()
        }


    /**
     * onCreate uses this right after super.onCreate, so onInitialize must have assigned it by
     * then.
     */
    private lateinit var binding: BaseScreenBinding
    private var savedBitmap: Bitmap? = null
    private var videoUri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Playback position in milliseconds. It starts at 0, pauseVideo updates it, and completion
     * sets it to 1 so that the next start plays from the beginning.
     */
    private var currentVideoPosition = 0
    private var templateName: String? = null
    /**
     * Save counts at which the rating dialog is offered; filled in initData.
     */
    private var indexList: List<Int> = listOf()
    private val appConfig = AppConfig.getInstance()

    override fun onInitialize() {
        super.onInitialize()
        binding = BaseScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The photo event needs a coroutine because building its bundle suspends on the category
     * lookup. The video event is logged synchronously with the template name.
     */
    private fun trackScreenView() {
        if (isPhotoResult) {
            SaveEvents.logSaveSuccessEvent("photo_save_successfully_view")
            lifecycleScope.launch {
                logPhotoSaved()
            }
        } else {
            PhotoStyleEvents.logVideoSaveSuccessfullyView(videoName = templateName)
        }
    }

    private suspend fun logPhotoSaved() {
        val bundle = buildTrackingBundle()
        // Outside the US region, "ad_style" is "no" only when the selected style's type is "free".
        // With no style selected the type is null, so the value is "yes".
        if (!AppPreferences.getInstance().isUsRegion()) {
            bundle.putString(
                "ad_style",
                if (viewModel.selectedStyle?.type == "free") "no" else "yes"
            )
        }
        AnalyticsLogger.logEventWithBundle("save_photo_successfully_view", bundle)
    }

    private suspend fun buildTrackingBundle(): Bundle {
        // With no selected style, an empty bundle is returned and the event carries only
        // "ad_style", if that applies. The category may be null, and its name is then logged as
        // null.
        val style = viewModel.selectedStyle ?: return bundleOf()
        val category = viewModel.fetchCategory(style)

        return bundleOf(
            "style_name" to style.name,
            "category_name" to category?.name,
            "ratio_size" to AnalyticsLogger.ratioToString(GalleryEditManager.getInstance().ratio)
        )
    }

    private fun readIntentExtras() {
        // getBoolean defaults to true when the key is absent. When there are no extras at all, the
        // current value (true) is kept.
        isPhotoResult = intent.extras?.getBoolean(
            "IS_PHOTO_RESULT",
            true
        ) ?: isPhotoResult

        templateName = intent.extras?.getString("template_name")

        // videoUri is only assigned when the extra exists; otherwise it stays null and every video
        // share call does nothing.
        intent.extras?.getString("intent_key_uri")?.let {
            videoUri = Uri.parse(it)
        }
    }

    fun initData() {
        // Posted so that it runs after layout, when previewContainer has a real width; calling it
        // directly could read a width of 0.
        binding.previewContainer.post {
            refreshPreviewSize()
        }
        adController.requestAds(AdRequestType.Create.create())
        // The config holds comma-separated integers such as "2,5,8". A null or empty value falls
        // back to 1,3,6,9. Spaces around an entry are ignored, and an entry that is not an integer
        // is skipped.
        indexList = appConfig.indexConfig?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?: listOf(1, 3, 6, 9)

        if (isPhotoResult)
            showImageResult()
        else
            showVideoResult()

        binding.imgHome.setOnClickListener {
            ActivityNavigator.getInstance().openHomeClearTop(this)
        }

        binding.rvStyles.setAdapter(styleAdapter)
        // Seeds the adapter with the current state. observeState replaces the list whenever the
        // state changes while the screen is resumed.
        styleAdapter.setStyles(viewModel.uiState.value.listStyle)

        // Example: with the default list and a rateSave of 3, the dialog opens unless the user has
        // already rated in the app. feedbackLauncher receives its result.
        if (indexList.contains(AppPrefs(this).rateSave) && !AppPrefs(this).isRateInApp) {
            ReviewHelper.showRatingDialog(this, false, feedbackLauncher)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which runs ahead of the window setup in the base class.
        setFullScreen(true)
        super.onCreate(savedInstanceState)


        val root = adController.setNativeContainer(binding.flNativeAds)
        root.setShimmerContainer(binding.shimmerNativeAds.shimmerContainerNative)

        postponeEnterTransition()
        // Order matters: extras first, then the data and layout that depend on them, then
        // listeners, then analytics, which reads isPhotoResult.
        readIntentExtras()
        initData()
        setupViews()
        trackScreenView()
        observeState()
    }

    fun setupViews() {
        setupClickListeners()
        setupViewMoreClick()
    }

    // Sizes the video view to the selected output ratio, based on the preview width.
    private fun refreshPreviewSize() {
        // Worked example for a width of 1080: 1:1 gives 1080x1080 and 16:9 gives 1080x607, using
        // integer division. 4:5 gives 864x1080, 9:16 gives 607x1080, and any other ratio gives
        // 720x1080.
        val targetWidth = binding.previewContainer.width
        when (GalleryEditManager.getInstance().ratio) {
            RatioEnum.RATIO_1_1 -> {
                binding.videoView.layoutParams.width = targetWidth
                binding.videoView.layoutParams.height = targetWidth
            }

            RatioEnum.RATIO_16_9 -> {
                binding.videoView.layoutParams.width = targetWidth
                binding.videoView.layoutParams.height = targetWidth * 9 / 16
            }

            RatioEnum.RATIO_4_5 -> {
                binding.videoView.layoutParams.width = targetWidth * 4 / 5
                binding.videoView.layoutParams.height = targetWidth
            }

            RatioEnum.RATIO_9_16 -> {
                binding.videoView.layoutParams.width = targetWidth * 9 / 16
                binding.videoView.layoutParams.height = targetWidth
            }

            else -> {
                binding.videoView.layoutParams.width = targetWidth * 2 / 3
                binding.videoView.layoutParams.height = targetWidth
            }
        }
    }

    private fun showImageResult() {
        hide(binding.flVideoView)
        show(binding.imgResult)
        // The decoded bitmap is kept only as the fallback for photo sharing. Glide displays the
        // image straight from the URI.
        savedBitmap = BitmapUtils.decodeUri(imageUri, this)
        Glide.with(this).load(imageUri).into(binding.imgResult)
    }

    private fun showVideoResult() {
        hide(binding.imgResult)
        show(binding.flVideoView)
        show(binding.imgHome)
        binding.imgBack.setImageResource(R.drawable.Q)
        binding.videoView.setVideoURI(videoUri)

        binding.videoView.setOnClickListener {
            Log.d(
                "INSaveSuccessfullyActivity",
                "setupUiForVideo:OnClickListener: currentVideoPosition $currentVideoPosition "
            )

            // A visible pause icon means playback is stopped, so the click resumes from the saved
            // position; otherwise it pauses.
            if (binding.imgPause.visibility == View.VISIBLE) {
                binding.videoView.seekTo(currentVideoPosition)
                binding.videoView.start()
                hide(binding.imgPause)
            } else {
                pauseVideo()
            }
        }

        binding.videoView.setOnPreparedListener {
            Log.i("INSaveSuccessfullyActivity", "On Video Prepared currentVideoPositionInMSec $currentVideoPosition")
            // Kept so onDestroy can release it. On preparation it seeks back to the saved
            // position, which restores the spot after the activity was paused.
            this.mediaPlayer = it
            it?.seekTo(currentVideoPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
        }
        binding.videoView.start()
        hide(binding.imgPause)
        binding.videoView.setOnCompletionListener {
            show(binding.imgPause)
            Log.d("INSaveSuccessfullyActivity", "On Video Complete")
            // Rewinds to 1 ms and shows the pause icon, so the next tap restarts the video from
            // its start.
            currentVideoPosition = 1
            it.seekTo(1)
        }

        binding.imgPause.setOnClickListener {
            binding.videoView.seekTo(currentVideoPosition)
            binding.videoView.start()
            hide(it)
        }
    }


    private fun setupClickListeners() {

        // Goes through the dispatcher, so it runs the callback registered at the end of this
        // method and finishes the activity.
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }


        // Each share button follows the same order: log the share method, make the AppOpenManager
        // call, then branch on photo or video.
        binding.btnFacebook.setOnClickListener {
            trackShareClick("facebook")
            AppOpenManager.P().G()
            if (isPhotoResult) {
                sharePhotoFacebook()
            } else {
                shareVideoFacebook()
            }
        }


        binding.btnInstagram.setOnClickListener {
            trackShareClick("instagram")
            AppOpenManager.P().G()
            if (isPhotoResult) {
                sharePhotoInstagram()
            } else {
                shareVideoInstagram()
            }
        }


        binding.imgShareTwitter.setOnClickListener {
            trackShareClick("twitter")
            AppOpenManager.P().G()
            if (isPhotoResult) {
                sharePhotoTwitter()
            } else {
                shareVideoTwitter()
            }
        }

        binding.imgShareTikTok.setOnClickListener {
            trackShareClick("tiktok")
            AppOpenManager.P().G()
            if (isPhotoResult) {
                sharePhotoTikTok()
            } else {
                shareVideoTikTok()
            }
        }


        binding.btnOthers.setOnClickListener {
            trackShareClick("others")
            AppOpenManager.P().G()
            if (isPhotoResult) {
                sharePhotoOthers()
            } else {
                shareVideoOthers()
            }
        }


        // System back and the back button both just finish this screen, without reopening home.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })
    }

    private fun trackShareClick(method: String) {
        // Nothing is logged when no style model is set in the shared editor state.
        GalleryEditManager.getInstance().styleModel?.let { styleModel ->
            if (isPhotoResult) {
                PhotoStyleEvents.logSavePhotoSuccessfullyShare(styleModel = styleModel, shareType = method)
            } else {
                PhotoStyleEvents.logVideoSaveSuccessfullyShare(
                    styleModel = styleModel,
                    shareType = method,
                    videoName = templateName
                )
            }
        }
    }

    private fun pauseVideo() {
        show(binding.imgPause)
        // If the view reports 0, as it can before playback starts, the earlier saved position is
        // kept instead of being reset.
        currentVideoPosition = if (binding.videoView.currentPosition > 0) {
            binding.videoView.currentPosition
        } else {
            currentVideoPosition
        }
        binding.videoView.pause()
        Log.d("INSaveSuccessfullyActivity", "onPause: currentVideoPosition $currentVideoPosition")
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    /**
     * Pausing stores the position here, and the prepared listener restores it when playback
     * resumes.
     */
    override fun onPause() {
        super.onPause()
        if (!isPhotoResult) {
            pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("INSaveSuccessfullyActivity", "onResume: currentVideoPosition $currentVideoPosition ")
    }

    private fun sharePhotoInstagram() {
        // Photo shares prefer the URI. The bitmap path runs only when imageUri is null, and does
        // nothing if decoding also gave null.
        imageUri?.let {
            shareUriToInstagram(this, it, "image/*")
        } ?: savedBitmap?.let {
            shareBitmapToInstagram(this, it)
        }
    }

    private fun sharePhotoFacebook() {
        imageUri?.let {
            shareUriToFacebookWithDefaultHashtag(this, it)
        } ?: savedBitmap?.let {
            // With no URI, the bitmap goes to a chooser aimed at the Facebook app's package name.
            shareBitmapToChooser(this, it, "com.facebook.katana")
        }
    }

    private fun sharePhotoOthers() {
        imageUri?.let {
            shareUriToApp(this, it, "", "image/*")
        } ?: savedBitmap?.let {
            shareBitmapToApp(this, it, "", "")
        }
    }

    private fun sharePhotoTwitter() {
        imageUri?.let {
            shareUriToTwitter(this, it, "image/*")
        } ?: savedBitmap?.let {
            shareBitmapToTwitter(this, it)
        }
    }

    private fun sharePhotoTikTok() {
        imageUri?.let {
            shareUriToTikTok(this, it, "image/*")
        } ?: savedBitmap?.let {
            shareBitmapToTikTok(this, it)
        }
    }

    /**
     * Video shares only use videoUri and do nothing if it is null.
     */
    private fun shareVideoInstagram() {
        videoUri?.let {
            shareUriToInstagram(this, it, "video/*")
        }
    }

    private fun shareVideoFacebook() {
        videoUri?.let {
            shareUriToFacebook(this, it, isImage = false)
        }
    }

    private fun shareVideoOthers() {
        videoUri?.let {
            shareUriToApp(this, it, "", "video/*")
        }
    }

    private fun shareVideoTwitter() {
        videoUri?.let {
            shareUriToTwitter(this, it, "video/*")
        }
    }

    private fun shareVideoTikTok() {
        videoUri?.let {
            shareUriToTikTok(this, it, "video/*")
        }
    }

    private fun setupViewMoreClick() {
        binding.btnMoreStyle.setOnClickListener {
            AnalyticsLogger.logEvent("ai_result_view_more_style")
            AnalyticsLogger.logEvent("result_more_style_view")
            // A new bottom sheet is created for each click. Its callback logs two events, closes
            // the sheet and sends the chosen style down the same path as the style row.
            val bottomSheetDialogFragment = BriraRiaDialogFragment()

            bottomSheetDialogFragment.setStyleCallback { styleModel, position ->
                val bundle = Bundle().apply {
                    putString("template_name", styleModel.name)
                    GalleryEditManager.getInstance().styleCategory?.let {
                        putString("category_name", it.name)
                    }
                }
                AnalyticsLogger.logEventWithBundle("result_more_style_click", bundle)
                PhotoStyleEvents.logSavePhotoMoreStyleClick(styleModel = styleModel, stylePosition = position!!)

                bottomSheetDialogFragment.dismiss()
                onStyleChosen(styleModel)
            }
            // Pausing the video first saves its position while the sheet covers the screen.
            if (!isPhotoResult) {
                pauseVideo()
            }

            bottomSheetDialogFragment.show(supportFragmentManager, "BriraRiaDialogFragment")
        }
    }

    private fun onStyleChosen(model: StyleModel) {
        applyStyleSelection(model)
    }

    private fun applyStyleSelection(model: StyleModel) {
        // The screen marker is set before launch so the editor knows the selection came from a
        // result screen. Because closeLauncher is used, returning sends the user home.
        GalleryEditManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(model)
        closeLauncher.launch(
            ActivityNavigator.getInstance().createAiSelectionIntent(this)
        )
    }

    /**
     * A result with no data is ignored. A successful result sends a feedback email with the chosen
     * options, images, text and a device string built from the model and SDK level. Any other
     * result code with data closes this screen.
     */
    private val feedbackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.let { intent ->
                if (result.resultCode == RESULT_OK) {
                    val listOption = intent.getStringArrayListExtra("LIST_OPTION")
                    val listImage = intent.getStringArrayListExtra("LIST_IMAGE")
                    val textFeedback = intent.getStringExtra("TEXT_FEEDBACK")
                    val deviceInfo = "App v1.0.8(1011), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}"
                    ReviewHelper.sendFeedbackEmail(listOption, listImage, textFeedback, deviceInfo, this)
                } else {
                    finish()
                }
            }
        }

    private fun observeState() {
        lifecycleScope.launch {
            // Collects only while resumed, and collectLatest restarts on each resume, so the
            // adapter only updates while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { styleState ->
                    styleAdapter.setStyles(styleState.listStyle)
                }
            }
        }
    }

    companion object
}
