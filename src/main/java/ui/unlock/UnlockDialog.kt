/*
 * Bottom-sheet dialog that shows an image from originPath and optional title, body and footer text
 * in a slide card. It has two buttons, and each one runs its caller-supplied action and then
 * dismisses the dialog. Tapping outside closes the dialog without running either action.
 */
package ui.unlock

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.databinding2.SlideCardBindingBase
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class UnlockDialog(
    context: Context,
    private val originPath: String,
    private val contentTitle: String?,
    private val contentBody: String?,
    private val contentFooter: String?,
    private val onLostIt: () -> Unit,
    private val onUnlock: () -> Unit,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private lateinit var binding: SlideCardBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated from the dialog's own layoutInflater before super.onCreate.
        binding = SlideCardBindingBase.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Requesting a window feature must happen before setContentView adds content, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the bound layout's own drawing show.
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.slideCard.setImageOrigin(originPath)
        binding.slideCard.setContent(contentTitle, contentBody, contentFooter)
        // The action runs before dismiss, so it executes while the dialog is still showing.
        binding.btnLostIt.setOnClickListener {
            onLostIt.invoke()
            dismiss()
        }
        binding.btnUnlock.setOnClickListener {
            onUnlock.invoke()
            dismiss()
        }
    }
}
