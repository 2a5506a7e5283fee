/*
 * Collects free text in a full-width, non-cancelable dialog and hands the final text to
 * resultListener whenever the dialog is dismissed. promptContent seeds the input field at
 * creation, and a text watcher then keeps it in step with every edit. show focuses the field and
 * opens the keyboard. On API 30 and above, the root view is padded to follow the keyboard
 * animation instead of letting the window resize.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.PromptBinding
import com.elrino.synevan.R
import com.intuit.sdp.R.dimen

class PromptInputDialog(
    private val context: Context
) : Dialog(
    context,
    R.style.PromptInputDialogStyle
) {
    /**
     * Set this before the first show to prefill the field, because setPromptContent copies it into
     * the field only once, during onCreate.
     */
    var promptContent: String = ""
    var resultListener: ((String) -> Unit)? = null
    private var binding: PromptBinding? = null

    private fun onCreate() {
        binding = PromptBinding.inflate(layoutInflater)
        setCancelable(false)
        setContentView(binding?.root!!)
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // On API 30+ the window draws behind the system bars and ImeInsetsCallback supplies
            // the bottom padding. Older versions let the window resize for the keyboard instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(this, false)
                applyWindowInsets()
            } else {
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }
        setPromptContent()
        setListeners()
    }

    fun updatePromptContent(promptContent: String) {
        this.promptContent = promptContent
    }

    private fun setListeners() {
        binding?.inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null text is stored as the empty string. The counter receives the length as a
                // string, so typing "hello" passes "5" to the format resource.
                promptContent = s?.toString().orEmpty()
                binding?.counterView?.text =
                    context.getString(R.string.prompt_length_counter, (s?.length ?: 0).toString())
            }
        })
        binding?.clearButton?.setOnClickListener {
            binding?.inputView?.setText("")
        }
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.keyboardButton?.setOnClickListener {
            // The keyboard can only be hidden when the context is an Activity; with any other
            // context, the button does nothing.
            when (context) {
                is Activity -> hideKeyboard(context)
            }
        }
    }

    /**
     * The listener fires after every dismissal, including the cancel button, with whatever text
     * the field currently holds, possibly empty.
     */
    override fun dismiss() {
        super.dismiss()
        resultListener?.invoke(promptContent)
    }

    override fun show() {
        super.show()
        binding?.inputView?.requestFocus()
        binding?.inputView?.apply {
            // Posting runs showKeyboard on a later pass of the main thread, after the work queued
            // by show has been handled.
            post {
                showKeyboard()
            }
        }
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.inputView, InputMethodManager.SHOW_FORCED)
    }

    private fun hideKeyboard(activity: Activity) {
        binding?.inputView?.let {
            it.clearFocus()
            val insetsController = WindowCompat.getInsetsController(
                window ?: activity.window,
                it
            )
            insetsController.hide(WindowInsetsCompat.Type.ime())
        }
    }

    private fun setPromptContent() {
        binding?.inputView?.setText(promptContent)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun applyWindowInsets() {
        // The extra spacing that ImeInsetsCallback adds below the content whenever the bottom edge
        // is covered.
        val bottomPadding: Int =
            context.resources.getDimensionPixelSize(dimen.c)
        binding?.root?.setWindowInsetsAnimationCallback(
            ImeInsetsCallback(
                bottomPadding,
                this
            )
        )
    }

    /**
     * DISPATCH_MODE_STOP keeps the inset animation from being dispatched to the root's child
     * views.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private class ImeInsetsCallback(
        private val extraPadding: Int,
        private val dialog: PromptInputDialog
    ) :
        WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
        override fun onProgress(
            insets: WindowInsets,
            animations: MutableList<WindowInsetsAnimation?>
        ): WindowInsets {
            // Example: a keyboard inset of 600 px, a navigation bar of 48 px and extraPadding of
            // 16 give 664 px of bottom padding; with both insets at 0 the padding is 0.
            val imeInsets =
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Extra spacing is added only while something covers the bottom edge
            val totalPadding =
                imeInsets + navBarInsets + if (imeInsets + navBarInsets > 0) extraPadding else 0
            dialog.binding?.root?.setPadding(0, 0, 0, totalPadding)
            // The insets are returned unchanged, because only the padding is adjusted here.
            return insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }
}
