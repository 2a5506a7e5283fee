/*
 * Shows a bottom sheet that previews an image with its prompt and offers buttons to share it to
 * several apps. onCreate styles the window, and setupViews fills the preview and the share text
 * before bindActions wires the buttons, so the text is ready before any click. The click handlers
 * live in the companion and take the dialog as a parameter, reading its private showPrompt,
 * shareText and binding. Toggling the prompt rebuilds shareText, which every share handler reads
 * at click time.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.ads.reward.AppPreferences
import app.ads.reward.WindowHelper
import app.ads.reward.shareUriWithTextToApp
import app.ads.reward.shareUriWithTextToChooser
import app.ads.reward.shareUriWithTextToInstagram
import app.ads.reward.shareUriWithTextToTikTok
import app.ads.reward.shareUriWithTextToTwitter
import app.databinding2.ChatLayoutBase
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareDialog(
    private val context: Context,
    private val originalUri: Uri?,
    private val uri: Uri?,
    private val shareBitmapRatio: String,
    private val prompt: String,
    private val isOriginal: Boolean
) : BottomSheetDialog(context, R.style.ShareBottomSheetDialogTheme) {

    /**
     * Starts true, so the share text includes the prompt until the user toggles it off.
     */
    private var showPrompt = true
    private var shareText = ""

    /**
     * Lazy, so the layout is inflated from the dialog's own layoutInflater the first time onCreate
     * touches binding.
     */
    private val binding by lazy {
        ChatLayoutBase.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window feature requests to come before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.share_dialog_background
                )
            )
        )
        window?.let {
            WindowHelper.setFullScreen(it)
            WindowHelper.hideSystemBars(it)
        }
        setContentView(binding.root)
        setupViews()
        bindActions()
    }

    private fun setupViews() {
        // The elvis belongs to the else branch: isOriginal shows originalUri, otherwise uri,
        // falling back to originalUri when uri is null.
        binding.imgPreview.setImageURI(if (isOriginal) originalUri else uri ?: originalUri)
        binding.txtPromptContent.text = prompt
        // The remote flag decides which of the TikTok and Twitter buttons is visible; exactly one
        // of them is shown.
        if (AppPreferences.getInstance().isRemoteEnableShareTiktok) {
            binding.imgShareTikTok.visibility = View.VISIBLE
            binding.imgShareTwitter.visibility = View.GONE
        } else {
            binding.imgShareTikTok.visibility = View.GONE
            binding.imgShareTwitter.visibility = View.VISIBLE
        }
        updateShareText()
        // shareBitmapRatio is passed straight to ConstraintSet as the preview's dimension ratio,
        // in ConstraintLayout's ratio format such as 9:16.
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        set.setDimensionRatio(binding.imgPreview.id, shareBitmapRatio)
        set.applyTo(binding.rootLayout)
    }

    private fun bindActions() {
        // Resolved once, with the same fallback as the preview, so every button shares the image
        // on screen.
        val currentUri = if (isOriginal) originalUri else uri ?: originalUri

        with(binding) {
            btnClose.setOnClickListener { onCloseClick(this@ShareDialog, it) }
            imgTogglePrompt.setOnClickListener { togglePrompt(this@ShareDialog, it) }
            imgShareMore.setOnClickListener { shareToOther(this@ShareDialog, currentUri, it) }
            imgShareInstagram.setOnClickListener { shareImage(this@ShareDialog, currentUri, it) }
            // The Twitter icon goes to shareImageToApp, which calls the Twitter helper, and the
            // TikTok icon goes to shareToTwitter, which calls the TikTok helper.
            imgShareTwitter.setOnClickListener { shareImageToApp(this@ShareDialog, currentUri, it) }
            imgShareTikTok.setOnClickListener { shareToTwitter(this@ShareDialog, currentUri, it) }
            imgShareApp.setOnClickListener { shareWithCaption(this@ShareDialog, currentUri, it) }
        }
    }

    private fun updateShareText() {
        // Both branches format string resources with a share link and hashtag; the prompt variant
        // also inserts the prompt text and an empty trailing argument.
        shareText = if (showPrompt) {
            context.getString(R.string.share_content_with_prompt, "https://share.example/wavy #Wavy", prompt, "")
        } else {
            context.getString(R.string.share_content, "https://share.example/wavy", "#Wavy")
        }
    }

    companion object {
        private fun onCloseClick(dialog: ShareDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Flips showPrompt and swaps the prompt text's visibility, label and icon together, then
         * rebuilds shareText so later shares match the screen.
         */
        private fun togglePrompt(dialog: ShareDialog, view: View) {
            val isShowing = dialog.showPrompt
            if (isShowing) {
                dialog.showPrompt = false
                dialog.binding.txtPromptContent.visibility = View.GONE
                dialog.binding.txtTogglePrompt.text = dialog.context.getString(R.string.label_prompt_hidden)
                dialog.binding.imgTogglePrompt.setImageResource(R.drawable.ic_prompt_hidden)
            } else {
                dialog.showPrompt = true
                dialog.binding.txtPromptContent.visibility = View.VISIBLE
                dialog.binding.txtTogglePrompt.text = dialog.context.getString(R.string.label_prompt_visible)
                dialog.binding.imgTogglePrompt.setImageResource(R.drawable.ic_prompt_visible)
            }
            dialog.updateShareText()
        }

        private fun shareImage(dialog: ShareDialog, uri: Uri?, view: View) {
            // Every share handler makes this call first, even when the context is not an Activity
            // or the uri is null.
            AppOpenManager.P().G()
            // The share helpers take an Activity; if the dialog was built with another kind of
            // Context, the click does nothing.
            val activity = dialog.context as? Activity ?: return
            if (uri != null) {
                shareUriWithTextToInstagram(activity, uri, dialog.shareText, "image/*")
            }
        }

        private fun shareImageToApp(dialog: ShareDialog, uri: Uri?, view: View) {
            AppOpenManager.P().G()
            val activity = dialog.context as? Activity ?: return
            if (uri != null) {
                shareUriWithTextToTwitter(activity, uri, dialog.shareText, "image/*")
            }
        }

        private fun shareToTwitter(dialog: ShareDialog, uri: Uri?, view: View) {
            AppOpenManager.P().G()
            val activity = dialog.context as? Activity ?: return
            if (uri != null) {
                shareUriWithTextToTikTok(activity, uri, dialog.shareText, "image/*")
            }
        }

        private fun shareWithCaption(dialog: ShareDialog, uri: Uri?, view: View) {
            AppOpenManager.P().G()
            val activity = dialog.context as? Activity ?: return
            if (uri != null) {
                // This helper gets an empty string in the text slot, and the share text goes in as
                // its last argument instead.
                shareUriWithTextToApp(activity, uri, "", "image/*", dialog.shareText)
            }
        }

        private fun shareToOther(dialog: ShareDialog, uri: Uri?, view: View) {
            AppOpenManager.P().G()
            val activity = dialog.context as? Activity ?: return
            if (uri != null) {
                shareUriWithTextToChooser(activity, uri, dialog.shareText)
            }
        }
    }
}
