/*
 * An introduction screen for an AI editing tool that shows a title, a description, button text and
 * a before/after image slider sized to the screen. setupData asks the view model to build its
 * state, then each non-null state fills the texts and asks the view model to load intro images.
 * Bitmap pairs collected from bitmapEventsFlow go to the slider. A looping animator, started in
 * onStart and cancelled in onStop, drives the slider's progress. Continue records the chosen
 * editor screen in PhotoManager, opens the AI selection screen and closes this one.
 */
package com.elrino.artimindchatbox.classes.main.enhance.ui.intro

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import app.databinding2.BaseSliderBinding
import app.ai.EditorScreen
import app.ai.PhotoManager
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AiToolsIntroActivity : BaseActivity<BaseSliderBinding>() {

    private val viewModel: AiToolsIntroViewModel by viewModels()

    /**
     * Animates from 0 to 100; the slider receives both this value and the 0–1 fraction.
     */
    private val animator = ValueAnimator.ofFloat(0f, 100f)

    override fun getLayoutId(): Int = R.layout.activity_enhance_intro

    override fun initView() {
        super.initView()
        setStatusBarLight(true)
        setupAnimator()
        initObserver()
    }

    override fun setupData() {
        super.setupData()
        viewModel.updateUiState(this)
        updateSliderLayout()
        // filterNotNull skips states that are not built yet; collection ends with the activity's
        // lifecycleScope.
        viewModel.uiState
            .filterNotNull()
            .onEach { bindContent(it) }
            .launchIn(lifecycleScope)
    }

    override fun setupListener() {
        super.setupListener()
        binding.continueButton.setOnClickListener { onContinueClick() }
        binding.closeButton.setOnClickListener { onCloseClick() }
    }

    override fun onStart() {
        super.onStart()
        animator.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops the infinite repeat while hidden; the next onStart restarts from zero
        // and resets the slider.
        animator.cancel()
    }

    private fun onContinueClick() {
        openNextScreen()
    }

    private fun onCloseClick() {
        finish()
    }

    private fun bindContent(state: AiToolsIntroViewModel.UiState) {
        with(binding) {
            title.text = state.title
            titleShadow.text = state.title
            description.text = state.description
            buttonText.text = state.buttonText
            applySliderSize(
                state.imageSlider.first,
                state.imageSlider.second,
            )
        }
    }

    private fun updateSliderLayout() {
        val sliderSize = computeSliderSize()
        val params = binding.slider.layoutParams
        params.width = sliderSize.first
        params.height = sliderSize.second
        binding.slider.layoutParams = params
    }

    /**
     * Width is 91% of the screen and height keeps the fixed ratio. For example, a 1080 px screen
     * gives a width of 982.8, rounded to 983, and a height of 983 / 0.6721311 ≈ 1462.5, rounded to
     * 1463.
     */
    private fun computeSliderSize(): Pair<Int, Int> {
        val screenWidth = resources.displayMetrics.widthPixels
        val maxWidthPx = screenWidth * 0.91f

        val widthPx = maxWidthPx.roundToInt()
        // Fixed width-to-height ratio of the slider
        val aspectRatio = 0.6721311f
        val heightPx = (widthPx / aspectRatio).roundToInt()

        return widthPx to heightPx
    }

    /**
     * Passes the state's image dimensions together with the current slider size, so loading can
     * scale images to the slider.
     */
    private fun applySliderSize(@DrawableRes widthPx: Int, @DrawableRes heightPx: Int) {
        val sliderSize = computeSliderSize()
        viewModel.loadImageIntro(this, widthPx, heightPx, sliderSize)
    }

    private fun initObserver() {
        viewModel.bitmapEventsFlow
            .onEach { (original, generated) ->
                binding.slider.setBitmaps(
                    before = original,
                    after = generated,
                )
            }
            .launchIn(lifecycleScope)
    }

    private fun setupAnimator() {
        animator.duration = 5000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART

        // Each frame passes the fraction within the current 5-second cycle and the matching 0–100
        // value.
        animator.addUpdateListener { animate ->
            binding.slider.setProgress(animate.animatedFraction, animate.animatedValue as Float)
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Runs on every start, including restarts after onStop, so progress never resumes
                // from an old position.
                binding.slider.reset()
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun openNextScreen() {
        // Any other value, including null, falls back to the AI generator screen.
        val nextScreen = when (viewModel.bundleType) {
            "TYPE_ENHANCE" -> EditorScreen.ENHANCE
            "TYPE_REMOVE_OBJECT" -> EditorScreen.REMOVE_OBJ
            else -> EditorScreen.AI_GENERATOR
        }
        // The screen is stored on the shared PhotoManager instance before the selection screen is
        // launched.
        PhotoManager.getInstance()
            .screen = nextScreen
        startActivity(ActivityNavigator.getInstance().createAiSelectionIntent(this))
        // Finishing here keeps the intro out of the back stack.
        finish()
    }

    companion object {
        /**
         * Callers go through start; the intro type travels as the BUNDLE_TYPE_INTRO string extra.
         */
        private fun createIntent(context: Context, typeIntro: String): Intent {
            return Intent(context, AiToolsIntroActivity::class.java).apply {
                putExtras(bundleOf("BUNDLE_TYPE_INTRO" to typeIntro))
            }
        }

        fun start(fromActivity: Activity, typeIntro: String) {
            fromActivity.startActivity(createIntent(fromActivity, typeIntro))
        }
    }
}
