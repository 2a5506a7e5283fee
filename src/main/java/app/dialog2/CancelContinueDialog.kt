/*
 * Shows a two-button confirmation in a transparent, untitled dialog and reports the user's choice
 * through the constructor callbacks. The framework onCreate hands off to the private onCreate,
 * which configures the window, inflates the layout and wires both buttons.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.databinding.CancelContinueBinding
import com.elrino.synevan.R

class CancelContinueDialog(
    private val context: Context,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit
) : Dialog(
    context,
    R.style.CancelContinueDialogStyle
) {
    private var binding: CancelContinueBinding? = null

    private fun onCreate() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to run before setContentView, because the platform throws if a
        // feature is requested after content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = CancelContinueBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        setListeners()
    }

    private fun setListeners() {
        binding?.cancelButton?.setOnClickListener {
            // The callback runs before dismiss, so an exception thrown by the callback leaves the
            // dialog open.
            onCancel()
            dismiss()
        }
        binding?.continueButton?.setOnClickListener {
            onContinue()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }
}
