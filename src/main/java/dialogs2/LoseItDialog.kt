/*
 * Offers two choices on a transparent, untitled window. firstText triggers onLoseIt and fourthText
 * triggers onUnlock, and both are followed by dismiss. onCreate applies the saved language,
 * prepares the window, inflates TextPanelBinding into a nullable field and then registers the
 * click handlers.
 */
package dialogs2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.databinding2.TextPanelBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R

class LoseItDialog(
    private val context: Context,
    private val onLoseIt: () -> Unit,
    private val onUnlock: () -> Unit
) : Dialog(context, R.style.f) {

    /**
     * Stays null until onCreate inflates it, so setupListeners guards it with a safe call.
     */
    private var binding: TextPanelBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = TextPanelBinding.inflate(layoutInflater)
        // The !! cannot fail here because the binding was assigned on the previous line.
        setContentView(binding!!.root)
        setupListeners()
    }

    private fun setupListeners() {
        // If binding were still null, this block would be skipped and neither text view would
        // respond to clicks.
        binding?.run {
            firstText.setOnClickListener { handleLoseIt(it) }
            fourthText.setOnClickListener { handleUnlock(it) }
        }

    }

    private fun handleLoseIt(view: View) {
        onLoseIt()
        dismiss()
    }

    private fun handleUnlock(view: View) {
        onUnlock()
        dismiss()
    }
}
