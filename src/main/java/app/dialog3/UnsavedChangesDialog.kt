/*
 * A full-screen, untitled dialog with three choices. Cancel only dismisses, while the lost-result
 * and save buttons run their callback first and then dismiss. onCreate sets a transparent
 * background, requests no title, applies the WindowHelper setup, inflates UnsavedChangesBinding
 * and binds the listeners, in that order. The lateinit binding is usable only after onCreate. Each
 * focus change re-applies the window setup before the base handler runs.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ads.reward.WindowHelper
import app.databinding2.UnsavedChangesBinding
import com.elrino.artimindchatbox.R

class UnsavedChangesDialog(
    context: Context,
    private val onLostResult: () -> Unit,
    private val onSave: () -> Unit,
) : Dialog(context, R.style.e) {

    private lateinit var binding: UnsavedChangesBinding

    private fun setupWindow() {
        window?.apply {
            WindowHelper.setFullScreen(this)
            WindowHelper.hideSystemBars(this)
        }
    }

    private fun bindClickListeners() {
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnLostResult.setOnClickListener(::onLostClick)
        binding.btnSave.setOnClickListener(::onSaveClick)
    }

    /**
     * Dismisses without invoking either callback.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onLostClick(view: View) {
        onLostResult()
        dismiss()
    }

    private fun onSaveClick(view: View) {
        onSave()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Requested before setContentView, as Window requires.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setupWindow()
        binding = UnsavedChangesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        setupWindow()
        super.onWindowFocusChanged(hasFocus)
    }
}
