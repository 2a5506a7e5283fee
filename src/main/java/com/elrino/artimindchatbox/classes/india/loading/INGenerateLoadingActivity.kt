/*
 * Shows a loading screen while an AI generation task runs, then sends the user to a video template
 * screen, a video-unavailable screen or an error screen. onInitialize inflates the layout, reads
 * intent extras, may set up a native ad, starts generation in the view model, and then observes
 * task status and sets the preview ratio. When there is no PATH extra, it first saves the shared
 * bitmap to a PNG file. The status observer records errorCode and isTaskFinished, navigateToResult
 * acts only while the activity is resumed, and onResume retries after a delay. Native ad load
 * status sits in a companion LiveData, which onDestroy resets.
 */
package com.elrino.artimindchatbox.classes.india.loading

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import app.databinding2.GeneratingCardBinding
import app.ads.reward.RewardAdManager
import app.ai.PhotoManager
import app.bitmap.ToastUtils
import app.utils.ImageFileHelper
import app.utils.ImageUploadHelper
import app.ads.reward.AppPreferences
import app.ads.reward.AnalyticsLogger
import adcore.AdLoadStatus
import interstitial.InterstitialAdManager
import adconfig.AdNetwork as NativeAdNetwork
import adconfig.AdPlacement as NativeAdPlacement
import admodel.NativeAdResult
import extensions.hide
import extensions.show
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as ImageTransform
import com.bumptech.glide.Glide
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.main.coreai.R as CoreR
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nativead.NativeAdConfig
import nativead.NativeAdManager
import java.io.FileOutputStream

@AndroidEntryPoint
class INGenerateLoadingActivity :
    HiltLoadingActivityBase<Any>() {

    /**
     * Lives for the whole process rather than one activity, so a status set before this screen
     * opens still reaches observeAdState: LiveData delivers its latest value to each new observer.
     */
    companion object {
        private val adState = MutableLiveData(AdLoadStatus.AD_INIT)
        fun getAdState(): MutableLiveData<AdLoadStatus> {
            return adState
        }
    }

    private lateinit var binding: GeneratingCardBinding
    private val viewModel: INGenerateLoadingViewModel by viewModels()

    /**
     * Checked in each terminal status branch; while true, the outcome is recorded but no
     * navigation starts.
     */
    private var isPaused = false
    /**
     * Set on any terminal status; onResume reads it to retry navigation that was skipped because
     * the activity was not resumed at the time.
     */
    private var isTaskFinished = false
    private var isPurchased: Boolean = false
    private lateinit var splitInstallManager: SplitInstallManager
    /**
     * A null value selects the success route. 429, 503 or -1 select the error route and are passed
     * on under key_error_code_generate.
     */
    private var errorCode: Int? = null
    /**
     * Filled by applyRatioConstraint and forwarded to every destination screen.
     */
    private var ratioSize: String = ""

    /**
     * Built lazily on first use. In the code shown, that first use is in setupNativeAd, after
     * isPurchased has been read from the intent, so the purchase flag here is the real one.
     */
    private val adLoader by lazy {
        // When reached from setupNativeAd, all three conditions have just been checked there, so
        // this is true in that path.
        val enableHighFloor: Boolean = !isPurchased &&
            AppPreferences.getInstance().isNativeLoadingGen() &&
            AppPreferences.getInstance().getUiAdNativeLfo() == "native"
        val isInterstitialTest = InterstitialAdManager.getInstance().isShowMessageTester()
        // In tester mode the Facebook layout also becomes the default layout.
        val layoutId =
            if (isInterstitialTest) R.layout.layout_native_ad_facebook else R.layout.layout_native_ad_loading
        val nativeConfig =
            NativeAdConfig(
                "ca-app-pub-0000000000000000/0000000000",
                enableHighFloor,
                true,
                layoutId
            )

        // Ads served by Facebook always render into the Facebook layout, whatever the tester flag
        // says.
        nativeConfig.setNetworkLayouts(arrayOf(NativeAdPlacement(NativeAdNetwork.FACEBOOK, R.layout.layout_native_ad_facebook)))
        NativeAdManager(this, this, nativeConfig)
    }

    private fun applyRatioConstraint() {
        val ratio = PhotoManager.getInstance().ratio
        // For example, RATIO_9_16 gives "9:16"; any ratio not listed falls back to "W, 1:1", a
        // square fixed by width.
        ratioSize = when (ratio) {
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_9_16 -> "9:16"
            RatioEnum.RATIO_2_3 -> "2:3"
            else -> "W, 1:1"
        }
        val constraintSet = ConstraintSet()
        constraintSet.apply {
            // Cloning copies the layout's current constraints, so applyTo changes only the
            // animation view's ratio and keeps every other constraint.
            clone(binding.contentLayout)
            setDimensionRatio(binding.animationView.id, ratioSize)
            applyTo(binding.contentLayout)
        }
    }
    override fun onInitialize() {
        binding = GeneratingCardBinding.inflate(layoutInflater)
        super.onInitialize()
        setContentView(binding.root)

        setFullScreen(true)
        splitInstallManager = SplitInstallManagerFactory.create(this)
        AnalyticsLogger.logEvent("loading_generate_view")
        AnalyticsLogger.logEvent(
            "ai_generate_loading"
        )
        // Must be read before setupNativeAd and before adLoader is first touched, since both
        // depend on it.
        isPurchased = intent.getBooleanExtra("PURCHASED", false)

        bindExitButton()
        setupNativeAd()
        binding.frameContainer.hide()
        // Only checked for null here; the view model reads the intent itself.
        val intentPaths = intent.getStringExtra("PATH")
        viewModel.loadFromIntent(intent)

        if(intentPaths == null){
            // The save runs in a coroutine, so observeGenerateStatus below can run before
            // updateImageUri; the preview then falls back to the shared bitmap.
            lifecycleScope.launch{
                // Without a bitmap there is nothing to save, so generation is not started
                val bitmap = PhotoManager.getInstance().getBitmap() ?: return@launch
                val imagePath = getImagePath(this@INGenerateLoadingActivity, bitmap)
                viewModel.updateImageUri(imagePath)
                viewModel.startGenerateForm(this@INGenerateLoadingActivity)
            }
        } else {
            viewModel.startGenerateForm(this)
        }
        observeGenerateStatus()
        applyRatioConstraint()
    }

    /**
     * Compresses on the IO dispatcher to PNG, which is lossless, so the quality value 100 has no
     * effect. The stream is closed on both paths, and the file path is returned even if
     * compression throws.
     */
    private suspend fun getImagePath(context: Context, bitmap: Bitmap): String {
        return withContext(Dispatchers.IO) {
            val file = ImageFileHelper.newPngFile(context)
            val fileOutputStream = FileOutputStream(file)

            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: Exception) {
                fileOutputStream.close()
                e.printStackTrace()
            }
            file.path
        }

    }

    private fun bindExitButton() {
        // The thumbnail image doubles as the exit control.
        binding.thumbnailImage.setOnClickListener {
            onExitClick()
        }
    }

    /**
     * Purchased users are sent to the splash screen through showPaywall; everyone else goes
     * through the normal back dispatch.
     */
    private fun onExitClick() {
        AnalyticsLogger.logEvent("loading_generate_exit_click")
        if (isPurchased) {
            showPaywall()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * On AD_LOADED, the ad held by RewardAdManager is handed to the loader, and nothing happens if
     * getNativeAd returns null. On AD_LOAD_FAIL the loader handles the failure. Other states are
     * ignored.
     */
    private fun observeAdState() {
        adState.observe(this) {
            if (it == AdLoadStatus.AD_LOADED) {
                RewardAdManager.getNativeAd()
                    ?.let { it1 -> NativeAdResult.Loaded(it1) }
                    ?.let { it2 ->
                        adLoader.setPreloadedAd(it2)
                    }
            }else if (it == AdLoadStatus.AD_LOAD_FAIL) {
                adLoader.handleLoadFailed()
            }
        }
    }

    private fun observeGenerateStatus() {
        // The state is read once. The preview image is therefore chosen at call time, while the
        // taskStatus LiveData keeps delivering updates for as long as the activity's lifecycle
        // allows.
        val taskStatus = viewModel.state.value.taskStatus
        if (!viewModel.state.value.imageUri.isNullOrEmpty()) {
            // Corners are rounded with a radius of 16 pixels.
            Glide.with(this)
                .load(viewModel.state.value.imageUri)
                .transform(ImageTransform(16))
                .into(binding.avatarImage)
        } else {
            Glide.with(this)
                .load(PhotoManager.getInstance().getBitmap())
                .transform(ImageTransform(16))
                .into(binding.avatarImage)
        }
        taskStatus.observe(this) { data ->
            when (data) {
                TaskStatus.PROCESSING -> {
                    isTaskFinished = false
                }

                TaskStatus.COMPLETED -> {
                    AnalyticsLogger
                        .logEventWithParam("ai_generate_status", "status", "Successful")
                    isTaskFinished = true
                    if (isPaused) return@observe
                    errorCode = null
                    navigateToResult()
                }

                TaskStatus.ERROR_SERVER_GEN -> {
                    AnalyticsLogger
                        .logEventWithParam("ai_generate_status", "status", "Failed")
                    isTaskFinished = true
                    if (isPaused) return@observe
                    // A server generation failure is passed on as 429.
                    errorCode = 429
                    navigateToResult()
                }

                TaskStatus.ERROR_STYLE_GEN -> {
                    isTaskFinished = true
                    if (isPaused) return@observe
                    // A style generation failure is passed on as 503. Unlike the other branches,
                    // this one logs no status event.
                    errorCode = 503
                    navigateToResult()
                }

                TaskStatus.ERROR -> {
                    AnalyticsLogger
                        .logEventWithParam("ai_generate_status", "status", "Failed")
                    isTaskFinished = true
                    // Here errorCode is set before the paused check, so a later onResume retry
                    // still takes the error route. The branches above leave errorCode unchanged
                    // while paused.
                    errorCode = -1
                    if (isPaused) return@observe
                    navigateToResult()
                    // The toast is shown after the error screen has been requested.
                    ToastUtils.showToast(this, getString(CoreR.string.generate_error))
                }

                TaskStatus.NETWORK_ERROR -> {
                    AnalyticsLogger
                        .logEventWithParam("ai_generate_status", "status", "Failed")
                    isTaskFinished = true
                    errorCode = -1
                    if (isPaused) return@observe
                    navigateToResult()
                    ToastUtils.showToast(this, getString(CoreR.string.network_error))
                }

                else -> {}
            }
        }
    }

    /**
     * True only when the dynamic feature module named aivideo is installed.
     */
    private fun isAiVideoInstalled() =
        splitInstallManager.installedModules.contains("aivideo")

    private fun showPaywall() {
        ActivityNavigator.getInstance().openSplash(this)
    }

    /**
     * Does nothing unless the activity is resumed, which leaves a status that arrived in the
     * background for onResume. For example, errorCode 429 opens the error screen with the code and
     * the current ratioSize.
     */
    private fun navigateToResult() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (errorCode == null) {
                if (isAiVideoInstalled()
                ) {
                    AnalyticsLogger
                        .logEvent("delivery_download_available")
                    // The target is named by a string, so it resolves only with the aivideo module
                    // present, which the check above establishes. The bundle values are null when
                    // no style is selected.
                    ActivityNavigator.getInstance().startExternalActivity(
                        this@INGenerateLoadingActivity,
                        "com.ixlaro.aivideo.ui.india.INVideoTemplateActivity",
                        ratioSize,
                        bundleOf(
                            "template_name" to viewModel.state.value.selectedStyle?.cmsStyleName,
                            "style_name" to viewModel.state.value.selectedStyle?.name,
                            "is_premium" to viewModel.state.value.selectedStyle?.isPremiumStyle()
                        )
                    )
                    // This branch and the video-unavailable route finish the activity. The error
                    // route leaves it on the back stack.
                    finish()
                } else {
                    AnalyticsLogger
                        .logEvent("delivery_download_unavailable")
                    ActivityNavigator.getInstance().openVideoUnavailable(this, ratioSize, true)
                }
            } else {
                ActivityNavigator.getInstance().openResultError(
                    this@INGenerateLoadingActivity,
                    bundleOf(
                        "key_error_code_generate" to errorCode,
                        "ratio_size" to ratioSize
                    )
                )
            }
        }
    }

    /**
     * Returns early for purchasers, when there is no network, or when native loading ads are off
     * or the UI mode is not exactly native.
     */
    private fun setupNativeAd() {
        if (isPurchased) return
        if (!ImageUploadHelper.isNetworkConnected(this)) return
        val appPreferences = AppPreferences.getInstance()
        if (!appPreferences.isNativeLoadingGen()) return
        if (appPreferences.getUiAdNativeLfo() != "native") return

        binding.overlayFrame.show()
        adLoader.setNativeContainer(
            binding.overlayFrame
        ).setShimmerLayout(
            binding.progressIndicator.shimmerContainerNative
        )

        // The ad status observer is registered only when the ad container is shown.
        observeAdState()
    }

    override fun onResume() {
        super.onResume()
        // Covers a task that finished while the activity was not resumed, so navigateToResult
        // returned without acting.
        if (isTaskFinished && !isPaused) {
            lifecycleScope.launch {
                // Waits one second before navigating; the coroutine is tied to lifecycleScope, so
                // it is cancelled if the activity is destroyed first.
                delay(1000)
                navigateToResult()
            }
        }
    }


    override fun onDestroy() {
        viewModel.clearPrompts()
        viewModel.onCleared()
        // The shared status is reset only after a successful load, so a later instance starts from
        // AD_INIT instead of taking the ad cleared here.
        if (adState.value == AdLoadStatus.AD_LOADED) {
            RewardAdManager.setNativeAd(null)
            adState.value = AdLoadStatus.AD_INIT
        }
        super.onDestroy()
    }
}
