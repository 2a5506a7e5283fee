/*
 * Shows a two-choice dialog on a transparent, untitled window, where labelOne runs the cancel
 * callback and labelTwo runs the continue callback, each followed by dismiss. onCreate applies the
 * saved language, sets up the window, inflates the binding and only then wires the listeners,
 * because setupListeners reads the lateinit binding and would throw if it ran first.
 */
package dialogs2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.databinding2.FourLabelBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R

class CancelContinueDialog(
    private val context: Context,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit
) : Dialog(context, R.style.f) {

    private lateinit var binding: FourLabelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features have to be requested before setContentView adds content, so this stays
        // above the inflate step.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = FourLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        binding.labelOne.setOnClickListener { handleCancel(it) }
        binding.labelTwo.setOnClickListener { handleContinue(it) }
    }

    private fun handleCancel(view: View) {
        // The caller's callback runs first and dismiss second, so the dialog is still showing
        // while the callback executes.
        onCancel()
        dismiss()
    }

    private fun handleContinue(view: View) {
        onContinue()
        dismiss()
    }
}
