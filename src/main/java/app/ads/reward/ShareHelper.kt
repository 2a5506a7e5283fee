/*
 * Shares an image to a chosen target. The Builder collects a ShareType and either a Uri or a
 * Bitmap, and share() dispatches on the type to the matching shareUriTo… or shareBitmapTo…
 * function. When both are set, the Uri wins; when neither is set, share() does nothing. An
 * instance cannot be changed once built.
 */
package app.ads.reward

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

class ShareHelper private constructor(
    private val type: ShareType = ShareType.Default,
    private val uri: Uri? = null,
    private val bitmap: Bitmap? = null
) {

    /**
     * Every Builder field starts at the same default as the constructor, so build() with no
     * setters gives a Default-type helper that shares nothing.
     */
    class Builder {
        private var type: ShareType = ShareType.Default
        private var uri: Uri? = null
        private var bitmap: Bitmap? = null

        fun setType(type: ShareType) = apply { this.type = type }
        fun setUri(uri: Uri?) = apply { this.uri = uri }
        fun setBitmap(bitmap: Bitmap?) = apply { this.bitmap = bitmap }
        fun build(): ShareHelper {
            return ShareHelper(type = type, uri = uri, bitmap = bitmap)
        }
    }

    fun share(activity: Activity) {
        // The when covers every ShareType value, so adding an enum entry will not compile until a
        // branch is added here.
        when (type) {
            ShareType.Default -> shareToDefault(activity)
            ShareType.Twitter -> shareToTwitter(activity)
            ShareType.Facebook -> shareToFacebook(activity)
            ShareType.Instagram -> shareToInstagram(activity)
            ShareType.Tiktok -> shareToTiktok(activity)
        }

    }

    private fun shareToFacebook(activity: Activity) {
        if (uri != null) {
            shareUriToFacebook(activity, uri)
        } else if (bitmap != null) {
            shareBitmapToFacebook(activity, bitmap)
        }
    }

    private fun shareToInstagram(activity: Activity) {
        if (uri != null) {
            shareUriToInstagram(activity, uri, "image/*")
        } else if (bitmap != null) {
            shareBitmapToInstagram(activity, bitmap)
        }
    }

    private fun shareToDefault(activity: Activity) {
        if (uri != null) {
            shareUriToApp(activity, uri, "", "image/*")
        } else if (bitmap != null) {
            shareBitmapToApp(activity, bitmap, "", "")
        }
    }

    private fun shareToTiktok(activity: Activity) {
        if (uri != null) {
            shareUriToTikTok(activity, uri, "image/*")
        } else if (bitmap != null) {
            shareBitmapToTikTok(activity, bitmap)
        }
    }

    private fun shareToTwitter(activity: Activity) {
        if (uri != null) {
            shareUriToTwitter(activity, uri, "image/*")
        } else if (bitmap != null) {
            shareBitmapToTwitter(activity, bitmap)
        }
    }

}
