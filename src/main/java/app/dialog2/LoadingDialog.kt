/*
 * Shows a loading dialog with a text line and an endlessly looping animation. The text defaults to
 * a string resource. The framework onCreate delegates to the private onCreate, which inflates the
 * layout, sets the text and starts the animation. onStart then adjusts the window through
 * WindowUtils every time the dialog becomes visible.
 */
package app.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.databinding.LoadingBinding
import app.utils2.WindowUtils
import com.elrino.synevan.R

class LoadingDialog(
    context: Context,
    private val content: String = context.getString(R.string.loading_dialog_content)
) : Dialog(
    context,
    R.style.LoadingDialogStyle
) {
    private lateinit var binding: LoadingBinding

    private fun onCreate() {
        binding = LoadingBinding.inflate(layoutInflater)
        // Back presses cannot close the dialog, so whoever shows it must call dismiss.
        setCancelable(false)
        setContentView(binding.root)
        binding.contentView.text = content
        startAnimation()
    }

    private fun startAnimation() {
        binding.animationView.apply {
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            WindowUtils.allowLayoutOutsideScreen(it)
            WindowUtils.hideNavigationBar(it)
        }
    }
}
