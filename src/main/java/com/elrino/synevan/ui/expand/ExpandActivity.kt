/*
 * Screen where the user picks an aspect ratio, edits a prompt and generates an expanded photo from
 * a source image through ExpandViewModel. The view model holds the shared state: the extras it
 * reads, the selected ratio and the source bitmap shown in the outpaint view. Generating sends the
 * outpaint view's four side scales and the prompt to the view model while a progress dialog is
 * shown. On success it opens SyneVanResultActivity2 with the ratio size, both image paths, the
 * prompt and the same scales. On failure it shows a failure label for two seconds.
 */
package com.elrino.synevan.ui.expand

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ratio.RatioAdapter
import app.ui2.BaseBindingActivity
import com.elrino.synevan.R
import databinding.ActivityOutpaintGenerateBinding
import app.dialog2.GeneratingPhotoDialog
import app.dialog2.PromptInputDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import synevan.ui.result.SyneVanResultActivity2
import app.model2.SyneVanScaleRatioSide

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that Android
 * needs to create the activity.
 */
class ExpandActivity (
    @LayoutRes private val layoutRes: Int = R.layout.activity_outpaint_generate
) : BaseBindingActivity<ActivityOutpaintGenerateBinding>() {
    private val viewModel: ExpandViewModel by viewModels { ExpandViewModel.factory }
    override fun getLayoutId(): Int
        = layoutRes
    override fun onBindingReady() {
        super.onBindingReady()

        // Extras are read into the view model before the ratio list is built.
        viewModel.getExtra(this)

        isFullScreen = true
        binding.layoutGenerateRatio.rvRatio.apply {
            val ratioAdapter = RatioAdapter()
            val ratios = viewModel.getRatios()
            // getRatios must return at least one ratio, because first() throws on an empty list.
            // That first entry stays selected until the user taps another.
            viewModel.selectedRatio = ratios.first()
            ratioAdapter.submitRatios(ratios)
            ratioAdapter.setOnRatioClickListener { ratio ->
                viewModel.selectedRatio = ratio
                // The chosen ratio is kept in the view model for openEditor and passed to the
                // outpaint view by its display name.
                binding.outpaintView.setRatio(ratio.displayName)
            }
            adapter = ratioAdapter
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Both the system back action and btnBack end in this callback, which only finishes the
        // activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        observeBitmap()

        // The dialog starts with the current prompt text, and its result replaces the field's
        // text.
        binding.layoutGenerateRatio.edtPrompt.setOnClickListener {
            val promptDlg = PromptInputDialog(this)
            promptDlg.promptContent = binding.layoutGenerateRatio.edtPrompt.text.toString()
            promptDlg.resultListener = {
                binding.layoutGenerateRatio.edtPrompt.setText(it)
            }
            promptDlg.show()
        }

        binding.layoutGenerateRatio.btnGenerate.setOnClickListener {
            // The dialog is shown before the request starts and is dismissed in both callbacks.
            val dialog = GeneratingPhotoDialog()
            dialog.show(supportFragmentManager, "DialogGeneratingPhoto")
            // The scales and prompt are read at the moment of the tap, so later edits do not
            // change this request.
            viewModel.generatePhoto(
                context = this,
                ratioSide = SyneVanScaleRatioSide(
                    binding.outpaintView.leftScale,
                    binding.outpaintView.rightScale,
                    binding.outpaintView.topScale,
                    binding.outpaintView.bottomScale,
                ),
                promptText = binding.layoutGenerateRatio.edtPrompt.text.toString(),
                onSuccess = {
                    openEditor(it.absolutePath)
                    dialog.dismiss()
                },
                onFail = {
                    binding.tvGenerateFailed.isVisible = true
                    lifecycleScope.launch {
                        // The delay runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed before the two seconds pass.
                        delay(2000)
                        binding.tvGenerateFailed.isGone = true
                    }
                    dialog.dismiss()
                }
            )
        }
    }

    private fun observeBitmap() {
        // Null bitmaps are skipped, so the view keeps the image it already has.
        viewModel.bitmapLiveData.observe(this) { bitmap ->
            if (bitmap == null) return@observe
            binding.outpaintView.originBitmap = bitmap
        }
    }

    private fun openEditor(path: String) {
        val intent = Intent(this, SyneVanResultActivity2::class.java)
        // The ratio width and height are null if no ratio or size is set. The scales are read from
        // the view again, so they match the request only if the view has not changed since.
        intent.putExtras(
            bundleOf(
                "ratioWidth" to viewModel.selectedRatio?.size?.width,
                "ratioHeight" to viewModel.selectedRatio?.size?.height,
                "ARG_PHOTO_PATH" to path,
                "ARG_ORIGIN_PATH" to viewModel.imagePath,
                "ARG_PHOTO_PROMPT" to binding.layoutGenerateRatio.edtPrompt.text.toString(),
                "ARG_SCALE_VALUE" to SyneVanScaleRatioSide(
                    binding.outpaintView.leftScale,
                    binding.outpaintView.rightScale,
                    binding.outpaintView.topScale,
                    binding.outpaintView.bottomScale,
                )
            )
        )
        startActivity(intent)
    }
}
