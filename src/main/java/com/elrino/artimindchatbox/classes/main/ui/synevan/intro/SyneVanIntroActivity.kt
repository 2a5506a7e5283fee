/*
 * Intro screen for the expand-photo tool: it shows a banner, records in AppPreferences that the
 * intro was shown, and offers start and close buttons. Start marks PhotoManager as being on the AI
 * style picker, opens the selection screen with extras saying it came from home and from the
 * expand tool, then finishes. Close just finishes.
 */
package com.elrino.artimindchatbox.classes.main.ui.synevan.intro

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ai.EditorScreen
import app.ai.PhotoManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import app.databinding2.CardItemBinding4
import kotlinx.coroutines.cancel
import app.ads.reward.AppPreferences

class SyneVanIntroActivity : BaseActivity<CardItemBinding4>()
{
    override fun getLayoutRes(): Int
    {
        return R.layout.activity_out_painting_intro
    }

    override fun setupView()
    {
        super.setupView()
        setStatusBarTransparent(true)
        AppPreferences.getInstance().setShowSynevanIntro(true)

        // Set expand banner image
        binding.imgBanner.setImageResource(R.drawable.img_out_painting_banner)
    }

    override fun setupListeners()
    {
        super.setupListeners()
        binding.btnStart.setOnClickListener { onStartClick(it) }
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    override fun onDestroy()
    {
        lifecycleScope.cancel()
        super.onDestroy()
    }

    private fun onStartClick(button: View)
    {
        openStylePicker()
    }

    private fun onCloseClick(button: View)
    {
        finish()
    }

    private fun openStylePicker() {
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
        val intent = ActivityNavigator
            .getInstance()
            .createAiSelectionIntent(this)
        val bundle = bundleOf("from_screen" to "home","from_photo_expand_tool" to true)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing after startActivity drops the intro from the back stack, so pressing back from
        // the picker does not return here.
        finish()
    }

}
