/*
 * Shows a generated photo, lets the user copy the text beneath it, regenerate the photo, hide the
 * watermark through a dialog, and save the image. onBindingReady copies the intent extras into the
 * view model, draws the first UI, starts collecting resultsFlow, sets the banner and then wires
 * the listeners; the view model holds the shared state (file path, ratio, premium flags).
 * Regenerating opens a generating dialog, which closes when resultsFlow emits; a null result shows
 * a failure label for two seconds. Saving opens a progress dialog, calls the view model's
 * downloadPhoto after 500 ms, and on success marks the image saved and opens the save-success
 * screen.
 */
package com.elrino.synevan.ui.result

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentResultPhotoOutpaintingBinding as SyneVanResultBinding
import app.dialog2.CancelContinueDialog
import app.dialog2.GeneratingPhotoDialog
import app.dialog2.LoadingDialog
import app.dialog2.MessageDialog
import app.model2.SyneVanScaleRatioSide
import app.ui2.BaseBindingActivity
import app.utils2.copyToClipboard
import app.utils2.loadImageInto
import app.utils2.setOnClickListenerForReferencedIds
import app.utils2.showToast
import com.elrino.synevan.R
import com.elrino.synevan.ui.save.SyneVanSaveSuccessActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class SyneVanResultActivity : BaseBindingActivity<SyneVanResultBinding>() {

    private val viewModel: SyneVanResultViewModel by viewModels { SyneVanResultViewModel.factory }

    private var photoDialog: CancelContinueDialog? = null

    private var progressDialog: LoadingDialog? = null

    /**
     * Replaced on every regenerate; dismissPhotoFragment only closes it while it is attached to
     * the fragment manager.
     */
    private var photoFragment: GeneratingPhotoDialog? = null

    /**
     * Set true only by a successful save in onPhotoPicked and reset by a failed one; while true,
     * back finishes the screen without asking the user to save.
     */
    private var imageSaved = false

    // Refreshes the watermark state when a launched screen returns
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshWatermark()
        }

    override fun getLayoutId(): Int = R.layout.fragment_result_photo_synevan

    /**
     * readIntentArgs must run first because updateUi, applyRatio and updateBanner read the file
     * path, ratio and flags it puts into the view model.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        isFullScreen = true

        readIntentArgs()
        updateUi()
        initObserver()
        updateBanner()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies watermark and download-button state on every return to the foreground, so
        // premium changes made elsewhere show up here.
        refreshWatermark()
    }

    private fun readIntentArgs() {
        viewModel.filePath = intent.getStringExtra("ARG_PHOTO_PATH")
        viewModel.sessionTag = intent.getStringExtra("ARG_PHOTO_PROMPT")
        // API 33 and later need the class-typed getParcelable; older versions use the untyped
        // form, and both give null when the extra is missing.
        viewModel.ratioSide = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("ARG_SCALE_VALUE", SyneVanScaleRatioSide::class.java)
        } else {
            intent.extras?.getParcelable("ARG_SCALE_VALUE")
        }
        viewModel.prompt = intent.getStringExtra("ARG_ORIGIN_PATH")

        // A missing ratio extra falls back to the view model's current width or height, so
        // setRatio then receives the values it already has.
        val w = intent.getIntExtra("ratioWidth", viewModel.ratioWidth)
        val h = intent.getIntExtra("ratioHeight", viewModel.ratioHeight)
        viewModel.setRatio(w, h)
    }

    private fun refreshWatermark() {
        binding.groupPhotoWatermark.visibility = if (viewModel.isPremium) View.GONE else View.VISIBLE
        updateDownloadButtons()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and starts again each time it
            // returns to RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.resultsFlow
                    .onEach {
                        // Every emission, success or null, closes the generating dialog before the
                        // result is shown.
                        dismissPhotoFragment()

                        if (it != null) {
                            binding.imgPhotoResult.visibility = View.VISIBLE
                            binding.imgPhotoResult.loadImageInto(it.path)
                        } else {
                            showGenerateFailed()
                        }
                    }
                    .collect()
            }
        }
    }

    private fun showGenerateFailed() {
        binding.tvGenerateFailed.visibility = View.VISIBLE

        // Each failure posts its own hide after 2000 ms, so a label shown again within that time
        // can disappear early.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvGenerateFailed.visibility = View.GONE
        }, 2000)
    }

    private fun initListeners() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )

        binding.apply {
            // The copy icon and the prompt text both copy the prompt to the clipboard.
            imgCopy.setOnClickListener { shareResult() }
            imgBack.setOnClickListener { handleBackPress() }
            tvPrompt.setOnClickListener { shareResult() }

            groupPhotoWatermark.setOnClickListenerForReferencedIds { view ->
                view.setOnClickListener { onRewardRemoveWatermark() }
            }
            btnRegenerate.setOnClickListener { regenerateSynevan() }
            // Both download buttons take the same save path; they differ only in how
            // updateDownloadButtons shows them.
            cslDownloadStandard.setOnClickListener { downloadPhoto() }
            cslDownloadQuality.setOnClickListener { downloadPhoto() }
        }
    }

    private fun downloadPhoto() {
        // Does nothing when no file path was passed in.
        viewModel.filePath?.let { startDownload(it) }
    }

    private fun shareResult() {
        val label = getString(R.string.c_copy)
        // The copied text is whatever tvPrompt shows, which updateUi fills from
        // viewModel.sessionId; the same string resource serves as clip label and toast.
        copyToClipboard(label, binding.tvPrompt.text.toString())
        showToast(R.string.c_copy)
    }

    private fun openSaveSuccess(uri: Uri) {
        // The saved image's URI goes as a string, together with the ratio, so the next screen can
        // lay the image out the same way.
        Intent(this, SyneVanSaveSuccessActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "resultUri" to uri.toString(),
                    "ratioWidth" to viewModel.ratioWidth,
                    "ratioHeight" to viewModel.ratioHeight
                )
            )
            startActivity(this)
        }
    }

    private fun handleBackPress() {
        // A photo that exists but has not been saved triggers a prompt: the download dialog when
        // isSupported is true, the exit confirmation otherwise. Every other case finishes the
        // screen.
        if (viewModel.isFilePathEmpty.not() && imageSaved.not()) {
            if (viewModel.isSupported) showDownloadDialog()
            else if (viewModel.isSupported.not()) showExitConfirmDialog()
        } else popBackStack()
    }

    private fun onRewardRemoveWatermark() {
        if (viewModel.isSupported) showRewardDialog()
        else if (viewModel.isSupported.not()) showRewardDialog()
    }

    /**
     * Used as the exit dialog's positive action; a null or blank path returns without saving.
     */
    private fun onSavePhoto() {
        viewModel.filePath?.let { path ->
            if (path.isBlank()) return

            if (viewModel.isSupported.not()) downloadPhoto()
            else startDownload(path)
        }
    }

    private fun popBackStack() = finish()

    private fun regenerateSynevan() {
        // The generating dialog opens before the ratioSide check, so a null ratioSide skips
        // regeneration and leaves the dialog open until resultsFlow emits.
        showGeneratingDialog()
        viewModel.ratioSide?.let {
            viewModel.regeneratePhoto(
                this,
                prompt = viewModel.prompt,
                ratio = it
            )
        }
    }

    private fun showGeneratingDialog() {
        photoFragment = GeneratingPhotoDialog()
        photoFragment?.show(supportFragmentManager, "DialogGeneratingPhoto")
    }

    private fun startDownload(filePath: String) {
        showProgressDialog()
        // The progress dialog appears at once, and the save request follows 500 ms later on the
        // main thread.
        Handler(mainLooper).postDelayed({
            // Passes isPremiumOrGenerating and the watermark drawable along, and the callback
            // closes the progress dialog before reporting the outcome.
            viewModel.downloadPhoto(
                this,
                filePath,
                1024,
                viewModel.isPremiumOrGenerating,
                R.drawable.ic_watermark,
                { value: Boolean, uri: Uri? ->
                    dismissProgressDialog()
                    onPhotoPicked(value, uri)
                },
                false
            )
        }, 500)
    }

    private fun onPhotoPicked(value: Boolean, uri: Uri?) {
        // Success needs both a true flag and a non-null URI; anything else counts as a failure and
        // clears imageSaved, so back will ask again.
        if (value && uri != null) {
            imageSaved = true
            showToast(R.string.l_s_image)
            openSaveSuccess(uri)
        } else {
            imageSaved = false
            showToast(R.string.d_s_image_fail)
        }
    }

    private fun updateUi() {
        // The prompt group and the image are shown only when a file path is present.
        val visible = viewModel.isFilePathEmpty.not()
        binding.apply {
            groupPrompt.visibility = if (visible) View.VISIBLE else View.GONE
            tvPrompt.text = viewModel.sessionId

            groupPhotoWatermark.visibility = if (viewModel.isPremiumOrGenerating.not()) View.VISIBLE else View.GONE
            imgPhotoResult.visibility = if (visible.not()) View.GONE else View.VISIBLE

            // The ratio is set before the image loads so the view already has its final
            // proportions.
            applyRatio(imgPhotoResult)
            if (visible) imgPhotoResult.loadImageInto(viewModel.filePath!!)

            updateDownloadButtons()
        }
    }

    private fun applyRatio(imageView: ImageView) {
        // Copies the current constraints of ctlPhoto, changes only the image's dimension ratio,
        // and writes them back.
        val set = ConstraintSet()
        set.clone(binding.ctlPhoto)
        set.setDimensionRatio(imageView.id, viewModel.ratio)
        set.applyTo(binding.ctlPhoto)
    }

    private fun showProgressDialog() {
        // A new dialog each call; dismissProgressDialog closes only the most recent one.
        progressDialog = LoadingDialog(this).also {
            it.show()
        }
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun dismissPhotoFragment() {
        if (photoFragment?.isAdded == true) {
            photoFragment?.dismiss()
        }
    }

    private fun showExitConfirmDialog() {
        // Positive saves the photo through onSavePhoto, negative closes the screen.
        MessageDialog(
            this,
            positiveAction = ::onSavePhoto,
            negativeAction = ::popBackStack,
            title = getString(R.string.exit_dialog_title),
            positiveName = getString(R.string.exit_dialog_positive),
            negativeName = getString(R.string.exit_dialog_negative),
            description = getString(R.string.exit_dialog_description),
            cancelable = true,
            showAd = true,
            eventName = ""
        ).show()
    }

    private fun showDownloadDialog() {
        photoDialog = createDownloadDialog().also {
            it.show()
        }
    }

    private fun createDownloadDialog(): CancelContinueDialog {
        return CancelContinueDialog(this, ::popBackStack) {}
    }

    private fun showRewardDialog() {
        MessageDialog(
            this,
            positiveAction = ::showAdsRewardBeforeRemoveWatermark,
            negativeAction = {},
            cancelable = true,
            showAd = true,
            eventName = ""
        ).show()
    }

    private fun showAdsRewardBeforeRemoveWatermark() {
        // Hides the watermark views only; isPremium stays unchanged, so the next refreshWatermark
        // shows them again for a non-premium user.
        binding.groupPhotoWatermark.visibility = View.GONE
    }

    private fun updateBanner() {
        val visible = viewModel.isSupported

        binding.apply {
            // The banner is hidden when isSupported is true and shown otherwise.
            ctlBanner.visibility = if (visible) View.GONE else View.VISIBLE
        }
        viewModel.isSupported
    }

    private fun updateDownloadButtons() {
        val supported = viewModel.isSupported
        // Both flags equal !isPremium, so in each branch below exactly one of the two premium
        // checks runs. Supported and premium hides the standard button and quality icon; supported
        // and not premium shows them.
        val isHiddenDownloadButton = !viewModel.isPremium
        val isDownloadButton = !viewModel.isPremium

        binding.apply {
            if (supported) {
                if (viewModel.isPremium) {
                    cslDownloadStandard.visibility = View.GONE
                    imgDownloadQuality.visibility = View.GONE
                }

                if (isHiddenDownloadButton) {
                    cslDownloadStandard.visibility = View.VISIBLE
                    imgDownloadQuality.visibility = View.VISIBLE
                }

                // The standard tint is applied on every supported pass, whatever the premium
                // state.
                cslDownloadStandard.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this@SyneVanResultActivity, R.color.download_standard_tint)
                )
            } else {
                // When not supported, premium hides the standard icon and changes its label;
                // non-premium shows the icon. The quality button is INVISIBLE in both cases, so it
                // still takes up layout space.
                if (viewModel.isPremium) {
                    imgDownloadStantard.visibility = View.GONE
                    tvDownloadStandard.text = getString(R.string.download_standard_premium)
                }

                if (isDownloadButton) {
                    imgDownloadStantard.visibility = View.VISIBLE
                }

                cslDownloadQuality.visibility = View.INVISIBLE
            }
        }
    }

    companion object

}
