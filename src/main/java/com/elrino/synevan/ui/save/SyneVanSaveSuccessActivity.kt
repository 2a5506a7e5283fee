/*
 * Shows a saved result image at the aspect ratio held by a CropViewModel and offers share and back
 * buttons. onInitViews fills the view model from the launching intent, and onBindingReady reshapes
 * the image view to the ratio and loads the result uri into it. Every share handler calls
 * AppOpenManager.P().G(), stops if there is no result uri, then passes the uri and a fixed caption
 * to a share helper.
 */
package com.elrino.synevan.ui.save

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import com.ads.control.admob.AppOpenManager
import com.elrino.synevan.R
import databinding.ActivitySaveSuccessOutpaintingBinding as ActivitySaveSuccessSynevanBinding
import app.ui2.BaseBindingActivity
import crop2.CropViewModel
import app.utils2.shareFacebookPhotoWithHashtag
import app.utils2.shareToInstagram
import app.utils2.shareToTwitter
import app.utils2.shareWithChooser

class SyneVanSaveSuccessActivity :
    BaseBindingActivity<ActivitySaveSuccessSynevanBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val viewModel: CropViewModel by viewModels()


    /**
     * Clones the container's current constraints so applyTo keeps them and only changes the ratio;
     * for ratioWidth 3 and ratioHeight 4 the result image gets "3:4".
     */
    private fun applyImageRatio() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        constraintSet.setDimensionRatio(
            binding.resultImage.id,
            "${viewModel.ratioWidth}:${viewModel.ratioHeight}"
        )
        constraintSet.applyTo(binding.container)
    }

    private fun onShareDefaultClick(view: View) {
        AppOpenManager.P().G()
        // With no result uri the handler returns after the AppOpenManager call and nothing is
        // shared; the three handlers below work the same way.
        val resultUri = viewModel.resultUri ?: return
        val text = "https://studio.example/wavy #Wavy"
        shareFacebookPhotoWithHashtag(this, resultUri, text)
    }

    private fun onShareImageClick(view: View) {
        AppOpenManager.P().G()
        val resultUri = viewModel.resultUri ?: return
        val text = "https://studio.example/wavy #Wavy"
        shareToInstagram(this, resultUri, text, "image/*")
    }

    private fun onShareToAppClick(view: View) {
        AppOpenManager.P().G()
        val resultUri = viewModel.resultUri ?: return
        val text = "https://studio.example/wavy #Wavy"
        shareToTwitter(this, resultUri, text, "image/*")
    }

    private fun onShareChooserClick(view: View) {
        AppOpenManager.P().G()
        val resultUri = viewModel.resultUri ?: return
        val text = "https://studio.example/wavy #Wavy"
        shareWithChooser(this, resultUri, text, "image/*")
    }

    private fun onBackClick(view: View) {
        // Goes through the dispatcher so registered back callbacks get a chance to handle the
        // press.
        onBackPressedDispatcher.onBackPressed()
    }


    override fun onBindingReady() {
        super.onBindingReady()
        applyImageRatio()
        // Reads resultUri from the view model, so it depends on the view model already holding the
        // uri.
        binding.resultImage.setImageURI(viewModel.resultUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(isFullScreen = true)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.activity_save_success_synevan

    override fun onInitViews() {
        super.onInitViews()
        viewModel.loadFromIntent(intent)
    }

    override fun onInitData() {
        super.onInitData()
        // These function references fit View.OnClickListener because each handler takes a single
        // View.
        binding.btnShareDefault.setOnClickListener(::onShareDefaultClick)
        binding.btnShareImage.setOnClickListener(::onShareImageClick)
        binding.btnShareApp.setOnClickListener(::onShareToAppClick)
        binding.btnShareChooser.setOnClickListener(::onShareChooserClick)
        binding.btnBack.setOnClickListener(::onBackClick)
    }
}
