/*
 * Shows a borderless dialog that previews one InspirationStyleModel, with its textPositive as the
 * title and its thumbnail loaded into the image view. onCreate applies the saved language, then
 * sets up the window, inflates the layout, fills in the text and wires the clicks, in that order.
 * The button hands the model to onTryPrompt and closes the dialog, while the icon only closes it.
 */
package dialogs2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ads.reward.loadUrl
import app.databinding2.ItemButtonBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.InspirationStyleModel

/**
 * Dialog hiển thị inspiration style
 *
 * @param context Context
 * @param inspirationModel InspirationStyleModel
 * @param onTryPrompt (InspirationStyleModel) -> Unit
 */
class InspirationStyleDialog(
    private val context: Context,
    private val inspirationModel: InspirationStyleModel,
    private val onTryPrompt: (InspirationStyleModel) -> Unit,
) : Dialog(context, R.style.f) {

    private lateinit var binding: ItemButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        initWindow()
        initBinding()
        initText()
        initListener()
    }

    /**
     * requestFeature has to run before setContentView in initBinding, or the window throws, so
     * this step must stay ahead of initBinding in onCreate.
     */
    private fun initWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    private fun initBinding() {
        binding = ItemButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initText() {
        binding.title.text = inspirationModel.textPositive
        binding.imgThumbnail.loadUrl(inspirationModel.thumbnail)
    }

    private fun initListener() {
        binding.button.setOnClickListener { onTryClick(it) }
        binding.icon.setOnClickListener { onCancelClick(it) }
    }

    private fun onTryClick(view: View) {
        // The callback runs first, while the dialog is still showing, and the dialog is dismissed
        // after it returns.
        onTryPrompt(inspirationModel)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
