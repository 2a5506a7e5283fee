/*
 * Asks the user to confirm leaving. A click on titleView calls onExitResult and a click on
 * subtitleView calls onStay, and both clicks then close the dialog. Setup in onCreate runs in a
 * fixed order: saved language, transparent untitled window, inflated TextPairBinding, then
 * listeners that depend on the lateinit binding.
 */
package dialogs2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.databinding2.TextPairBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R

class ExitConfirmDialog(
    private val context: Context,
    private val onExitResult: () -> Unit,
    private val onStay: () -> Unit
) : Dialog(context, R.style.e) {

    private lateinit var binding: TextPairBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must come before setContentView; requesting a window feature after content is set is
        // rejected by the platform.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = TextPairBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        // Only these two views react to clicks; other parts of the layout do nothing when tapped.
        binding.run {
            titleView.setOnClickListener { handleExitResult(it) }
            subtitleView.setOnClickListener { handleStay(it) }
        }

    }

    private fun handleExitResult(view: View) {
        // Callback first, then dismiss, so the choice is delivered even though the dialog closes
        // right after.
        onExitResult()
        dismiss()
    }

    private fun handleStay(view: View) {
        onStay()
        dismiss()
    }
}
