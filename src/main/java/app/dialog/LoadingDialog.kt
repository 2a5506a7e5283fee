/*
 * Shows a non-cancelable loading dialog with a message, which defaults to the loading_message
 * string, and an animation that loops without end. onStart makes its window full screen and hides
 * the navigation bars.
 */
package app.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.bitmap.WindowUtils
import app.databinding.LoadingDialogBinding
import com.elrino.synevan.R

class LoadingDialog(
    context: Context,
    private val content: String = context.getString(R.string.loading_message)
) : Dialog(context, R.style.LoadingDialogTheme) {

    private lateinit var binding: LoadingDialogBinding

    private fun startLoadingAnimation() {
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        binding.animationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingDialogBinding.inflate(layoutInflater)
        // Back presses can't dismiss this dialog, so it closes only when code calls dismiss.
        setCancelable(false)
        setContentView(binding.root)

        binding.messageText.text = content
        startLoadingAnimation()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the window settings are applied again each time the dialog
        // starts.
        window?.let {
            WindowUtils.setFullscreen(it)
            WindowUtils.hideNavigationBars(it)
        }
    }
}
