/*
 * A pre-generation screen for expanding a photo: the user picks an aspect ratio, edits a prompt
 * and taps generate. setupNavigation loads the extras into the view model, fills the ratio list
 * and preselects its first entry. setupObservers wires back navigation, the prompt dialog and the
 * generate button. The button checks connectivity, then startGeneration goes straight on for
 * premium users or after a reward ad. openGeneratingScreen then bundles the outPaintView side
 * scales, prompt, image path and ratio, and starts SyneVanGeneratingActivity through
 * generateLauncher.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.expand

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elrino.artimindchatbox.R
import base.BaseActivity
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.setFadingText
import app.analytics.OutpaintEvents
import app.dialog.PromptDialog
import app.model2.SyneVanScaleRatioSide
import com.elrino.artimindchatbox.classes.main.synevan.ui.generating.SyneVanGeneratingActivity
import billing.PremiumManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import network2.NetworkChecker
import ratio.ui.RatioAdapter
import com.elrino.synevan.R as OutpaintR
import databinding.ActivityOutpaintGenerateBinding

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * platform needs to create the activity, which then always uses the default layout.
 */
class ExpandActivity(private val layoutId: Int = OutpaintR.layout.activity_outpaint_generate): BaseActivity<ActivityOutpaintGenerateBinding>() {

    override fun getLayoutId(): Int = layoutId

    private var promptDialog: PromptDialog? = null
    /**
     * The view model is scoped to this activity through the shared factory, so it outlives
     * configuration changes.
     */
    private  val viewModel : ExpandViewModel by viewModels {
        ExpandViewModel.factory
    }



    /**
     * Launchers are registered as property initializers because registration must happen before
     * the activity reaches STARTED.
     */
    private val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Premium here is read from PremiumStateManager, not the PremiumManager that
            // startGeneration checks.
            if (PremiumStateManager.getInstance().isPremium()) {
                openGeneratingScreen()
            }
        }
    private val generateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Only a RESULT_OK return from the generating screen shows the fading text.
            if(it.resultCode == RESULT_OK){
               binding.tvGenerateFailed.setFadingText(this)
            }
        }

    private fun startGeneration() {
        if (PremiumManager.getInstance().isPremium()) {
            openGeneratingScreen()
        } else {
            // openGeneratingScreen reads view text and view state, so the ad callback is pushed
            // onto the UI thread.
            RewardAdManager.tryShowGenerateOutPaintAd(this@ExpandActivity) {
                runOnUiThread {
                    openGeneratingScreen()
                }
            }
        }
    }

    private fun observeOriginBitmap() {
        // Null emissions are skipped, so the view keeps whatever bitmap it last received.
        viewModel.bitmapLiveData.observe(this) { bitmap ->
            if (bitmap != null) {
                binding.outPaintView.setOriginBitmap(bitmap)
            }
        }
    }

    private fun openGeneratingScreen() {
        val prompt = binding.layoutGenerate.tvPrompt.text.trim().toString()
        val scale = SyneVanScaleRatioSide(
            left = binding.outPaintView.getLeftScale(),
            right = binding.outPaintView.getRightScale(),
            up = binding.outPaintView.getTopScale(),
            down = binding.outPaintView.getBottomScale(),
        )
        // These keys must match what the generating screen reads; the three ratio entries are null
        // while no ratio is selected.
        val bundle = bundleOf(
            "ARG_SCALE_VALUE" to scale,
            "ARG_PHOTO_PROMPT" to prompt,
            "ARG_PHOTO_PATH_ORIGIN" to (viewModel.imagePath),
            "ARG_RATION_DISPLAY_NAME" to (viewModel.selectedRatio?.displayName),
            "ratioWidth" to (viewModel.selectedRatio?.size?.width),
            "ratioHeight" to (viewModel.selectedRatio?.size?.height),
        )

        val intent = Intent(
            this@ExpandActivity,
            SyneVanGeneratingActivity::class.java,
        )
        intent.putExtras(bundle)
        generateLauncher.launch(intent)
    }

    private fun observeKeyboardVisibility(onVisibilityChanged: (visible: Boolean) -> Unit) {
        findViewById<ViewGroup>(android.R.id.content)?.let { parent ->
            parent.getChildAt(0).apply {
                // The listener runs on every layout pass of the content root and compares the
                // visible window frame with the root height.
                viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        @Suppress("PrivatePropertyName")
                        private val MIN_KEYBOARD_HEIGHT_PX = 100

                        @Suppress("PrivatePropertyName")
                        private val KEYBOARD_THRESHOLD_PX = MIN_KEYBOARD_HEIGHT_PX + 48
                        private val visibleFrame = Rect()
                        private var keyboardOpen = false

                        override fun onGlobalLayout() {
                            // Recomputed each pass from 148 dp; at density 2.75 that is 148 × 2.75
                            // = 407 px.
                            val keyboardThreshold =
                                KEYBOARD_THRESHOLD_PX.dpToPx(resources.displayMetrics)
                            getWindowVisibleDisplayFrame(visibleFrame)

                            // The keyboard counts as open when the visible frame is shorter than the root by the threshold
                            val heightDiff: Int = rootView.height - (visibleFrame.bottom - visibleFrame.top)

                            val isVisible = heightDiff >= keyboardThreshold
                            // Only transitions are reported; keyboardOpen starts false, so the
                            // first callback fires only once the keyboard opens.
                            if (isVisible != keyboardOpen) {
                                keyboardOpen = isVisible
                                onVisibilityChanged.invoke(isVisible)
                            } else {
                                Log.i("Keyboard state", "Ignoring global layout change...")
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * applyDimension scales dp by the display density, and toInt truncates the fraction, so 407.9
     * px becomes 407.
     */
    private fun Int.dpToPx(displayMetrics: DisplayMetrics): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            displayMetrics,
        ).toInt()
    }

    /**
     * The region picks both the limit and reward flags and which premium manager is consulted; the
     * ad badge shows only when the limit is not reached, the reward flag is on and the user is not
     * premium.
     */
    private fun updateAdIconVisibility() {
        val showAd = if (AppPreferences.getInstance().isUsRegion()) {
            !AppPreferences.getInstance().isSyneVanUsLimitReached() &&
                AppPreferences.getInstance().isRewardGenerateOutpaintUs() &&
                !PremiumStateManager.getInstance().isPremium()
        } else {
            !AppPreferences.getInstance().isSyneVanInLimitReached() &&
                AppPreferences.getInstance().isRewardStartExpand() &&
                !PremiumManager.getInstance().isPremium()
        }

        binding.layoutGenerate.imgIconAd.isVisible = showAd
    }

    override fun setupNavigation() {
        super.setupNavigation()
        setHideNavBar(true)
        viewModel.getExtra(this)

        binding.layoutGenerate.rvRatio.apply {
            val ratioAdapter = RatioAdapter()
            val lstRatio = viewModel.getRatios()
            // first() throws NoSuchElementException on an empty ratio list; selecting here gives
            // selectedRatio a value before any click.
            viewModel.selectRatio(lstRatio.first())
            ratioAdapter.submitRatios(viewModel.getRatios())
            ratioAdapter.setOnRatioClickListener { selectedRatio ->
                viewModel.selectRatio(selectedRatio)
                binding.outPaintView.setRatio(selectedRatio.displayName)
            }
            adapter = ratioAdapter
        }

        // Also refreshed in onResume, so returning from an ad or purchase updates the badge.
        updateAdIconVisibility()

        observeKeyboardVisibility { visible ->
            Log.d("Keyboard", "setKeyboardVisibilityListener: $visible")
            // Hiding the keyboard closes an open prompt dialog, whose dismiss listener then copies
            // the edited prompt back.
            if (!visible && promptDialog?.isShowing == true) {
                promptDialog?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateAdIconVisibility()
    }

    override fun setupViews() {
        // The outpaint reward ad is preloaded only outside the US region and while that region's
        // limit is not reached.
        if (!AppPreferences.getInstance().isUsRegion() && !AppPreferences.getInstance()
                .isSyneVanInLimitReached()) {
            RewardAdManager.requestGenerateOutPaintAd(this)
        }
        OutpaintEvents.logOutpaintPregenView()
    }

    override fun setupObservers() {
        super.setupObservers()

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Routing through the dispatcher means the back button and system back both run the same
        // callback.
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        observeOriginBitmap()

        binding.layoutGenerate.tvPrompt.setOnClickListener {
            // A new dialog is built on each tap and kept in promptDialog so the keyboard listener
            // can dismiss it.
            promptDialog = PromptDialog(this).apply {
                setPrompt(this@ExpandActivity.binding.layoutGenerate.tvPrompt.text.toString())
                setDismissListener { prompt ->
                    this@ExpandActivity.binding.layoutGenerate.tvPrompt.setText(prompt)
                }
            }.also { it.show() }
        }
        
        binding.layoutGenerate.btnGenerate.setOnClickListener {
            // The click is logged before the network check, so offline taps are counted too; an
            // empty name is sent when no ratio is selected.
            OutpaintEvents.logOutpaintPregenGenerateClick(viewModel.selectedRatio?.displayName ?: "")
           if(NetworkChecker.isConnected(this)) {
               startGeneration()
           }else{
               binding.tvGenerateFailed.setFadingText(this, getString(R.string.no_internet_connection))
           }
        }
    }
}
