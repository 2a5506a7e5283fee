/*
 * Holds top-level helpers for sharing images and videos to other apps, opening web pages, and
 * small UI, file and math utilities. A bitmap first becomes a content Uri: through MediaStore on
 * API 29 and newer, or through a cache file exposed by FileProvider on older versions. That Uri
 * then goes to shareUriWithTextToPackage or shareUriToPackage, which target one installed package,
 * fall back to a system chooser when the package name is empty, or show a toast when the package
 * is missing. Facebook sharing instead builds ShareContent objects and hands them to the SDK's
 * ShareDialog. No state is kept between calls, and each helper builds its own intent.
 */
package app.ads.reward

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException

import app.ai.PhotoManager
import app.utils.BitmapUtils
import app.utils.ImageFileHelper
import app.utils.ImageUploadHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.UUID

import kotlin.math.roundToInt

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Shares plain text holding the store-listing address for this app, built from the running app's
 * own package name, so the same code fits any build variant.
 */
fun shareAppLink(context: Context) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=" + context.packageName
    )
    // Wrapping the intent in a chooser makes the user pick a target each time, instead of a
    // remembered default app.
    context.startActivity(Intent.createChooser(shareIntent, "Share to"))
}

/**
 * Returns a content Uri for the bitmap, or null when ImageFileHelper produced no file.
 * FileProvider.getUriForFile needs a provider registered under the authority packageName plus
 * ".provider", and it throws if the file lies outside that provider's configured paths.
 */
private fun getBitmapFileUri(activity: Activity, bitmap: Bitmap): Uri? {
    val bitmapFile = ImageFileHelper.saveImageForShare(bitmap)
    if (!bitmapFile.exists()) {
        return null
    }
    return FileProvider.getUriForFile(
        activity,
        activity.packageName + ".provider",
        bitmapFile
    )
}

/**
 * Starts an untargeted send of a stream Uri through a chooser. The receiving app reads the Uri
 * itself.
 */
private fun shareStreamToChooser(activity: Activity, uri: Uri, mimeType: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        type = mimeType
    }
    activity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

/**
 * Same as shareStreamToChooser, but also attaches text as EXTRA_TEXT, which receivers may use as a
 * caption or ignore.
 */
private fun shareStreamWithTextToChooser(
    activity: Activity, uri: Uri, text: String, mimeType: String
) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, text)
        type = mimeType
    }
    activity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

fun shareUriWithTextToChooser(activity: Activity, uri: Uri, text: String) =
    shareStreamWithTextToChooser(activity, uri, text, "image/*")

/**
 * Despite the chooser name, this routes through shareUriToPackage. It opens a chooser only when
 * application is empty, and otherwise targets that package directly.
 */
fun shareBitmapToChooser(activity: Activity, bitmap: Bitmap, application: String) {
    val uri = getBitmapFileUri(activity, bitmap)
    uri?.let { shareUriToPackage(activity, application, it, "image/*") }
}

/**
 * Path used below API 29: saves the bitmap to a cache file, then sends its FileProvider Uri with
 * the caption to the given package. If no file is produced, nothing happens.
 */
private fun shareBitmapWithTextToApp(
    activity: Activity, bitmap: Bitmap, text: String, application: String
) {
    val uri = getBitmapFileUri(activity, bitmap)
    uri?.let { shareUriWithTextToPackage(activity, application, it, text, "image/*") }
}

/**
 * Inserts a new Pictures entry into MediaStore and writes the bitmap into it. RELATIVE_PATH exists
 * only from API 29, hence the annotation. Returns null if the insert fails. If openOutputStream
 * returns null, the entry Uri is still returned with nothing written to it. For PNG the quality
 * value of 95 is ignored, since PNG is lossless.
 */
@RequiresApi(29)
@Throws(IOException::class)
private fun saveBitmapToMediaStore(
    context: Context,
    bitmap: Bitmap,
    displayName: String,
    mimeType: String = "image/png",
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): Uri? {
    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = context.contentResolver
    var uri: Uri? = null
    // uri is declared outside the try so the catch block can see whether an entry was already
    // inserted and needs deleting.
    try {
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return null
        resolver.openOutputStream(uri)?.use { out ->
            bitmap.compress(format, 95, out)
        }
        return uri
    } catch (e: IOException) {
        // Remove the half-written entry before rethrowing
        uri?.let { resolver.delete(it, null, null) }
        throw e
    }
}

/**
 * Saves with a millisecond timestamp in the display name so repeated shares get distinct entries,
 * then sends the fixed default caption string to the given package.
 */
@RequiresApi(29)
private fun shareBitmapViaMediaStore(activity: Activity, bitmap: Bitmap, application: String) {
    saveBitmapToMediaStore(
        activity,
        bitmap,
        "AIImageShare${System.currentTimeMillis()}.png"
    )?.let { uri ->
        shareUriWithTextToPackage(activity, application, uri, "https://studio.example/wavy #Wavy", "image/*")
    }
}

/**
 * Same as shareBitmapViaMediaStore, but the caller supplies the caption text.
 */
@RequiresApi(29)
private fun shareBitmapWithTextViaMediaStore(
    activity: Activity, bitmap: Bitmap, text: String, application: String
) {
    saveBitmapToMediaStore(
        activity,
        bitmap,
        "AIImageShare${System.currentTimeMillis()}.png"
    )?.let { uri ->
        shareUriWithTextToPackage(activity, application, uri, text, "image/*")
    }
}

/**
 * Hands the bitmap straight to the Facebook SDK as photo content, with no file or Uri step, and
 * tags it with hashtagValue.
 */
fun shareBitmapToFacebook(activity: Activity, bitmap: Bitmap, hashtagValue: String = "#Wavy") {
    val photo = SharePhoto.Builder().setBitmap(bitmap).build()
    val shareHashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
    val content = SharePhotoContent.Builder()
        .addPhoto(photo)
        .setShareHashtag(shareHashtag)
        .build()

    shareToFacebook(activity, content)
}

/**
 * Chooses photo or video content from isImage. A photo is referenced by image URL and a video by
 * local URL, both from the same Uri. Both kinds carry the same hashtag.
 */
fun shareUriToFacebook(
    activity: Activity,
    uri: Uri,
    hashtagValue: String = "#Wavy",
    isImage: Boolean = true
) {
    val shareHashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
    val content = if (isImage) {
        SharePhotoContent.Builder()
            .addPhoto(SharePhoto.Builder().setImageUrl(uri).build())
            .setShareHashtag(shareHashtag)
            .build()
    } else {
        ShareVideoContent.Builder()
            .setVideo(
                ShareVideo.Builder()
                    .setLocalUrl(uri)
                    .build()
            )
            .setShareHashtag(shareHashtag)
            .build()
    }

    shareToFacebook(activity, content)
}

/**
 * Same as shareUriToFacebook, except the hashtag is the fixed string the other helpers use as
 * their default caption, not a short tag.
 */
fun shareUriToFacebookWithDefaultHashtag(
    activity: Activity, uri: Uri, isImage: Boolean = true
) {
    val shareHashtag = ShareHashtag.Builder()
        .setHashtag("https://studio.example/wavy #Wavy").build()
    val content = if (isImage) {
        SharePhotoContent.Builder()
            .addPhoto(SharePhoto.Builder().setImageUrl(uri).build())
            .setShareHashtag(shareHashtag)
            .build()
    } else {
        ShareVideoContent.Builder()
            .setVideo(
                ShareVideo.Builder()
                    .setLocalUrl(uri)
                    .build()
            )
            .setShareHashtag(shareHashtag)
            .build()
    }
    shareToFacebook(activity, content)
}

/**
 * Delegates to shareBitmapToApp with the default caption and a fixed package name, so the bitmap
 * takes the MediaStore or FileProvider path by API level.
 */
fun shareBitmapToInstagram(activity: Activity, bitmap: Bitmap) =
    shareBitmapToApp(activity, bitmap, "https://studio.example/wavy #Wavy", "com.instagram.android")

/**
 * The Uri is sent as is with the default caption. The mimeType decides whether receivers treat it
 * as an image or a video.
 */
fun shareUriToInstagram(activity: Activity, uri: Uri, mimeType: String) =
    shareUriWithTextToApp(
        activity,
        uri,
        "com.instagram.android",
        mimeType,
        "https://studio.example/wavy #Wavy"
    )

fun shareUriWithTextToInstagram(
    activity: Activity, uri: Uri, extraText: String, mimeType: String
) = shareUriWithTextToApp(activity, uri, "com.instagram.android", mimeType, extraText)

/**
 * Picks the storage path by API level. From Q it uses MediaStore and adds the default caption.
 * Below Q it uses a FileProvider cache file with no caption.
 */
fun shareBitmapToPackage(
    activity: Activity,
    bitmap: Bitmap,
    application: String
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        shareBitmapViaMediaStore(activity, bitmap, application)
    } else {
        shareBitmapToChooser(activity, bitmap, application)
    }
}

/**
 * Same API split as shareBitmapToPackage, but both branches carry extraText as the caption.
 */
fun shareBitmapToApp(activity: Activity, bitmap: Bitmap, extraText: String, application: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        shareBitmapWithTextViaMediaStore(activity, bitmap, extraText, application)
    } else {
        shareBitmapWithTextToApp(activity, bitmap, extraText, application)
    }
}

/**
 * Passes the default caption, so a caller who wants no caption must use shareUriWithTextToApp
 * instead.
 */
fun shareUriToApp(activity: Activity, uri: Uri, application: String, mimeType: String) =
    shareUriWithTextToPackage(activity, application, uri, "https://studio.example/wavy #Wavy", mimeType)

fun shareUriWithTextToApp(
    activity: Activity, uri: Uri, application: String, mimeType: String, extraText: String
) = shareUriWithTextToPackage(activity, application, uri, extraText, mimeType)

/**
 * Makes a Uri the same way as shareBitmapToPackage, by API level, then tries each hard-coded
 * TikTok package in turn. An IOException from the MediaStore save is not caught here and reaches
 * the caller.
 */
fun shareBitmapToTikTok(activity: Activity, bitmap: Bitmap) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uri = saveBitmapToMediaStore(
            activity,
            bitmap,
            "AIImageShare${System.currentTimeMillis()}.png"
        )

        uri?.let { shareUriToTikTokApps(activity, it, "https://studio.example/wavy #Wavy", "image/*") }
    } else {
        val uri = getBitmapFileUri(activity, bitmap)
        uri?.let { shareUriToTikTokApps(activity, it, "https://studio.example/wavy #Wavy", "image/*") }
    }
}

/**
 * Sends an existing Uri with the default caption to the first installed package in
 * shareUriToTikTokApps.
 */
fun shareUriToTikTok(
    activity: Activity,
    uri: Uri,
    mimeType: String,
) {
    shareUriToTikTokApps(activity, uri, "https://studio.example/wavy #Wavy", mimeType)
}

fun shareUriWithTextToTikTok(
    activity: Activity, uri: Uri, extraText: String, mimeType: String
) {
    shareUriToTikTokApps(activity, uri, extraText, mimeType)
}

/**
 * Same routing as shareBitmapToInstagram, with a different fixed package name.
 */
fun shareBitmapToTwitter(activity: Activity, bitmap: Bitmap) =
    shareBitmapToApp(activity, bitmap, "https://studio.example/wavy #Wavy", "com.twitter.android")

fun shareUriToTwitter(activity: Activity, uri: Uri, mimeType: String) =
    shareUriWithTextToApp(
        activity,
        uri,
        "com.twitter.android",
        mimeType,
        "https://studio.example/wavy #Wavy"
    )

fun shareUriWithTextToTwitter(
    activity: Activity, uri: Uri, extraText: String, mimeType: String
) {
    shareUriWithTextToApp(activity, uri, "com.twitter.android", mimeType, extraText)
}

fun shareContentToFacebook(activity: Activity, shareContent: ShareContent<*, *>) =
    shareToFacebook(activity, shareContent)

/**
 * Checks two things in order. First the fixed Facebook package must be installed, then the dialog
 * must be able to show this content. Each failure shows a different string resource. canShow is
 * evaluated once for the log and again for the decision.
 */
fun shareToFacebook(activity: Activity, shareContent: ShareContent<*, *>) {
    ShareDialog(activity).let {
        Log.d("Facebook", "shareToFacebook - is canShow: ${it.canShow(shareContent)}")
        if (isPackageInstalled(activity, "com.facebook.katana")) {
            if (it.canShow(shareContent)) {
                it.show(shareContent)
            } else {
                Toast.makeText(activity, activity.getString(com.main.coreai.R.string.k), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.F2), Toast.LENGTH_SHORT)
                .show()
        }
    }
}

/**
 * An empty packageName means no target and falls back to the chooser. Otherwise setPackage sends
 * the intent only to that app. The missing-app toast is posted with runOnUiThread so this may be
 * called from a background thread.
 */
private fun shareUriToPackage(
    activity: Activity, packageName: String, uri: Uri, mimeType: String
) {
    if (packageName.isEmpty()) {
        shareStreamToChooser(activity, uri, mimeType)
        return
    }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        this.type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
    }

    if (isPackageInstalled(activity, packageName)) {
        shareIntent.setPackage(packageName)
        activity.startActivity(shareIntent)
    } else {
        activity.runOnUiThread {
            showAppNotInstalledToast(
                activity
            )
        }
    }
}

/**
 * Same flow as shareUriToPackage with an added EXTRA_TEXT. Only startActivity may throw here,
 * because a missing package is handled beforehand by the toast.
 */
private fun shareUriWithTextToPackage(
    activity: Activity, packageName: String, uri: Uri, text: String, mimeType: String
) {
    if (packageName.isEmpty()) {
        shareStreamWithTextToChooser(activity, uri, text, mimeType)
        return
    }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        this.type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, text)
    }

    if (isPackageInstalled(activity, packageName)) {
        shareIntent.setPackage(packageName)
        activity.startActivity(shareIntent)
    } else {
        activity.runOnUiThread {
            showPackageMissingToast(
                activity
            )
        }
    }
}

/**
 * Tries two hard-coded package names in order and uses the first one installed, so the second is
 * used only when the first is absent. Any exception, including one from startActivity, is turned
 * into an error toast.
 */
private fun shareUriToTikTokApps(
    activity: Activity, uri: Uri, text: String, mimeType: String
) {
    try {
        when {
            isPackageInstalled(activity, "com.zhiliaoapp.musically") -> {
                shareUriWithTextToPackage(
                    activity, "com.zhiliaoapp.musically", uri, text, mimeType
                )
            }

            isPackageInstalled(activity, "com.ss.android.ugc.trill") -> {
                shareUriWithTextToPackage(
                    activity, "com.ss.android.ugc.trill", uri, text, mimeType
                )
            }

            else -> {
                activity.runOnUiThread { showTikTokMissingToast(activity) }
            }
        }
    } catch (e: Exception) {
        activity.runOnUiThread { showTikTokErrorToast(activity) }
    }
}

/**
 * getPackageInfo throws when the package is unknown, and any exception counts as not installed. On
 * newer Android versions the result also depends on which packages this app is allowed to see.
 */
private fun isPackageInstalled(activity: Activity, packageName: String) =
    try {
        activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        false
    }

/**
 * The four toast helpers below all show the same string resource. They differ only in name.
 */
private fun showPackageMissingToast(activity: Activity) =
    Toast.makeText(activity, com.main.coreai.R.string.c, Toast.LENGTH_LONG)
        .show()

private fun showAppNotInstalledToast(activity: Activity) =
    Toast.makeText(activity, com.main.coreai.R.string.c, Toast.LENGTH_LONG)
        .show()

private fun showTikTokMissingToast(activity: Activity) =
    Toast.makeText(activity, com.main.coreai.R.string.c, Toast.LENGTH_LONG)
        .show()

private fun showTikTokErrorToast(activity: Activity) =
    Toast.makeText(activity, com.main.coreai.R.string.c, Toast.LENGTH_LONG)
        .show()

fun addHttpsScheme(url: String): String {
    return if (url.startsWith("http://") || url.startsWith("https://")) {
        url
    } else {
        "https://$url"
    }
}

/**
 * Decodes the receiver file as a mutable bitmap, adds the resId watermark through BitmapUtils, and
 * writes a full-quality PNG to cacheDir under the given name, replacing any file already there. It
 * also records the receiver's path, not the new file's, in PhotoManager.
 */
fun File.prepareImageFileForShare(
    context: Context, fileNameWithExtension: String, @DrawableRes resId: Int
): File {
    val options = BitmapFactory.Options()
    options.inMutable = true
    val bitmap = BitmapFactory.decodeFile(this.absolutePath, options)

    val newBitmap = BitmapUtils.addWatermark(bitmap, context, resId)

    val file = File(context.cacheDir, fileNameWithExtension)
    val stream = FileOutputStream(file)
    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    PhotoManager.getInstance().setOutputPath(this.absolutePath)
    stream.close()
    // Both bitmaps are recycled before returning, so callers get only the file and must not hold
    // on to either bitmap.
    newBitmap.recycle()
    bitmap.recycle()
    return file
}

/**
 * Works out p = (priceYearly - priceMonthly/52) / priceYearly * 100 and rounds it. Example: yearly
 * 20 and monthly 52 give 20 and 1, so p = 95. One-digit results are returned unchanged, two-digit
 * results are snapped to steps of five, and everything else gives 0.
 */
fun discountPercentYearly(priceYearly: Double, priceMonthly: Double): Int {
    val oldPrice = priceYearly
    val newPrice = priceMonthly / 52

    val p = (oldPrice - newPrice) / oldPrice * 100
    // Catches the exception roundToInt throws for NaN, for example when both prices are 0. A zero
    // yearly price with a positive monthly price gives negative infinity, which rounds to
    // Int.MIN_VALUE and then falls into the 0 branch.
    return try {
        val percent = p.roundToInt()

        // Length is measured on the decimal string, so negatives such as -5 count as two
        // characters. They land in the else case of when and give 0.
        return if (percent.toString().length == 1) {
            percent
        } else if (percent.toString().length <= 2) {
            // Round a two-digit percentage to a step of five
            val digit = percent % 10
            // For a two-digit value, nextDigit and lastDigit are both the tens digit, so the step
            // is chosen by the ones digit alone.
            val nextDigit = (percent / 10) % 10
            val lastDigit = percent / 10
            // Ones digits 0 to 3 round down to the ten, 4 to 7 go to the five, and 8 or 9 go up to
            // the next ten. Examples: 83 gives 80, 95 gives 95, 87 gives 85, 89 gives 90, and 98
            // gives 100. A ones digit of 5 matches the first range first.
            when (digit) {
                in 0..5 -> {
                    if (digit <= 3) {
                        return "${lastDigit}0".toInt()
                    } else {
                        return "${lastDigit}5".toInt()
                    }
                }

                in 5..9 -> {
                    if (digit <= 7) {
                        return "${lastDigit}5".toInt()
                    } else return "${nextDigit + 1}0".toInt()
                }

                else -> {
                    return "${lastDigit}0".toInt()
                }
            }
        } else {
            0
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Same rounding as discountPercentYearly, but the monthly price is divided by 4. Example: yearly
 * 10 and monthly 8 give 10 and 2, so p = 80 and the result is 80.
 */
fun discountPercentMonthly(yearlyPrice: Double, monthlyPrice: Double): Int {
    val oldPrice = yearlyPrice
    val newPrice = monthlyPrice / 4

    val p = (oldPrice - newPrice) / oldPrice * 100
    return try {
        val percent = p.roundToInt()

        return if (percent.toString().length == 1) {
            percent
        } else if (percent.toString().length <= 2) {
            // Round a two-digit percentage to a step of five
            val digit = percent % 10
            val nextDigit = (percent / 10) % 10
            val lastDigit = percent / 10
            when (digit) {
                in 0..5 -> {
                    if (digit <= 3) {
                        return "${lastDigit}0".toInt()
                    } else {
                        return "${lastDigit}5".toInt()
                    }
                }

                in 5..9 -> {
                    if (digit <= 7) {
                        return "${lastDigit}5".toInt()
                    } else return "${nextDigit + 1}0".toInt()
                }

                else -> {
                    return "${lastDigit}0".toInt()
                }
            }
        } else {
            0
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Scales a width-to-height ratio so the longer side is 1024, then floors each side to a multiple
 * of 8. Example: (16, 9) gives (1024, 576), and (7, 5) gives a height of 731.43, which becomes 731
 * and then 728. Equal sides take the else branch and give (1024, 1024).
 */
fun fitSizeWithin1024(ratio: Pair<Int, Int>): Pair<Int, Int> {
    // The block is a lambda that is called at once, so its last expression is the returned pair.
    return {
        val (width, height) = if (ratio.first > ratio.second) {
            val newWidth = 1024f
            val newHeight = ratio.second / ratio.first.toFloat() * newWidth
            Pair(newWidth, newHeight)
        } else {
            val newHeight = 1024f
            val newWidth = ratio.first / ratio.second.toFloat() * newHeight
            Pair(newWidth, newHeight)
        }

        Pair(roundToMultipleOf8(width.toInt()), roundToMultipleOf8(height.toInt()))
    }()
}

/**
 * Integer division floors positive values, so the result never exceeds value. For example 731
 * becomes 91 times 8, which is 728.
 */
private fun roundToMultipleOf8(value: Int): Int {
    return if (value % 8 != 0) {
        (value / 8.0f).toInt() * 8
    } else {
        value
    }
}

/**
 * Judges only the text after the last dot in the URL's path, so query strings are ignored. A path
 * with no dot is compared whole and gives false. The URL constructor throws on malformed input.
 */
fun isImageUrl(url: String): Boolean {
    val imageExtensions = listOf("jpg", "jpeg", "png", "webp")

    val parsedUrl = URL(url)
    val path = parsedUrl.path

    val extension = path.split(".").lastOrNull()?.lowercase()

    return extension in imageExtensions
}

/**
 * Copies the body stream in 1024-byte chunks to a new file with a random UUID name and a .png
 * suffix, whatever the actual content is. On a read or write failure both streams are closed, the
 * partial file is deleted, and the exception is rethrown.
 */
fun ResponseBody.saveResponseBodyAsPng(parentFile: File): File {
    val pngFile = File(parentFile, UUID.randomUUID().toString() + ".png")
    val inputStream = this.byteStream()
    val outputStream = FileOutputStream(pngFile)

    val buffer = ByteArray(1024)
    var bytesRead: Int

    try {
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
    } catch (e: Exception) {
        inputStream.close()
        outputStream.close()
        pngFile.delete()
        throw e
    }
    inputStream.close()
    outputStream.flush()
    outputStream.close()
    return pngFile
}

/**
 * Multiplies by the screen density and rounds. For example 10 dp at density 2.75 gives 27.5, which
 * becomes 28 px.
 */
fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    return ((dp * displayMetrics.density).roundToInt())
}

/**
 * Wraps the string in an OkHttp request body with media type text/plain.
 */
fun createTextRequestBody(value: String): RequestBody {
    return value.toRequestBody("text/plain".toMediaType())
}

fun isValidWebUrl(url: String?): Boolean {
    // A null or blank value is rejected before URLUtil is called, so URLUtil only ever sees
    // non-blank input.
    return !url.isNullOrBlank() && URLUtil.isValidUrl(url)
}

/**
 * Loads url with Glide and reports the result through the callbacks. Both listener methods return
 * false, so Glide still does its normal handling: showing the image or its failure state after the
 * callback runs.
 */
fun ImageView.loadImageWithCallbacks(
    @RawRes previewResId: Int = R.raw.a,
    url: String,
    onFailed: () -> Unit = {},
    onSuccess: () -> Unit = {}
) {
    val requestListener = object : RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            onFailed()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess()
            return false
        }
    }

    Glide.with(this.context)
        .load(url)
        .listener(requestListener)
        .into(this)
}

/**
 * Opens a fixed web page in a browser. If no app can handle ACTION_VIEW, a toast is shown instead
 * of a crash.
 */
fun openTermsOfService(context: Context) {
    try {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse("https://studio.example/wavy-tos/home")
        context.startActivity(browserIntent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.l2), Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Opens the store's subscription management page. Unlike the two page openers around it, this call
 * is not wrapped in a catch for ActivityNotFoundException.
 */
fun openSubscriptionsPage(context: Context) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/account/subscriptions")
    )
    context.startActivity(intent)
}

fun openPrivacyPolicy(context: Context) {
    try {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse("https://studio.example/wavy-privacy/home")
        context.startActivity(browserIntent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.l2), Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Places the text on the clipboard with the label "Prompt". The label is shown to the user, not
 * pasted.
 */
fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Prompt", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Copies the bundled sample asset into filesDir only once. If the file already exists, the asset
 * stream that was just opened is closed and nothing is written.
 */
fun copySamplePhotoToFiles(context: Context) {
    val assetManager = context.assets
    val inputStream = assetManager.open("sample_photo.webp")

    val outputFile = File(context.filesDir, "sample_photo.webp")
    if (outputFile.exists()) {
        inputStream.close()
        return
    }
    // openFileOutput with mode 0, which is private mode, writes into filesDir under the same name,
    // so the target is the same file that outputFile points to.
    val fileOutputStream: FileOutputStream = context.openFileOutput(outputFile.name, 0)

    val buffer = ByteArray(1024)
    var bytesRead: Int
    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
        fileOutputStream.write(buffer, 0, bytesRead)
    }

    inputStream.close()
    fileOutputStream.flush()
    fileOutputStream.close()
}

/**
 * Loads the url into this view; onLoaded runs once the image is ready.
 */
fun ImageView.loadImage(url: String, onLoaded: () -> Unit = {}) =
    loadImageWithCallbacks(url = url, onSuccess = onLoaded)

/**
 * Sets or clears only the strike-through bit in paintFlags and leaves every other paint flag as it
 * was.
 */
fun TextView.setStrikeThrough(strikeThrough: Boolean) {
    if (strikeThrough) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Runs onDoing only when ImageUploadHelper reports a connection. Otherwise it shows a fixed string
 * on tvGenFailed through setFadingText and does not call onDoing.
 */
fun runIfNetworkAvailable(
    tvGenFailed: TextView, onDoing: () -> Unit
) {
    if (ImageUploadHelper.isNetworkConnected(tvGenFailed.context)) {
        onDoing()
    } else {
        tvGenFailed.setFadingText(tvGenFailed.context,
            tvGenFailed.context.getString(R.string.I))
    }
}
