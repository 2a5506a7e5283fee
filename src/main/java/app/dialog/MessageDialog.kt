/*
 * Shows a two-button message dialog in which cancel runs onCancel and continue runs onContinue,
 * each before the dialog is dismissed. onCreate clears the window background and title, inflates
 * the binding, sets the message when one is given, then wires the buttons.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.databinding.MessageDialogBinding
import com.elrino.synevan.R

class MessageDialog(
    private val context: Context,
    private val message: String?,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit,
) : Dialog(context, R.style.MessageDialogTheme) {
    private var binding: MessageDialogBinding? = null

    private fun setClickListeners() {
        binding?.cancelButton?.setOnClickListener { onCancelClick(it) }
        binding?.continueButton?.setOnClickListener{ onContinueClick(it) }
    }

    private fun onCancelClick(view: View?) {
        onCancel.invoke()
        dismiss()
    }

    private fun onContinueClick(view: View?) {
        onContinue.invoke()
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The feature is requested before setContentView, as Android requires.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = MessageDialogBinding.inflate(layoutInflater)
        // A null message leaves the layout's default text in place.
        message?.let{
            binding?.messageText?.text = it
        }
        setContentView(binding!!.getRoot())

        setClickListeners()
    }
}
