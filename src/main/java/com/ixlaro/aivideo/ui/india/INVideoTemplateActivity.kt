/*
 * Shows an AI-generated image next to a strip of video templates and lets the user save either the
 * still image or a template video built from it. initView binds the views, asks
 * VideoTemplateViewModel for the project and template list, sizes the preview and thumbnail cards
 * after layout, and ends in image mode. The alpha values of the video preview and the AI image act
 * as the mode flag, and checkPreviewIdle reads them to decide what a tap or the download button
 * acts on. Both saves pass through a RewardAdManager call first: image saves go through
 * viewModel.downloadPhoto to the save-success screen, and video exports write an mp4 under Movies,
 * which is then media-scanned before navigating. Whether the watermark shows depends on premium
 * status and on watermarkDismissed, which is held only in this instance.
 */
package com.ixlaro.aivideo.ui.india

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.ixlaro.aivideo.R
import com.ixlaro.aivideo.ui.us.VideoTemplateViewModel
import com.ixlaro.aivideo.ui.view.AiVideoView
import com.elrino.artimindchatbox.manager.ActivityNavigator
import base.BaseActivity
import app.ui.binding.AiVideoHomeBinding
import app.ads.dialog.SaveExitAdDialog
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.state.AdLoadState
import app.analytics.ResultEvents
import app.player.AspectRatio
import dialogs.RemoveWatermarkDialog
import dialogs2.StyledDialogFragment
import billing.PremiumManager
import java.io.File
import banner.BannerAd
import banner.BannerAdConfig
import listener.IVideoDownloaderListener
import listener.IVideoPlayerListener
import template.TemplateAdapter
import ui.dialog.LoadingDialog
import template.TemplateProject

/**
 * Because the only constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, which the framework uses to create the activity, so layoutRes normally keeps its
 * default and is returned by getLayoutRes.
 */
class INVideoTemplateActivity(
    @LayoutRes private val layoutRes: Int = R.layout.a,
) : BaseActivity<AiVideoHomeBinding>() {

    companion object {}

    private lateinit var cvVideoPreview: CardView
    private lateinit var imgClose: ImageView
    private lateinit var qbVideoPreview: AiVideoView
    private lateinit var imgPause: ImageView
    private lateinit var btnDownload: MaterialButton
    private lateinit var rvVideoTemplate: RecyclerView
    private lateinit var adContainer: FrameLayout

    private lateinit var imgAi: ImageView
    private lateinit var imgThumbImage: ImageView
    private lateinit var clImageAi: ConstraintLayout
    private lateinit var vImageSelected: View
    private lateinit var txtImageName: TextView

    private lateinit var grWatermark: Group
    private lateinit var imgWatermark: ImageView
    private lateinit var btnCloseWatermark: AppCompatImageView

    /**
     * Milliseconds between the player reporting a pause and resumeAfterTouch running.
     */
    private val autoHideDelay = 200L

    /**
     * A single instance is shown by exportVideo and dismissed by the downloader listener on
     * cancel, error or success.
     */
    private val downloadingDialog = StyledDialogFragment()

    private var templateAdapter: TemplateAdapter? = null
    /**
     * Set by exportVideo and read by the downloader's onSuccess, which hands its path to the media
     * scanner.
     */
    private var videoFile: File? = null
    /**
     * Created on first use in showLoadingDialog and dismissed when an image save succeeds or
     * fails.
     */
    private var saveDialog: LoadingDialog? = null

    private val viewModel by viewModels<VideoTemplateViewModel> { VideoTemplateViewModel.factory }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Set when the video ad flow starts; the next resumeAfterTouch reads it to stop instead of
     * play, then clears it.
     */
    private var permissionRequested = false
    /**
     * Set after the watermark reward flow ends. It hides the watermark in image mode and turns off
     * the watermark in downloadPhoto. It is not persisted, so a new activity starts with false.
     */
    private var watermarkDismissed = false

    /**
     * Order matters: bindViews must run before anything reads the lateinit views, and the adapter
     * is created before observeViewModel so template lists are not dropped by the null-safe
     * setItems call. loadThumbnail finishes by switching to image mode.
     */
    override fun initView() {
        setFullScreen(true)
        bindViews()
        viewModel.loadFromActivity(this)
        viewModel.getListTemplate(this)
        adjustPreviewSize()
        updateAiImageSize()
        setupTemplateList()
        observeViewModel()
        updateDownloadButton(true)
        loadThumbnail()
    }

    /**
     * Each lateinit view field is filled here; reading one before this runs throws
     * UninitializedPropertyAccessException.
     */
    private fun bindViews() = with(binding.root) {
        cvVideoPreview = findViewById(R.id.e)
        imgClose = findViewById(R.id.l)
        qbVideoPreview = findViewById(R.id.q)
        imgPause = findViewById(R.id.m)
        btnDownload = findViewById(R.id.a)
        rvVideoTemplate = findViewById(R.id.r)
        adContainer = findViewById(R.id.h)
        imgAi = findViewById(R.id.k)
        clImageAi = findViewById(R.id.d)
        vImageSelected = findViewById(R.id.v)
        txtImageName = findViewById(R.id.t)
        imgThumbImage = findViewById(R.id.n)
        grWatermark = findViewById(R.id.i)
        imgWatermark = findViewById(R.id.o)
        btnCloseWatermark = findViewById(R.id.c)

    }

    override fun setupListeners() {
        clImageAi.setOnClickListener { onImageAiClick() }
        qbVideoPreview.setOnClickListener { onPreviewClick() }
        imgPause.setOnClickListener { onPauseClick() }
        btnCloseWatermark.setOnClickListener { onWatermarkCloseClick() }
        imgWatermark.setOnClickListener { onWatermarkClick() }
        btnDownload.setOnClickListener { onDownloadClick() }
        imgClose.setOnClickListener { onCloseClick() }

        // isSelected becomes true only after an image save succeeds in pickImage, so until then
        // back offers the save-or-exit dialog; afterwards it goes straight home and clears the
        // task.
        onBackPressedDispatcher.addCallback {
            if (!viewModel.isSelected) {
                showSaveDialog()
            } else {
                ActivityNavigator.getInstance().openHome(this@INVideoTemplateActivity, clearTask = true)
            }
        }

        qbVideoPreview.setIVideoPlayerListener(object : IVideoPlayerListener {
            override fun onPause() {
                // After 200 ms resumeAfterTouch either resumes playback or, after the video ad
                // flow, keeps the player stopped.
                Handler(Looper.getMainLooper()).postDelayed({
                    resumeAfterTouch()
                }, autoHideDelay)
            }

            override fun onComplete() {
                // The pause overlay is shown only in video mode; in image mode the preview is
                // hidden, so the overlay stays gone.
                if (!checkPreviewIdle()) {
                    imgPause.visibility = View.VISIBLE
                }
            }

            override fun onPlay() {
                imgPause.visibility = View.GONE
            }

            override fun onStop() {
                if (!checkPreviewIdle()) {
                    imgPause.visibility = View.VISIBLE
                }
            }
        })

        // Progress is ignored, so the downloading dialog has no progress display. Cancel and error
        // only close it, and an error also rebuilds the preview from the selected template.
        qbVideoPreview.setIVideoDownloaderListener(object : IVideoDownloaderListener {
            override fun onProgress(progress: Int) {
            }

            override fun onCancel() {
                downloadingDialog.dismissAllowingStateLoss()
            }

            override fun onError() {
                downloadingDialog.dismissAllowingStateLoss()
                loadSelectedTemplate()
            }

            override fun onSuccess() {
                // Scanning registers the new mp4 with MediaStore; the callback receives the
                // content Uri, or null if scanning failed, and showSaveResult branches on that.
                MediaScannerConnection.scanFile(
                    this@INVideoTemplateActivity,
                    arrayOf<String>(videoFile.toString()), null
                ) { path, uri -> showSaveResult(this@INVideoTemplateActivity, path, uri) }

                downloadingDialog.dismissAllowingStateLoss()
                refreshPreview()
            }
        })
    }

    /**
     * The template name is taken from the template whose project equals the current
     * projectLiveData value; it is null when either list or value is missing or nothing matches.
     */
    private fun showSaveResult(activity: BaseActivity<*>, path: String?, uri: Uri?) {
        if (uri != null) {
            val templateName = viewModel.templatesLiveData.value
                ?.find { it.project == viewModel.projectLiveData.value }?.getName()
            ActivityNavigator.getInstance().openSaveSuccess(activity, uri, false, false, templateName)
        } else {
            Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshPreview() {
        qbVideoPreview.changeRatio(viewModel.ratio)
    }

    private fun onImageAiClick() {
        // Clearing the adapter selection also makes resumeVideoIfReady skip playback on restart.
        templateAdapter?.setSelectedPosition(null)
        updateResultState(true)
    }

    private fun onPreviewClick() {
        // In image mode the hidden preview ignores taps; otherwise a tap toggles between play and
        // stop.
        if (checkPreviewIdle()) return
        if (qbVideoPreview.isStopped()) qbVideoPreview.play() else qbVideoPreview.stop()
    }

    private fun onPauseClick() {
        qbVideoPreview.play()
    }

    private fun onWatermarkCloseClick() {
        showRewardDialog { grWatermark.visibility = View.GONE }
    }

    private fun onWatermarkClick() {
        showRewardDialog { grWatermark.visibility = View.GONE }
    }

    private fun onDownloadClick() {
        // Image mode runs the photo ad and then pickImage; video mode runs the video ad and then
        // exportVideo.
        if (checkPreviewIdle()) {
            checkAndSaveVideo()
        } else {
            requestVideoPermission()
        }
    }

    private fun onCloseClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun requestVideoPermission() {
        permissionRequested = true
        // Both the success and close callbacks start the export, so it runs whether or not the ad
        // completes.
        RewardAdManager.tryShowDownloadVideoAd(
            this,
            successAction = { exportVideo() },
            onCloseAds = { exportVideo() }
        )
    }

    private fun resumeAfterTouch() {
        templateAdapter?.clearSelection()
        if (permissionRequested) qbVideoPreview.stop() else qbVideoPreview.play()
        permissionRequested = false
    }

    private fun observeViewModel() {
        // Empty lists are skipped, so the adapter keeps its previous items until a non-empty list
        // arrives.
        viewModel.templatesLiveData.observe(this) { templates ->
            if (templates.isNotEmpty()) {
                templateAdapter?.setItems(templates)
                imgPause.visibility = View.GONE
            }
        }
        viewModel.projectLiveData.observe(this) { templateId ->
            with(qbVideoPreview) {
                // The first project value sets up the player with the view model's ratio; later
                // values only swap the template on the existing player.
                if (parentActivity == null) {
                    parentActivity = this@INVideoTemplateActivity
                    setupDefaultRatio(viewModel.ratio)
                    setupVideoPreview(templateId)
                } else {
                    replaceTemplate(templateId)
                }
            }
        }
    }

    /**
     * Called from onRestart; playback resumes only while a template is selected, so image mode
     * stays stopped.
     */
    private fun resumeVideoIfReady() {
        if (templateAdapter?.getSelectedTemplate() != null) {
            qbVideoPreview.play()
        }
    }

    private val onWatermarkDismissed = {
        watermarkDismissed = true
    }

    /**
     * true means image mode: the video is hidden (alpha 0) and the AI image shown (alpha 1), which
     * is what checkPreviewIdle tests. The watermark shows only for non-premium users who have not
     * dismissed it. false restores video mode and always hides the watermark.
     */
    private fun updateResultState(isResult: Boolean) {
        if (isResult) {
            qbVideoPreview.stop()
            qbVideoPreview.alpha = 0f
            imgPause.visibility = View.GONE
            grWatermark.visibility =
                if (!PremiumManager.getInstance().isPremium && !watermarkDismissed) View.VISIBLE else View.GONE
            vImageSelected.visibility = View.VISIBLE
            imgAi.alpha = 1f
            btnDownload.text = getString(com.elrino.artimindchatbox.R.string.J0)
            updateDownloadButton(true)
        } else {
            grWatermark.visibility = View.GONE
            qbVideoPreview.alpha = 1f
            vImageSelected.visibility = View.GONE
            imgAi.alpha = 0f
            updateDownloadButton(false)
            btnDownload.text = getString(com.elrino.artimindchatbox.R.string.G2)
        }
    }

    /**
     * isPhoto chooses which reward preference applies. The icon marks a download that is gated by
     * an ad, and premium users never see it.
     */
    private fun updateDownloadButton(isPhoto: Boolean) {
        if (PremiumManager.getInstance().isPremium) {
            btnDownload.icon = null
            return
        }
        val isReward = if (isPhoto) {
            AppPreferences.getInstance().isRewardDownloadPhoto()
        } else {
            AppPreferences.getInstance().isRewardDownloadVideo
        }
        if (isReward) {
            btnDownload.setIconResource(com.ixlaro.aivideo.R.drawable.a)
        } else {
            btnDownload.icon = null
        }
    }

    /**
     * True only in image mode, when both alphas hold the values set by updateResultState(true).
     */
    private fun checkPreviewIdle(): Boolean = qbVideoPreview.alpha == 0f && imgAi.alpha == 1f

    /**
     * Both ad outcomes lead to pickImage, so the image save proceeds even if the ad is closed
     * early.
     */
    private fun checkAndSaveVideo() {
        RewardAdManager.tryShowDownloadPhotoAd(
            this,
            successAction = { pickImage() },
            onCloseAds = { pickImage() }
        )
    }

    /**
     * The image is requested at size 1024. The watermark is added unless the user is premium or
     * has dismissed it, and non-premium users get the small image. The rate counter goes up on
     * every attempt, before the Uri is checked, so failures count too.
     */
    private fun openImagePicker(path: String, openImagePicker: ((Uri) -> Unit)) {
        val isPremium = PremiumManager.getInstance().isPremium
        val isReward = !isPremium && !watermarkDismissed
        viewModel.downloadPhoto(
            this,
            path,
            1024,
            isReward,
            { _, uri ->
                onSaveRateAction()
                if (uri != null) {
                    openImagePicker(uri)
                } else {
                    // One failure calls back on the IO dispatcher, where no toast can be made.
                    runOnUiThread {
                        saveDialog?.dismiss()
                        Toast.makeText(this@INVideoTemplateActivity, "Download Failed", Toast.LENGTH_SHORT).show()
                    }
                }
            },
            drawableWatermark = com.elrino.artimindchatbox.R.drawable.f1,
            isSmallImage = !isPremium
        )
    }

    private fun showRewardDialog(onGranted: () -> Unit) {
        // The first callback does nothing. The second starts the watermark ad, and both of its
        // outcomes run onGranted and set watermarkDismissed, so closing the ad still removes the
        // watermark.
        RemoveWatermarkDialog(this, {}, {
            RewardAdManager.tryShowWatermarkAd(
                this, successAction = { onGranted(); onWatermarkDismissed() },
                onCloseAds = { onGranted(); onWatermarkDismissed() }
            )
        }).show()
    }

    private fun pickImage() {
        // Without an AI path nothing happens and no loading dialog appears.
        val path = viewModel.aiPath ?: return
        showLoadingDialog()
        openImagePicker(path) { uri ->
            viewModel.isSelected = true
            saveDialog?.dismiss()
            openSaveSuccess(uri)
        }
    }

    private fun openSaveSuccess(uri: Uri) {
        ActivityNavigator.getInstance()
            .openSaveSuccess(this, uri, false)
    }

    private fun showSaveDialog() {
        // Exit goes home and clears the task. Save logs the click, then runs the same photo-ad and
        // pickImage path as the download button.
        SaveExitAdDialog(this, onExitResult = {
            ActivityNavigator.getInstance().openHome(this, clearTask = true)
        },
            onSave = {
                AnalyticsLogger.logEvent("result_save_click")
                RewardAdManager.tryShowDownloadPhotoAd(
                    this, successAction = { pickImage() },
                    onCloseAds = { pickImage() })
            }).show()
    }

    private fun showLoadingDialog() {
        // The LoadingDialog is created once and reused by later saves.
        if (saveDialog == null) saveDialog = LoadingDialog(this)
        saveDialog?.show()
    }

    private fun exportVideo() {
        downloadingDialog.show(supportFragmentManager, "UsDownloadingVideoDialog")
        // The folder is a subfolder of the public Movies directory named by a string resource;
        // mkdirs creates any missing parents.
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            getString(R.string.a)
        )
        if (!dir.exists()) dir.mkdirs()
        // The file name is that same resource string, an underscore, the current epoch
        // milliseconds and .mp4, so repeated exports do not overwrite each other.
        videoFile = File(dir, getString(R.string.a) + "_" + System.currentTimeMillis() + ".mp4")
        // 720 is passed as the export size; the downloader listener closes the dialog when the
        // export ends.
        qbVideoPreview.exportVideo(videoFile!!.path, 720)
    }

    override fun initAds() {
        // The banner is enabled unless the banner preview preference equals "off"; the lazy
        // delegate is local to this call, so each initAds call builds a new banner.
        val bannerAd by lazy { BannerAd(this, this, BannerAdConfig("ca-app-pub-0000000000000000/0000000000", AppPreferences.getInstance().getBannerPreviewType() != "off",true)) }
        bannerAd.attachTo(adContainer)
        bannerAd.setLoadState(AdLoadState.StartState)
        // Requests all three reward ads used later by the video download, image download and
        // watermark flows.
        RewardAdManager.requestDownloadVideoAd(this)
        RewardAdManager.requestDownloadPhotoAd(this)
        RewardAdManager.requestWatermarkAd(this)
    }

    override fun onPause() {
        super.onPause()
        // Stopping here and resuming in onRestart keeps playback tied to visibility; onRestart
        // plays only when a template is selected.
        qbVideoPreview.stop()
    }

    override fun onRestart() {
        super.onRestart()
        resumeVideoIfReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the runtime for a garbage collection after teardown; the JVM may ignore the
        // request.
        System.gc()
    }

    private fun setupTemplateList() {
        if (PremiumManager.getInstance().isPremium) {
            grWatermark.visibility = View.GONE
        }
        templateAdapter = TemplateAdapter(this)
        (rvVideoTemplate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvVideoTemplate.setHasFixedSize(true)
        rvVideoTemplate.adapter = templateAdapter
        templateAdapter?.setSelectionListener(object : TemplateAdapter.OnTemplateSelectedListener {
            // Picking a template updates the view model, which feeds projectLiveData and the
            // player, then switches to video mode.
            override fun onTemplateSelected(templateProject: TemplateProject) {
                viewModel.updateDataTemplate(this@INVideoTemplateActivity, templateProject)
                updateResultState(false)
            }
        })
        // The list stays hidden until the adapter reports that an image has loaded.
        templateAdapter?.setOnImageLoaded {
            rvVideoTemplate.visibility = View.VISIBLE
        }
    }

    /**
     * Used after an export error; with no selected template nothing is rebuilt.
     */
    fun loadSelectedTemplate() {
        val templateId = templateAdapter?.getSelectedTemplate()
        templateId?.let { qbVideoPreview.resetAndSetupPreview(it) }
    }

    private fun updateAiImageSize() {
        // System display metrics give the full screen width rather than this window's width.
        // Posting defers the resize until the view is laid out.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        clImageAi.post { applyAiImageSize(screenWidth) }
    }

    // The AI image card takes 18% of the screen width with a fixed aspect ratio.
    private fun applyAiImageSize(screenWidth: Int) {
        // Example: a 1080 px screen gives 194.4, so the width is 194 and the height is 194.4 ×
        // 1.554 = 302.1, truncated to 302.
        val baseSize = (screenWidth * 0.18f)
        val imageSize = baseSize.toInt()
        val width = imageSize
        val height = (baseSize * 1.554f).toInt()
        clImageAi.layoutParams.width = width
        clImageAi.layoutParams.height = height
    }

    private fun adjustPreviewSize() {
        // Posting waits for layout so cvVideoPreview.width is measured rather than 0.
        cvVideoPreview.post { applyPreviewRatio() }
    }

    /**
     * Held as a lambda so the downloadPhoto callback can call it.
     */
    private val onSaveRateAction = {
        incrementRateCounter()
    }

    private fun incrementRateCounter() {
        // Reads rate_save (0 when absent) and writes back one more; apply saves asynchronously.
        val prefs = applicationContext.getSharedPreferences("ELRINO_AI", MODE_PRIVATE)
        val count = prefs.getInt("rate_save", 0)
        var editor = prefs.edit()
        editor.putInt("rate_save", count + 1)
        editor.apply()
    }

    private fun applyPreviewRatio() {
        // The current card width is the base for every ratio. Example with 900 px: 9:16 gives 506
        // × 900, 4:5 gives 720 × 900, 16:9 gives 900 × 506, 1:1 gives 900 × 900 and any other
        // ratio gives 600 × 900. Integer division truncates.
        val containerWidth = cvVideoPreview.width
        when (viewModel.ratio) {
            AspectRatio.RATIO_9_16 -> {
                cvVideoPreview.layoutParams.width = containerWidth * 9 / 16
                cvVideoPreview.layoutParams.height = containerWidth
            }

            AspectRatio.RATIO_4_5 -> {
                cvVideoPreview.layoutParams.width = containerWidth * 4 / 5
                cvVideoPreview.layoutParams.height = containerWidth
            }

            AspectRatio.RATIO_16_9 -> {
                cvVideoPreview.layoutParams.width = containerWidth

                cvVideoPreview.layoutParams.height = containerWidth * 9 / 16
            }

            AspectRatio.RATIO_1_1 -> {
                cvVideoPreview.layoutParams.width = containerWidth
                cvVideoPreview.layoutParams.height = containerWidth
            }

            else -> {
                cvVideoPreview.layoutParams.width = containerWidth * 2 / 3
                cvVideoPreview.layoutParams.height = containerWidth
            }
        }
    }

    override fun readIntentExtras() {
        // Missing extras fall back to empty strings and false before the result-view event is
        // logged.
        val templateName = intent.extras?.getString("template_name") ?: ""
        val styleName = intent.extras?.getString("style_name") ?: ""
        val isPremium = intent.extras?.getBoolean("is_premium") ?: false
        ResultEvents.logResultSuccessView(templateName, styleName, isPremium)
    }

    private fun loadThumbnail() {
        // The same bitmap fills both the large AI image and the small thumbnail; onLoadCleared
        // leaves them as they are.
        Glide.with(this)
            .asBitmap()
            .load(viewModel.aiPath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imgAi.setImageBitmap(resource)
                    imgThumbImage.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        txtImageName.text = getString(com.elrino.artimindchatbox.R.string.N0)
        // Image mode is entered right away, before Glide delivers the bitmap.
        updateResultState(true)
    }
}
