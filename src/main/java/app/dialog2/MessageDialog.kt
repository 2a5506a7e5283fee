/*
 * Shows a transparent, untitled dialog with optional title, message and button texts, and reports
 * which button was pressed through two callbacks. The framework onCreate delegates to the private
 * onCreate, which applies cancelability, inflates the layout, fills in the texts and then attaches
 * the click listeners.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.databinding.ConfirmBinding
import com.elrino.synevan.R

class MessageDialog(
    private val context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val title: String? = null,
    private val message: String? = null,
    private val positiveText: String? = null,
    private val negativeText: String? = null,
    private val cancelable: Boolean = true,
    private val showAd: Boolean = true,
    private val adNativeId: String = "",
) : Dialog(
    context,
    R.style.MessageDialogStyle
) {

    /**
     * The binding is only assigned in onCreate, so setText and setListener must run after
     * inflation or they throw.
     */
    private lateinit var binding: ConfirmBinding

    private fun onCreate() {
        // When cancelable, back and outside touches cancel the dialog and call neither the positive
        // nor the negative callback.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The title feature is requested before setContentView, because the platform rejects
        // feature requests once content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setText()
        setupContent()
        setListener()
    }

    private fun setListener() {
        // Each button runs its callback first and then dismisses, so a callback that throws leaves
        // the dialog showing.
        binding.positiveButton.setOnClickListener {
            onPositiveButtonClick()
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            onNegativeButtonClick()
            dismiss()
        }
        // This closes the dialog without calling either callback; so does touching outside when cancelable.
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setText() {
        // A null argument leaves the layout's own default text in place.
        title?.let { binding.titleView.text = it }
        message?.let { binding.messageView.text = it }
        positiveText?.let { binding.positiveLabel.text = it }
        // The positive text goes to a separate label view, while the negative text is set on the
        // button itself.
        negativeText?.let { binding.negativeButton.text = it }
    }

    private fun setupContent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }
}
