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
import a8.l_2
import a8.m_2
import o7.c_2
import p7.b_2

/**
 * Sets the listener on each view the Group references. Every id must resolve under rootView, or
 * setOnClickListener is called on null and throws.
 */
fun androidx.constraintlayout.widget.Group.setOnClickListenerForReferencedIds(
    listener: (View) -> Unit
) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener { listener.invoke(it) }
    }
}

/**
 * Any lookup failure counts as not installed. On Android 11 and later this includes packages not
 * visible to this app.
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
 * Same values as Intent.ACTION_SEND, Intent.EXTRA_TEXT and Intent.EXTRA_STREAM.
 */
private const val ACTION_SEND = "android.intent.action.SEND"
private const val EXTRA_TEXT = "android.intent.extra.TEXT"
private const val EXTRA_STREAM = "android.intent.extra.STREAM"
private const val PACKAGE_NAME_INSTAGRAM = "com.instagram.android"
private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
private const val PACKAGE_NAME_X = "com.twitter.android"

/**
 * Sets the loaded bitmap on this view when it arrives. The other callback leaves the current image
 * unchanged.
 */
fun ImageView.loadImageInto(path: String) {
    com.bumptech.glide.b_2.t(this.context)
        .g()
        .F0(path)
        .v0(object : c_2<Bitmap>() {
            override fun b(
                resource: Bitmap, transition: b_2<in Bitmap>?
            ) {
                this@loadImageInto.setImageBitmap(resource)
            }

            override fun e(placeholder: Drawable?) {}
        })
}

/**
 * Always shows the system chooser, even when a default handler exists.
 */
private fun shareWithChooser(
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
 * Checks run in this order. If Facebook is not installed, toast k is shown. If the dialog cannot
 * show this content, toast i is shown. Otherwise a callback that only logs is registered and the
 * dialog is shown.
 */
fun shareToFacebook(
    activity: Activity, shareContent: ab.d<*, *>
) {
    val shareDialog = bb.a_2(activity)
    Log.d("Facebook", "shareToFacebook - is canShow: " + shareDialog.b(shareContent))
    if (isAppInstalled(activity, PACKAGE_NAME_FACEBOOK)) {
        if (shareDialog.b(shareContent)) {
            val callbackManager: l_2 = l_2.a_2.a()
            shareDialog.j(callbackManager, object : m_2<com.facebook.share.a_2> {
                override fun a(error: FacebookException) {
                    Log.e("Facebook", "onError: ", error)
                }

                override fun onSuccess(result: com.facebook.share.a_2) {
                    Log.e("Facebook", "onSuccess: ")
                }

                override fun onCancel() {
                    Log.d("Facebook", "onCancel: ")
                }
            })
            shareDialog.l(shareContent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.i), Toast.LENGTH_SHORT)
                .show()
        }
    } else {
        Toast.makeText(activity, activity.getString(R.string.k), Toast.LENGTH_SHORT)
            .show()
    }
}

fun Activity.shareFacebookPhotoWithHashtag(
    uri: Uri, hashTag: String
) {
    val shareHashtag = ab.e.a_2().e(hashTag).a()
    val sharePhoto = ab.i_2.a_2().m(uri).d()
    val sharePhotoContent =
        ab.j_2.a_2().n(sharePhoto).m(shareHashtag).p()
    shareToFacebook(this, sharePhotoContent)
}

fun Activity.shareToInstagram(
    uri: Uri, extraText: String, mimeType: String
) {
    shareToApp(uri, extraText, mimeType, PACKAGE_NAME_INSTAGRAM)
}

fun Activity.shareToApp(
    uri: Uri, extraText: String, mimeType: String, application: String = ""
) {
    shareToPackage(this, application, uri, extraText, mimeType)
}

fun Activity.shareToTwitter(
    uri: Uri, extraText: String, mimeType: String
) {
    shareToApp(uri, extraText, mimeType, PACKAGE_NAME_X)
}

/**
 * An empty application opens the chooser. Otherwise the intent targets that package directly.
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
            // The toast goes through runOnUiThread, so this branch also works when called off the
            // main thread.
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
