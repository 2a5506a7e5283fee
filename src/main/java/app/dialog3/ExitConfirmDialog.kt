/*
 * A full-screen, untitled dialog with two buttons, each running its caller-supplied callback and
 * then dismissing. onCreate makes the window background transparent, requests no title, applies
 * the WindowHelper setup, then inflates the binding and wires the listeners. The binding is
 * lateinit, so the listeners exist only after onCreate. Every focus change re-applies the window
 * setup.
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
import app.databinding2.BaseFourTextBinding
import com.elrino.artimindchatbox.R

class ExitConfirmDialog(
    context: Context,
    private val onLostResult: () -> Unit,
    private val onSave: () -> Unit,
) : Dialog(context, R.style.e) {

    private lateinit var binding: BaseFourTextBinding

    private fun setupWindow() {
        window?.apply {
            WindowHelper.setFullScreen(this)
            WindowHelper.hideSystemBars(this)
        }
    }

    private fun bindClickListeners() {
        binding.btnLostResult.setOnClickListener(::onLostClick)
        binding.btnSave.setOnClickListener(::onSaveClick)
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
        // requestFeature must run before setContentView, which is why it comes before inflation.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setupWindow()
        binding = BaseFourTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        setupWindow()
        super.onWindowFocusChanged(hasFocus)
    }
}
