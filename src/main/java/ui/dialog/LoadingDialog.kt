/*
 * Non-cancellable full-screen dialog that shows a looping animation with a text label taken from
 * content.
 */
package ui.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.ads.reward.WindowHelper
import app.databinding2.LottieDataBinding
import com.elrino.artimindchatbox.R

class LoadingDialog(
    context: Context,
    var content: String = context.getString(R.string.loading_dialog_content),
) : Dialog(context, R.style.LoadingDialogTheme) {

    private lateinit var binding: LottieDataBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieDataBinding.inflate(layoutInflater)
        // Back presses cannot close the dialog, so the caller must dismiss it.
        setCancelable(false)
        setContentView(binding.root)
        binding.textLabel.text = content
        startLoadingAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each show is full screen with the system bars hidden.
        window?.let {
            WindowHelper.setFullScreen(it)
            WindowHelper.hideSystemBars(it)
        }
    }

    override fun show() {
        super.show()
        // onCreate runs inside the first super.show(), so binding exists by this point. Setting
        // the label here also applies a content that changed after the dialog was first created.
        binding.textLabel.text = content
    }

    private fun startLoadingAnimation() {
        // Repeats without end until the dialog is dismissed.
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        binding.animationView.playAnimation()
    }
}
