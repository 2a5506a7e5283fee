/*
 * Shows a loading screen while an image generation task runs, then opens the result screen.
 * onInitialize finds the input image, asks the view model to validate and start, and observes its
 * task status. When no "PATH" extra is given, the bitmap held by PhotoManager is first saved to a
 * PNG file. Status callbacks set isGenerationDone, errorCode and isStyleLocked. Those flags,
 * together with isBannerClicked, decide whether the result screen opens at once, after a launched
 * flow returns (handlePendingResult), or on the next onResume.
 */
package com.elrino.artimindchatbox.classes.us.loading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import app.ai.PhotoManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground
import app.analytics.FashionLoadingEvents
import app.bitmap.ToastUtils
import app.databinding2.ChatScreenBinding
import app.utils.ImageFileHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as ImageTransformation
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class UsGenerateLoadingActivity : HiltUsGenerateLoadingActivity<Any>() {
    private lateinit var binding: ChatScreenBinding
    private var countDownTimeManager: CountDownTimeManager? = null
    /**
     * Set when the countdown banner or the faster button launches another flow. While it is true,
     * status callbacks record the outcome but do not navigate; handlePendingResult clears it.
     */
    private var isBannerClicked: Boolean = false
    /**
     * Null while processing or after success. Error statuses set it to 429, 503 or -1. It is
     * passed to the result screen, and a non-null value also sets the last navigation argument.
     */
    private var errorCode: Int? = null
    private var isPurchased: Boolean = false
    val viewModel: UsGenerateLoadingViewModel by viewModels()
    /**
     * True once any finishing status has arrived, FAKE_COMPLETE included; onResume and
     * handlePendingResult use it to decide whether to navigate.
     */
    private var isGenerationDone: Boolean = false
    private var ratioSize: String = ""
    /**
     * Set by FAKE_COMPLETE and cleared by COMPLETED. It decides whether handlePendingResult
     * restarts generation, and it feeds the "style_locked" extra.
     */
    private var isStyleLocked: Boolean = false

    /**
     * Registered in a property initializer so registration happens before the activity starts.
     * Every return, whatever the result code, goes to handlePendingResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePendingResult()
        }

    override fun onInitialize() {
        super.onInitialize()
        binding = ChatScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)
        AnalyticsLogger.logEvent("loading_generate_view")
        AnalyticsLogger.logEvent("ai_generate_loading")
        isPurchased = intent.getBooleanExtra("PURCHASED", false)
        setupClickListeners()
        // The view model reads the intent before validateAndStart, so the start sees its data.
        viewModel.initFromIntent(intent)
        // Without a "PATH" extra, the in-memory bitmap is written to a file on the IO dispatcher,
        // and generation starts only after the view model has that path. If PhotoManager has no
        // bitmap, nothing is started.
        if (intent.getStringExtra("PATH") == null) {
            lifecycleScope.launch {
                PhotoManager.getInstance().getBitmap()?.let {
                    val imageUri = getImagePath(this@UsGenerateLoadingActivity, it)
                    viewModel.updateImageUri(imageUri)
                    viewModel.validateAndStart(this@UsGenerateLoadingActivity)
                }
            }
        } else {
            viewModel.validateAndStart(this)
        }
        // This runs before the coroutine above has stored the saved path, so in the no-"PATH" case
        // the avatar usually comes from the bitmap fallback in observeTaskStatus.
        observeTaskStatus()
        binding.btnFaster.isVisible = !PremiumStateManager.getInstance().isPremium()
        setupRatio()
        startLoadingAnimation()
        startTextLoading()
    }

    private fun updateCountDownVisibility() {
        // The manager is built only once. Later onResume calls with the conditions still met leave
        // the banner as it is, and the banner hides as soon as the conditions fail.
        if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            if (countDownTimeManager == null) {
                countDownTimeManager = CountDownTimeManager().apply {
                    setListener(object : CountDownTimeManager.CountDownListener {
                        override fun onTimeChanged(
                            minutesUntilFinish: String,
                            secondsUntilFinish: String
                        ) {
                            // Each digit box takes the first or last character of the string, so
                            // "07" gives "0" and "7".
                            binding.adContainer.tvMinuteTens.text =
                                minutesUntilFinish.first().toString()
                            binding.adContainer.tvMinuteUnits.text =
                                minutesUntilFinish.last().toString()
                            binding.adContainer.tvSecondTens.text =
                                secondsUntilFinish.first().toString()
                            binding.adContainer.tvSecondUnits.text =
                                secondsUntilFinish.last().toString()
                        }

                        override fun onFinish() {
                            binding.adContainer.clRoot.isVisible = false
                        }
                    })
                    // Binds the countdown to this activity's lifecycle.
                    this.observeLifecycle(this@UsGenerateLoadingActivity.lifecycle)
                }
                binding.adContainer.clRoot.setGradientBackground(gradientColors)
                // A banner click marks a flow as open, so a result arriving meanwhile waits for
                // handlePendingResult.
                binding.adContainer.clRoot.setOnClickListener {
                    isBannerClicked = true
                    val intent =
                        ActivityNavigator.getInstance()
                            .createFlowIntent(this, "banner_countdown")
                    resultLauncher.launch(intent)
                }
                binding.adContainer.clRoot.isVisible = true
            }
        } else {
            binding.adContainer.clRoot.isVisible = false
        }
    }

    private fun setupRatio() {
        when (PhotoManager.getInstance().ratio) {
            // Any other ratio, square included, uses "W, 1:1"; the W prefix makes ConstraintLayout
            // derive the width from the height.
            RatioEnum.RATIO_9_16 -> ratioSize = "9:16"
            RatioEnum.RATIO_4_5 -> ratioSize = "4:5"
            RatioEnum.RATIO_2_3 -> ratioSize = "2:3"
            else -> ratioSize = "W, 1:1"
        }
        // Copies bottomLayout's current constraints, changes only the dimension ratio of
        // animationView, and applies them back.
        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
        constraintSet.clone(binding.bottomLayout)
        constraintSet.setDimensionRatio(binding.animationView.id, ratioSize)
        constraintSet.applyTo(binding.bottomLayout)
    }

    // Saves the bitmap as a PNG file and returns the file's path.
    private suspend fun getImagePath(context: Context, bitmap: Bitmap): String =
        withContext(Dispatchers.IO) {
            // The PNG quality value 100 has no effect, because PNG is lossless.
            val path = ImageFileHelper.newPngFile(context)
            val fOut = FileOutputStream(path)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                fOut.close()
                e.printStackTrace()
            }
            return@withContext path.path
        }

    /**
     * The getter builds a new list on each read; startTextLoading shows the entries in this order.
     */
    private val textLoadingRes: List<Int>
        get() {
            return listOf(
                R.string.I1,
                R.string.K1,
                R.string.L1,
                R.string.J1
            )
        }

    private fun handlePendingResult() {
        isBannerClicked = false
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.btnFaster.isVisible = false
        }
        // Nothing happens if generation is still running; the pending status callback will
        // navigate once isBannerClicked is false.
        if (isGenerationDone) {
            if (viewModel.isPremiumStyleLocked()) {
                openResultScreen()
            } else {
                // After a FAKE_COMPLETE whose style the view model no longer reports as locked,
                // the done flag is reset and generation runs again; the next status then decides
                // navigation.
                if (isStyleLocked) {
                    isGenerationDone = false
                    viewModel.validateAndStart(this)
                } else {
                    openResultScreen()
                }
            }
        }
    }

    private fun startLoadingAnimation() {
        // Premium users get no animated background or ripple.
        if (PremiumStateManager.getInstance().isPremium()) {
            return
        }
        // Assumes topLayout's background is an AnimationDrawable; the cast fails otherwise.
        val animationDrawable = binding.topLayout.background as AnimationDrawable
        animationDrawable.setEnterFadeDuration(10)
        animationDrawable.setExitFadeDuration(2000)
        animationDrawable.start()
        val rippleAnimation =
            android.view.animation.AnimationUtils.loadAnimation(this, R.anim.b)
        binding.actionsLayout.startAnimation(rippleAnimation)
    }

    private fun setupClickListeners() {
        binding.iconImage.setOnClickListener {
            AnalyticsLogger.logEvent("loading_generate_exit_click")
            // isPurchased comes from the "PURCHASED" intent extra. When it is true, the exit icon
            // opens the paywall instead of going back.
            if (this.isPurchased) {
                this.showPaywall()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.btnFaster.setOnClickListener {
            isBannerClicked = true
            val model = PhotoManager.getInstance().styleModel
            // The fashion event is logged only when a style model is set, with an empty category
            // name when none exists.
            if (model != null) {
                val category = PhotoManager.getInstance().styleCategory
                FashionLoadingEvents.logFashionLoadingGenerateFasterClick(
                    category?.name ?: "", model.type == "premium", false
                )
            }
            AnalyticsLogger.logEvent("loading_generate_faster_click")
            this.launchFasterFlow()
        }
    }

    private fun showPaywall() {
        ActivityNavigator.getInstance().openPaywall(this)
    }

    private fun observeTaskStatus() {
        // A one-time snapshot of the UI state, not a collection of the flow.
        val uiState = viewModel.uiStateFlow.value
        if (uiState.imageUri != null) {
            Glide.with(this).load(uiState.imageUri)
                .transform(ImageTransformation(16))
                .into(binding.avatarImage)
        } else {
            // Fallback avatar: PhotoManager's bitmap loaded at 200 px with 16 px rounded corners.
            Glide.with(this)
                .asBitmap()
                .load(PhotoManager.getInstance().getBitmap())
                .transform(ImageTransformation(16))
                .override(200)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        binding.avatarImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        // The status LiveData is observed with this activity as owner, so callbacks arrive only
        // while the activity is at least started.
        uiState.taskStatus.observe(this) { status ->
            when (status) {
                TaskStatus.PROCESSING -> {
                    isGenerationDone = false
                    errorCode = null
                }

                TaskStatus.COMPLETED -> {
                    isStyleLocked = false
                    AnalyticsLogger.logEventWithParam(
                        "ai_generate_status",
                        "status",
                        "Successful"
                    )
                    isGenerationDone = true
                    errorCode = null
                    // While a launched flow is open, the result is kept and handlePendingResult or
                    // onResume navigates later.
                    if (isBannerClicked) return@observe
                    openResultScreen()
                }

                TaskStatus.ERROR_SERVER_GEN,
                -> {
                    AnalyticsLogger.logEventWithParam(
                        "ai_generate_status",
                        "status",
                        "Failed"
                    )
                    isGenerationDone = true
                    // ERROR_SERVER_GEN gives 429, ERROR_STYLE_GEN gives 503, and ERROR or
                    // NETWORK_ERROR give -1.
                    errorCode = 429
                    if (isBannerClicked) return@observe
                    openResultScreen()
                }

                TaskStatus.ERROR_STYLE_GEN -> {
                    isGenerationDone = true
                    errorCode = 503
                    if (isBannerClicked) return@observe
                    openResultScreen()
                }

                TaskStatus.ERROR, TaskStatus.NETWORK_ERROR -> {
                    AnalyticsLogger.logEventWithParam(
                        "ai_generate_status",
                        "status",
                        "Failed"
                    )
                    isGenerationDone = true
                    errorCode = -1
                    if (isBannerClicked) return@observe
                    openResultScreen()
                    // The toast follows navigation. If a flow is open, the early return skips both
                    // the toast and the navigation.
                    if (status == TaskStatus.ERROR) {
                        ToastUtils.showToast(this, getString(com.main.coreai.R.string.f))
                    } else {
                        ToastUtils.showToast(this, getString(com.main.coreai.R.string.h))
                    }
                }

                TaskStatus.FAKE_COMPLETE -> {
                    isGenerationDone = true
                    // Marks the style as locked. The result screen opens only if the view model
                    // reports a premium style lock; otherwise generation is started again.
                    isStyleLocked = true
                    if (isBannerClicked) return@observe
                    if (viewModel.isPremiumStyleLocked()) {
                        openResultScreen()
                    } else {
                        viewModel.validateAndStart(this)
                    }
                }

                else -> {}
            }
        }
    }

    private fun openResultScreen() {

        // Navigation happens only while resumed. A completion that arrives at another time is
        // picked up by onResume, which calls this again after a delay.
        if (!this.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            return
        }

        val uiState = viewModel.uiStateFlow.value

        // "style_locked" is forced to false for premium users. The fourth argument is true for a
        // premium style or a premium user, and the last is true whenever an error code is set.
        ActivityNavigator.getInstance().openGenerateResult(
            this, bundleOf(
                "style_locked" to if (PremiumStateManager.getInstance().isPremium()) false else isStyleLocked,
                "key_error_code_generate" to errorCode,
                "ratio_size" to ratioSize,
                "PATH" to uiState.imageUri,
                "is_not_save_for_work" to viewModel.isNsfw
            ), true, uiState.selectedStyle?.type == "premium" || PremiumStateManager.getInstance().isPremium(), errorCode != null
        )
    }

    private fun launchFasterFlow() {
        resultLauncher.launch(
            ActivityNavigator.getInstance()
                .createFlowIntent(this, "TRIGGER_AT_GENERATE_FASTER")
        )
    }

    private fun startTextLoading() {
        val textRes = textLoadingRes
        // Shows the four texts once, two seconds apart, and leaves the last one on screen;
        // lifecycleScope cancels the loop on destroy.
        lifecycleScope.launch {
            textRes.forEach {
                binding.titleView.setText(it)
                delay(2000)
            }
        }

    }

    override fun onDestroy() {
        // Clears the view model's generated images and calls its onCleared directly, before the
        // activity's own teardown.
        viewModel.clearGeneratedImages()
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateCountDownVisibility()
        // Premium gained in another screen hides the faster button and the countdown banner on
        // return.
        if (PremiumStateManager.getInstance().isPremium()) {
            if (binding.btnFaster.isVisible) {
                binding.btnFaster.isVisible = false
            }
            if (binding.adContainer.clRoot.isVisible) {
                binding.adContainer.clRoot.isVisible = false
            }
        }
        // Handles a result that arrived while the activity was not resumed. After one second,
        // openResultScreen checks again that the activity is resumed before navigating.
        if (isGenerationDone && !isBannerClicked) {
            lifecycleScope.launch {
                delay(1000)
                openResultScreen()
            }
        }
    }

}
