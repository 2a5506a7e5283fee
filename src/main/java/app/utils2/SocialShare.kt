/*
 * Shares an image Uri with text through ACTION_SEND, either via the system chooser or directly to
 * one app package, or shares photo content through the Facebook ShareDialog. Before sharing to a
 * target app, its installation is checked through PackageManager; if it is missing, a toast is
 * shown instead. shareToInstagram and shareToTwitter both go through shareToApp into
 * shareToPackage, where an empty package name means the chooser is used. The file also holds small
 * extensions to copy to the clipboard, show a toast, load an image path into an ImageView, and set
 * one click listener on every view of a ConstraintLayout Group.
 */
package app.utils2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.elrino.synevan.R
import com.facebook.FacebookException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

/**
 * Each referenced id is looked up from the root view, and the !! requires every referenced view to
 * exist in that view hierarchy.
 */
fun androidx.constraintlayout.widget.Group.setOnClickListenerForReferencedIds(
    listener: (View) -> Unit
) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)!!.setOnClickListener { listener.invoke(it) }
    }
}

/**
 * getPackageInfo throws when the package cannot be found, and any exception here is read as "not
 * installed".
 */
private fun isAppInstalled(activity: Activity, packageName: String): Boolean {
    return try {
        activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        false
    }
}

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * These hold the same strings as Intent.ACTION_SEND, Intent.EXTRA_TEXT and Intent.EXTRA_STREAM.
 */
private const val ACTION_SEND = "android.intent.action.SEND"
private const val EXTRA_TEXT = "android.intent.extra.TEXT"
private const val EXTRA_STREAM = "android.intent.extra.STREAM"
private const val PACKAGE_NAME_INSTAGRAM = "com.instagram.android"
private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
private const val PACKAGE_NAME_X = "com.twitter.android"

/**
 * Loads the path through Glide into a custom target and sets the bitmap once it is ready;
 * onLoadCleared does nothing, so the view keeps the last bitmap it was given.
 */
fun ImageView.loadImageInto(path: String) {
    Glide.with(this.context)
        .asBitmap()
        .load(path)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                this@loadImageInto.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/**
 * The chooser, titled "Share", lists the apps that can handle the given MIME type.
 */
fun shareWithChooser(
    activity: Activity, uri: Uri, extraText: String, mimeType: String
) {
    val share = Intent()
    share.action = ACTION_SEND
    share.putExtra(EXTRA_STREAM, uri)
    share.putExtra(EXTRA_TEXT, extraText)
    share.type = mimeType
    activity.startActivity(Intent.createChooser(share, "Share"))
}

/**
 * Opens the dialog only when the Facebook app is installed and the dialog can show this content;
 * each of the two failing cases shows its own toast. The registered callbacks only write the
 * outcome to the log.
 */
fun shareToFacebook(
    activity: Activity, shareContent: ShareContent<*, *>
) {
    val shareDialog = ShareDialog(activity)
    Log.d("Facebook", "shareToFacebook - is canShow: " + shareDialog.canShow(shareContent))
    if (isAppInstalled(activity, PACKAGE_NAME_FACEBOOK)) {
        if (shareDialog.canShow(shareContent)) {
            val callbackManager: CallbackManager = CallbackManager.Factory.create()
            shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
                override fun onError(error: FacebookException) {
                    Log.e("Facebook", "onError: ", error)
                }

                override fun onSuccess(result: Sharer.Result) {
                    Log.e("Facebook", "onSuccess: ")
                }

                override fun onCancel() {
                    Log.d("Facebook", "onCancel: ")
                }
            })
            shareDialog.show(shareContent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.i), Toast.LENGTH_SHORT)
                .show()
        }
    } else {
        Toast.makeText(activity, activity.getString(R.string.k), Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Wraps the image Uri as a single photo with one hashtag and passes it to shareToFacebook.
 */
fun shareFacebookPhotoWithHashtag(
    activity: Activity, uri: Uri, hashTag: String
) {
    val shareHashtag = ShareHashtag.Builder().setHashtag(hashTag).build()
    val sharePhoto = SharePhoto.Builder().setImageUrl(uri).build()
    val sharePhotoContent =
        SharePhotoContent.Builder().addPhoto(sharePhoto).setShareHashtag(shareHashtag).build()
    shareToFacebook(activity, sharePhotoContent)
}

fun shareToInstagram(
    activity: Activity, uri: Uri, extraText: String, mimeType: String
) {
    shareToApp(activity, uri, extraText, mimeType, PACKAGE_NAME_INSTAGRAM)
}

/**
 * With the default empty application, shareToPackage falls back to the system chooser.
 */
fun shareToApp(
    activity: Activity, uri: Uri, extraText: String, mimeType: String, application: String = ""
) {
    shareToPackage(activity, application, uri, extraText, mimeType)
}

fun shareToTwitter(
    activity: Activity, uri: Uri, extraText: String, mimeType: String
) {
    shareToApp(activity, uri, extraText, mimeType, PACKAGE_NAME_X)
}

/**
 * When a package is given, setPackage binds the intent to that app, so it opens straight away with
 * no chooser.
 */
fun shareToPackage(
    activity: Activity,
    application: String,
    uri: Uri,
    extraText: String,
    mimeType: String
) {
    if (application.isEmpty()) {
        shareWithChooser(activity, uri, extraText, mimeType)
    } else {
        val intent = Intent()
        intent.action = ACTION_SEND
        intent.type = mimeType
        intent.putExtra(EXTRA_STREAM, uri)
        intent.putExtra(EXTRA_TEXT, extraText)
        if (isAppInstalled(activity, application)) {
            intent.setPackage(application)
            activity.startActivity(intent)
        } else {
            // The toast is posted through runOnUiThread, so this branch also works when called
            // from a background thread.
            activity.runOnUiThread { showAppNotInstalledToast(activity) }
        }
    }
}

private fun showAppNotInstalledToast(activity: Activity) {
    Toast.makeText(activity, R.string.a, Toast.LENGTH_LONG).show()
}

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
}
