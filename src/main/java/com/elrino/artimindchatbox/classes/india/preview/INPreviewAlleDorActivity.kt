/*
 * Screen that previews the style stored in AppConfigHolder, showing its name, positive prompt and
 * thumbnail, and hiding the native ad frame for premium users or when the preference disables it.
 * Back defers to the back dispatcher; next broadcasts on RxBus, sets the editor screen, opens the
 * selection screen and closes this one.
 */
package com.elrino.artimindchatbox.classes.india.preview

import app.analytics.PhotoStyleEvents
import android.view.View
import base.BaseActivity
import bus.RxBus
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import app.ai.AppConfigHolder
import app.ai.EditorScreen
import app.databinding2.ContentCardBinding
import billing.PremiumManager
import app.ads.reward.AppPreferences
import app.ads.reward.loadUrl

class INPreviewAlleDorActivity(private val layoutId: Int = R.layout.activity_in_preview_ai_art): BaseActivity<ContentCardBinding>() {

    override fun setupViews() {
        super.setupViews()
        PhotoStyleEvents.logPreviewStyleView()
        setLoading(true)
        // With no stored style, setup stops here, so the texts stay unset and the ad frame keeps
        // its visibility.
        val styleModel = AppConfigHolder.getInstance().styleModel ?: return
        binding.subtitleText.text = styleModel.name
        binding.captionText.text = styleModel.positivePrompt
        // Only the "preview_style" thumbnail is used; if that key is missing, the photo view is
        // left unloaded.
        val previewUrl = styleModel.thumbnails["preview_style"]
        if (previewUrl != null) {
            binding.photoView.loadUrl(previewUrl)
        }

        if (PremiumManager.getInstance().isPremium || !AppPreferences.getInstance().isNativePreviewStyle) {
            binding.frameContainer.visibility = View.GONE
        }
    }

    override fun layoutRes(): Int = layoutId

    override fun hideNativeAds() {
        binding.frameContainer.visibility = View.GONE
    }

    override fun setupListeners() {
        binding.iconView.setOnClickListener {
            onBackClick(it)
        }
        binding.titleText.setOnClickListener {
            onNextClick(it)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onNextClick(view: View) {
        PhotoStyleEvents.logPreviewStyleNextClick()
        openAiPickStyle()
    }

    private fun openAiPickStyle() {
        RxBus.getInstance().subject.onNext(true)
        // The screen is set before the selection intent is built and started.
        AppConfigHolder.getInstance().screen = EditorScreen.AI_PICK_STYLE
        val intent = ActivityNavigator
            .getInstance()
            .createAiSelectionIntent(this)
        startActivity(intent)
        // Finishing drops this preview, so back from the selection screen skips it.
        finish()
    }
}
