/*
 * Previews a video template in a custom player, lets the user switch templates or pick a
 * previously generated photo, and exports the result to an MP4 that is then passed to a
 * save-success screen. The view model pushes the template list, the current project and the
 * generated history through LiveData, and the observers route them into the preview view and the
 * two RecyclerView adapters. A single isTemplateProcessing flag blocks further selections from the
 * moment one is made until resumePreview runs after the player reports a pause. Premium users
 * export directly; others pass through a paywall flow whose result callback re-checks premium
 * state before exporting or refreshing.
 */
package com.ixlaro.aivideo.ui.us

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.ui.binding.AiVideoItemBinding
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.google.android.material.button.MaterialButton
import com.ixlaro.aivideo.R
import com.ixlaro.aivideo.ui.view.AiVideoView
import dialogs2.StyledDialogFragment
import java.io.File
import listener.IVideoDownloaderListener
import listener.IVideoPlayerListener
import template.Template
import template.TemplateProject
import photos.PhotoAdapter
import template.TemplateAdapter
import app.ui.SpeedSmoothScroller
import app.ads.reward.AppPreferences
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground

/**
 * The system creates activities through the no-argument constructor, which Kotlin generates
 * because the parameter has a default, so the default layout resource is the one normally used.
 */
class UsVideoTemplateActivity(private val layoutResId: Int = com.ixlaro.aivideo.R.layout.b) : BaseActivity<AiVideoItemBinding>() {

    override fun getLayoutResId(): Int = layoutResId

    private lateinit var imgClose: ImageView
    private lateinit var qbVideoPreview: AiVideoView
    private lateinit var imgPause: ImageView
    private lateinit var btnDownload: MaterialButton
    private lateinit var btnWatchAdDownload: MaterialButton
    private lateinit var rvVideoTemplate: RecyclerView
    private lateinit var iclHistoryPhoto: ConstraintLayout
    private lateinit var rcvHistoryGenerated: RecyclerView
    private lateinit var includeBannerCd: ConstraintLayout
    private lateinit var txtFirstMinutes: TextView
    private lateinit var txtSecondMinutes: TextView
    private lateinit var txtFirstSecs: TextView
    private lateinit var txtSecondSecs: TextView

    private var templateAdapter: TemplateAdapter? = null
    /**
     * Assigned in startVideoExport before the export starts, so the success callback scans the
     * file from the most recent export.
     */
    private var downloadedFile: File? = null
    private var videoDownloaded = false
    private var countDownManager: CountDownTimeManager? = null
    /**
     * Tells the paywall result callback whether the flow came from the countdown banner, which
     * only refreshes the screen, or from the download button, which should go on to export.
     */
    private var bannerClicked = false
    /**
     * Set by the watch-ad button so that the next delayed pause callback stops the player instead
     * of restarting it; resumePreview clears it.
     */
    private var isWatchingAd = false
    /**
     * Guards template and history selection so that only one change is in flight; it is cleared
     * only in resumePreview.
     */
    private var isTemplateProcessing = false
    private val viewModel: VideoTemplateViewModel by viewModels { VideoTemplateViewModel.factory }

    private val historyAdapter = PhotoAdapter()

    private val downloadingDialog: StyledDialogFragment = StyledDialogFragment()

    private var triggerSource = ""

    private val pauseDelayMs: Long = 200

    /**
     * Registered as a property initializer so registration happens before the activity is started.
     * The result code is ignored and only premium state decides what happens, so a paywall closed
     * without a purchase does nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (PremiumStateManager.instance.isPremium()) {
                if (bannerClicked) { // clicked banner, paywall show completely
                    bannerClicked = false
                    includeBannerCd.visibility = View.GONE
                    updateDownloadButtons()
                    updatePreviewProject()
                } else { // bought paywall
                    onAdFinished()
                }
                // Gift rewards are only enabled for non-premium users in setupTemplateList, so the
                // adapter's reward state is reset once the user is premium.
                templateAdapter?.resetGiftReward()
            }
        }

    /**
     * bindViews must run first because the later steps touch the lateinit views, and
     * observeViewModel runs last so templateAdapter is already assigned when the observers deliver
     * data.
     */
    override fun initView() {
        bindViews()
        setEdgeToEdge(false)
        viewModel.getListTemplate(this@UsVideoTemplateActivity)
        viewModel.loadFromActivity(this@UsVideoTemplateActivity)
        updateDownloadButtons()
        setupHistoryList()
        setupTemplateList()
        observeViewModel()
    }

    private fun bindViews() {
        imgClose = binding.root.findViewById(R.id.l)
        qbVideoPreview = binding.root.findViewById(R.id.q)
        imgPause = binding.root.findViewById(R.id.m)
        btnDownload = binding.root.findViewById(R.id.a)
        btnWatchAdDownload = binding.root.findViewById(R.id.b)
        rvVideoTemplate = binding.root.findViewById(R.id.r)
        iclHistoryPhoto = binding.root.findViewById(R.id.j)
        // The history list sits inside the included history layout, so it is looked up within that
        // view instead of the root.
        rcvHistoryGenerated = iclHistoryPhoto.findViewById(com.elrino.artimindchatbox.R.id.u6)
        includeBannerCd = binding.root.findViewById(R.id.p)
        // The four countdown digit views live inside the banner layout and are resolved relative
        // to it.
        txtFirstMinutes = includeBannerCd.findViewById(com.elrino.artimindchatbox.R.id.H9)
        txtSecondMinutes = includeBannerCd.findViewById(com.elrino.artimindchatbox.R.id.Ta)
        txtFirstSecs = includeBannerCd.findViewById(com.elrino.artimindchatbox.R.id.K9)
        txtSecondSecs = includeBannerCd.findViewById(com.elrino.artimindchatbox.R.id.Wa)
    }

    override fun setupListeners() {
        qbVideoPreview.setOnClickListener { togglePlayback(it) }
        imgPause.setOnClickListener { pausePlayback(it) }
        btnDownload.setOnClickListener { onDownloadClick(it) }
        btnWatchAdDownload.setOnClickListener { onWatchAdClick(it) }
        imgClose.setOnClickListener { onCloseClick(it) }
        // The player callbacks drive the pause icon: it shows on stop and completion and hides on
        // play.
        qbVideoPreview.setIVideoPlayerListener(object : IVideoPlayerListener {
            override fun onPause() {
                // Resume or stop the preview shortly after the player reports a pause
                Handler(Looper.getMainLooper()).postDelayed({
                    resumePreview()
                }, pauseDelayMs)
            }

            override fun onComplete() {
                imgPause.visibility = View.VISIBLE
            }

            override fun onPlay() {
                imgPause.visibility = View.GONE
            }

            override fun onStop() {
                imgPause.visibility = View.VISIBLE
            }
        })

        // Every outcome except progress dismisses the downloading dialog; progress updates are not
        // shown.
        qbVideoPreview.setIVideoDownloaderListener(object : IVideoDownloaderListener {
            override fun onError() {
                downloadingDialog.dismissAllowingStateLoss()
            }

            override fun onProgress(progress: Int) {

            }

            override fun onCancel() {
                downloadingDialog.dismissAllowingStateLoss()
            }

            override fun onSuccess() {
                downloadingDialog.dismissAllowingStateLoss()
                videoDownloaded = true
                // Scanning registers the new file with the media store; only when the scan yields
                // a content Uri is the save-success screen opened, so a null Uri ends the flow
                // silently.
                MediaScannerConnection.scanFile(this@UsVideoTemplateActivity, arrayOf(downloadedFile.toString()), null) { _, uri: Uri? ->
                    uri?.let { u ->
                        shareVideoUri(u)
                    } ?: Unit
                }
                // Reapplies the current aspect ratio to the preview after the export finishes.
                refreshVideoPreview()
            }
        })

        // The flag is set before launching so the result callback takes the banner branch.
        includeBannerCd.setOnClickListener {
            bannerClicked = true
            val intent = ActivityNavigator.getInstance().createTriggerFlowIntent(
                this@UsVideoTemplateActivity, "banner_countdown"
            )
            resultLauncher.launch(intent)
        }
    }

    private fun observeViewModel() {
        viewModel.templatesLiveData.observe(this@UsVideoTemplateActivity, Observer { list ->
            if (list.isNotEmpty()) {
                // A non-empty list loads the first template's project into the view model and
                // selects row 0; an empty list or a first item without a project changes nothing.
                list.getOrNull(0)?.project?.let { project ->
                    viewModel.updateDataTemplate(this@UsVideoTemplateActivity, project)
                    checkTemplateSelection(list)
                    templateAdapter?.setItems(list)
                    templateAdapter?.setSelectedPosition(0)
                }
            }
        })

        viewModel.projectLiveData.observe(this@UsVideoTemplateActivity, Observer { project: TemplateProject? ->
            project?.let {
                val preview = qbVideoPreview
                // The first project does a full setup, attaching the activity and the view model's
                // ratio; later projects only swap the template in the existing preview.
                if (preview.parentActivity == null) {
                    preview.parentActivity = this@UsVideoTemplateActivity
                    preview.setupDefaultRatio(viewModel.ratio)
                    preview.setupVideoPreview(it)
                } else {
                    preview.replaceTemplate(it)
                }
            }
        })

        // A null or empty history list is ignored; otherwise the adapter marks
        // viewModel.selectedIndex and the list scrolls to it.
        viewModel.generatedLiveData.observe(this@UsVideoTemplateActivity, Observer { list ->
            if (list?.isNotEmpty() == true) {
                historyAdapter.setItems(list, viewModel.selectedIndex)
                rcvHistoryGenerated.smoothScrollToPosition(viewModel.selectedIndex)
            }
        })
    }

    private fun checkTemplateSelection(list: List<Template>) {
        list.any { it.isSelected == true }
    }

    private fun setupHistoryList() {
        val smoothScroller = SpeedSmoothScroller(this@UsVideoTemplateActivity)
        val manager = LinearLayoutManager(this@UsVideoTemplateActivity, LinearLayoutManager.HORIZONTAL, false)
        // The click always scrolls and records the photo as selectedModel, but only starts
        // selectHistory when no selection is already being processed.
        historyAdapter.setOnItemClickListener { position, photo ->
            smoothScroller.targetPosition = position
            manager.startSmoothScroll(smoothScroller)
            viewModel.selectedModel = photo
            if (isTemplateProcessing) return@setOnItemClickListener
            val threadItem = viewModel.selectedModel ?: return@setOnItemClickListener
            isTemplateProcessing = true
            viewModel.selectHistory(this@UsVideoTemplateActivity, threadItem)
        }
        rcvHistoryGenerated.apply {
            isNestedScrollingEnabled = false
            adapter = historyAdapter
            itemAnimator = null
            // No off-screen view cache and no item animator, so rebinding always goes through the
            // adapter.
            setItemViewCacheSize(0)
            setHasFixedSize(true)
            layoutManager = manager
        }
    }

    private fun setupTemplateList() {
        val adapter = TemplateAdapter(this@UsVideoTemplateActivity)
        // Gift rewards are offered only when the user is not premium and the reward-template
        // preference is on.
        adapter.setGiftRewardEnabled(!PremiumStateManager.instance.isPremium() && AppPreferences.getInstance().isRewardTemplateVideo)
        adapter.setSelectionListener(object : TemplateAdapter.OnTemplateSelectedListener {
            override fun onTemplateSelected(templateProject: TemplateProject) {
                if (!isTemplateProcessing) {
                    // A template choice is ignored, without setting the processing flag, until a
                    // history photo has been selected.
                    viewModel.selectedModel ?: return
                    isTemplateProcessing = true
                    if (adapter.isSelectedItemGift()) {
                        openTemplateProject(templateProject)
                    } else {
                        viewModel.updateDataTemplate(this@UsVideoTemplateActivity, templateProject)
                    }
                }
            }
        })
        templateAdapter = adapter
        rvVideoTemplate.apply {
            itemAnimator = null
            setHasFixedSize(true)
            this.adapter = adapter
        }
    }

    /**
     * Rebuilds the preview from the adapter's selected template; if none is selected nothing
     * changes.
     */
    private fun updatePreviewProject() {
        templateAdapter?.getSelectedTemplate()?.let {
            qbVideoPreview.resetAndSetupPreview(it)
        }
    }

    private fun openTemplateProject(project: TemplateProject) {
        viewModel.updateDataTemplate(this@UsVideoTemplateActivity, project)
    }

    /**
     * The watch-ad button appears only for non-premium users with the reward-download preference
     * on; passing 0 as the icon resource removes the icon for premium users.
     */
    private fun updateDownloadButtons() {
        val isPremium = PremiumStateManager.instance.isPremium()
        btnWatchAdDownload.isVisible = !isPremium && AppPreferences.getInstance().isRewardDownloadVideoUs
        if (isPremium) {
            btnDownload.setIconResource(0)
            btnDownload.text = getString(R.string.b)
        } else {
            btnDownload.setIconResource(com.elrino.artimindchatbox.R.drawable.d0)
            btnDownload.text = getString(com.elrino.artimindchatbox.R.string.L0)
        }
    }

    private fun openPaywallForDownload() {
        // Recorded in a field and passed to the navigator as the trigger for the paywall flow.
        triggerSource = "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO"
        val intent = ActivityNavigator.getInstance().createTriggerFlowIntent(
            this,
            triggerSource
        )
        resultLauncher.launch(intent)
    }

    /**
     * Shows the dialog first so the user sees it while the player exports; the downloader listener
     * dismisses it.
     */
    private fun startVideoExport() {
        downloadingDialog.show(supportFragmentManager, "UsDownloadingVideoDialog")
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getString(R.string.a))
        if (!folder.exists()) folder.mkdirs()
        // The millisecond timestamp in the name keeps repeated exports from overwriting each
        // other.
        downloadedFile = File(folder, "${getString(R.string.a)}_${System.currentTimeMillis()}.mp4")
        qbVideoPreview.exportVideo(downloadedFile!!.path, 720)
    }

    private fun shareVideoUri(uri: Uri) {
        // Looks up the display name of the template whose project equals the current project; null
        // when none matches.
        val templateName = viewModel.templatesLiveData.value?.firstOrNull { it.project == viewModel.projectLiveData.value }?.name
        ActivityNavigator.getInstance().openSaveSuccess(
            this@UsVideoTemplateActivity, uri, false, false, templateName
        )
    }

    private fun showBannerCountdown() {
        // The banner is shown and its countdown started only while the user is eligible and the
        // sale has not ended; otherwise it is hidden.
        if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            includeBannerCd.visibility = View.VISIBLE
            startCountDown()
            includeBannerCd.setGradientBackground(gradientColors)
        } else {
            includeBannerCd.visibility = View.GONE
        }
    }

    private fun startCountDown() {
        // Creating at most one manager keeps repeated onResume calls from starting parallel
        // countdowns.
        if (countDownManager != null) return
        countDownManager = CountDownTimeManager().apply {
            setListener(object : CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                    // Each two-character value fills two digit views from its first and last
                    // characters, e.g. minutes "07" shows "0" and "7"; a one-character value would
                    // show the same digit twice, and an empty string would throw.
                    txtFirstMinutes.text = minutesUntilFinish.first().toString()
                    txtSecondMinutes.text = minutesUntilFinish.last().toString()
                    txtFirstSecs.text = secondsUntilFinish.first().toString()
                    txtSecondSecs.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    includeBannerCd.visibility = View.GONE
                }
            })
            observeLifecycle(this@UsVideoTemplateActivity.lifecycle)
        }
    }

    /**
     * Reached from the paywall result when the user became premium outside the banner flow, so the
     * banner is hidden, buttons switch to the premium look and the export starts.
     */
    private fun onAdFinished() {
        includeBannerCd.visibility = View.GONE
        updateDownloadButtons()
        startVideoExport()
    }

    /**
     * Runs 200 ms after the player reports a pause. It ends the current selection by clearing the
     * adapter selection and the processing flag, then stops the player if an ad-triggered export
     * is pending, otherwise restarts playback.
     */
    private fun resumePreview() {
        templateAdapter?.clearSelection()
        isTemplateProcessing = false
        imgPause.visibility = View.GONE
        if (isWatchingAd) {
            qbVideoPreview.stop()
        } else {
            qbVideoPreview.play()
        }
        isWatchingAd = false
    }

    /**
     * Public so it can be called from outside; it reapplies the view model's ratio to the preview.
     */
    fun refreshVideoPreview() {
        qbVideoPreview.changeRatio(viewModel.ratio)
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * Starts the export without a paywall; the flag makes the next pause callback stop playback.
     */
    private fun onWatchAdClick(view: View?) {
        isWatchingAd = true
        startVideoExport()
    }

    /**
     * Premium users export at once; everyone else is sent to the paywall, whose result callback
     * exports if they become premium.
     */
    private fun onDownloadClick(view: View?) {
        if (PremiumStateManager.instance.isPremium()) {
            startVideoExport()
        } else {
            openPaywallForDownload()
        }
    }

    private fun pausePlayback(view: View?) {
        qbVideoPreview.play()
    }

    /**
     * Tapping the preview plays a stopped video and stops a playing one.
     */
    private fun togglePlayback(view: View?) {
        if (qbVideoPreview.isStopped()) {
            qbVideoPreview.play()
        } else {
            qbVideoPreview.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped whenever the activity leaves the foreground.
        qbVideoPreview.stop()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so the banner disappears once eligibility ends or the sale
        // is over while the activity is in the background.
        if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            showBannerCountdown()
        } else {
            includeBannerCd.visibility = View.GONE
        }
    }

    companion object
}
