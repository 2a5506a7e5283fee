/*
 * Shows a full-width dialog for editing a text prompt, with a live character counter and a clear
 * button, and hands the final text to a listener on dismissal. The first show runs onCreate, which
 * inflates the binding, sets up the window, wires listeners and then copies promptContent into the
 * input, so setPrompt must come before that first show for the text to appear. After that, the
 * text watcher keeps promptContent matched to the input, and dismiss reports it. On API 30 and up
 * the dialog draws edge to edge and InsetsCallback pads it above the keyboard; older versions
 * resize the window instead.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.elrino.synevan.R
import com.intuit.sdp.R as SdpR
import databinding.PromptBinding
import extensions.gone
import extensions.visible

class PromptDialog constructor(private val context: Context) : Dialog(context, R.style.PromptDialogStyle) {

    /**
     * Null until onCreate runs; it is public because InsetsCallback reads it to set padding.
     */
    var binding: PromptBinding? = null

    private var dismissListener: ((prompt: String) -> Unit)? = null

    /**
     * Written by setPrompt and by the text watcher, read by refreshViews and by dismiss.
     */
    private var promptContent: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromptBinding.inflate(layoutInflater)
        setCancelable(true)
        setContentView(binding!!.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // With decor fitting turned off, insets reach the root view, and the animation
            // callback supplies the bottom padding that adjust-resize gives on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(this, false)
                applyInsetsAnimation()
            } else {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        setupListeners()
        refreshViews()
    }

    private fun setupListeners() {
        binding?.input?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string.
                promptContent = s?.toString() ?: ""
                // The count is put into the format string and parsed as HTML, so markup in the
                // resource is rendered.
                binding?.counterText?.text = HtmlCompat.fromHtml(
                    context.resources.getString(
                        R.string.prompt_character_count,
                        s?.length?.toString() ?: 0.toString()
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // The clear button is shown only while there is text to clear.
                if (promptContent.isNotEmpty()) {
                    binding?.clearButton?.visible()
                } else {
                    binding?.clearButton?.gone()
                }
            }
        })
        binding?.clearButton?.setOnClickListener(::clearInput)
        binding?.closeButton?.setOnClickListener(::onCloseClick)
        binding?.ignoreButton?.setOnClickListener(::onIgnoreClick)
        binding?.confirmButton?.setOnClickListener(::onConfirmClick)
    }

    private fun clearInput(view: View) {
        binding?.input?.setText("")
    }

    /**
     * Close and confirm behave the same, and the listener gets the current text either way; the
     * keyboard is hidden only when the context is an Activity.
     */
    private fun onCloseClick(view: View) {
        (context as? Activity)?.let { activity ->
            hideKeyboard(activity)
        }
        dismiss()
    }

    private fun onIgnoreClick(view: View) {
        // Do nothing
    }

    private fun onConfirmClick(view: View) {
        (context as? Activity)?.let { activity ->
            hideKeyboard(activity)
        }
        dismiss()
    }

    override fun show() {
        // Set before super.show so the window opens with the keyboard requested.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        super.show()
        binding?.input?.requestFocus()
        // Posting defers the keyboard request to a later main-thread pass, after show has attached
        // the input.
        binding?.input?.post {
            showKeyboard()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    @Suppress("NewApi")
    fun applyInsetsAnimation() {
        val padding = context.resources.getDimensionPixelSize(SdpR.dimen.c)
        val callback = InsetsCallback(padding, this)
        binding?.root?.setWindowInsetsAnimationCallback(callback)
    }

    fun setPrompt(promptContent: String) {
        this.promptContent = promptContent
    }

    fun setDismissListener(listener: (prompt: String) -> Unit) {
        this.dismissListener = listener
    }

    /**
     * Cancelling also ends here, so a back press or an outside tap reports the text as well.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke(promptContent)
    }

    private fun hideKeyboard(activity: Activity) {
        binding?.input?.let { editText ->
            editText.clearFocus()
            // Uses the activity window when the dialog has none.
            val controller = WindowCompat.getInsetsController(window ?: activity.window, editText)
            controller.hide(WindowInsetsCompat.Type.ime())
        }
    }

    private fun showKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding?.input, InputMethodManager.SHOW_FORCED)
    }

    private fun refreshViews() {
        // setText fires the watcher, which syncs promptContent and the clear button before the
        // cursor is placed.
        binding?.input?.setText(promptContent)
        binding?.counterText?.text = HtmlCompat.fromHtml(
            context.resources.getString(R.string.prompt_character_count, binding?.input?.text?.length?.toString() ?: "0"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Puts the cursor after the last character.
        binding?.input?.setSelection(promptContent.length)
        binding?.input?.requestFocus()
    }

    /**
     * DISPATCH_MODE_STOP keeps the animation from being dispatched to child views. Each frame pads
     * the root by the keyboard height plus the system bar height, adding paddingOffset only when
     * that sum is above zero. For example, a keyboard of 800 px, a bar of 48 px and an offset of
     * 16 px give 864 px; with no keyboard and no bar the padding is 0.
     */
    private class InsetsCallback(
        paddingOffset: Int,
        private val dialog: PromptDialog,
    ) : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
        private val paddingOffset = paddingOffset

        override fun onProgress(
            insets: WindowInsets,
            runningAnimations: MutableList<WindowInsetsAnimation>
        ): WindowInsets {
            var bottomPadding =
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom + insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).bottom
            if (bottomPadding > 0) {
                bottomPadding += paddingOffset
            }
            dialog.binding?.root?.setPadding(0, 0, 0, bottomPadding)
            return insets
        }
    }
}
