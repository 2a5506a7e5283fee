/*
 * Saves an image file from a local path into the shared Pictures collection and reports the
 * outcome through a callback on the main thread. download decodes the file, can draw a watermark
 * drawable near the top-right corner with overlayLogo, can shrink it with scaleBitmapByFactor, and
 * writes it as PNG. loadBitmapResource, decodeFile and scaleBitmap support those steps.
 */
package app.utils2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object BitmapUtil {

    /**
     * Every failure path reports (false, null) and the success path reports (true, uri). All file
     * and bitmap work runs on Dispatchers.IO.
     */
    suspend fun download(
        context: Context,
        filePath: String,
        quality: Int,
        hasWatermark: Boolean,
        @DrawableRes watermarkResId: Int,
        callback: (Boolean, Uri?) -> Unit,
        isLimitFileSize: Boolean
    ) {
        var inputStream: InputStream? = null
        try {
            val currentTime = System.currentTimeMillis()
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            // The timestamp goes after the whole name, extension included, so /a/photo.jpg with
            // time 1700000000000 is saved as photo.jpg_1700000000000.
            val newFileName = "${fileName}_$currentTime"
            val fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1)
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val relativePath = Environment.DIRECTORY_PICTURES
            var uri: Uri?
            inputStream = withContext(Dispatchers.IO) {
                FileInputStream(filePath)
            }
            // On Android Q and later the image is inserted through MediaStore with a relative
            // path. Older versions write straight into the public Pictures directory.
            val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, newFileName)
                    put(
                        MediaStore.Images.Media.MIME_TYPE,
                        "image/png"
                    )
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                }
                val targetUri = context.contentResolver.insert(collection, contentValues)
                // A null insert result means MediaStore created no row, so nothing can be written.
                if (targetUri == null) {
                    withContext(Dispatchers.Main) {
                        callback(false, null)
                    }
                    return
                }
                uri = targetUri
                context.contentResolver.openOutputStream(targetUri)
            } else {
                val targetFile = File(
                    Environment.getExternalStoragePublicDirectory(relativePath).absolutePath,
                    newFileName
                )
                val fos = withContext(Dispatchers.IO) {
                    FileOutputStream(targetFile)
                }
                // The URI handed to the callback comes from FileProvider under the authority
                // packageName plus ".provider".
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    targetFile
                )
                fos
            }
            if (outputStream == null) {
                withContext(Dispatchers.Main) {
                    callback(false, null)
                }
                return
            }
            val saved = withContext(Dispatchers.IO) {
                outputStream.use {
                    // decodeFile returns null for a missing or undecodable file. That branch
                    // reports failure itself and yields false.
                    decodeFile(filePath)?.let { bitmap ->
                        val newBitmap = if (hasWatermark) {
                            overlayLogo(bitmap, context, watermarkResId)
                        } else {
                            bitmap
                        }
                        // 0.703125 is 720/1024, so a 1024-pixel-wide bitmap becomes 720 pixels
                        // wide, with height scaled by the same factor.
                        val newBitmap1 = if (quality == 720) {
                            scaleBitmapByFactor(newBitmap, 0.703125f)
                        } else {
                            newBitmap
                        }
                        newBitmap1.compress(
                            Bitmap.CompressFormat.PNG,
                            if (isLimitFileSize) 80 else 100,
                            outputStream
                        )
                        outputStream.flush()
                        outputStream.close()
                        true
                    } ?: run {
                        withContext(Dispatchers.Main) {
                            callback(false, null)
                        }
                        false
                    }
                }
            }
            // This return stops a success callback from following the failure already reported
            // inside the decode branch.
            if (!saved) return
            withContext(Dispatchers.Main) {
                callback(true, uri)
            }
        } catch (e: Exception) {
            // Any exception, including one from insert, FileProvider or compress, is logged and
            // reported as a failure.
            Log.e("BitmapUtil", "download error: $e")
            withContext(Dispatchers.Main) {
                callback(false, null)
            }
        } finally {
            withContext(Dispatchers.IO) {
                inputStream?.close()
            }
        }
    }

    /**
     * Returns mainBitmap unchanged when the drawable cannot be loaded. Otherwise it returns a new
     * bitmap of the same size and config with the logo on top.
     */
    fun overlayLogo(
        mainBitmap: Bitmap,
        context: Context,
        @DrawableRes watermarkResId: Int
    ): Bitmap {
        val logoBitmap = loadBitmapResource(context, watermarkResId)
        if (logoBitmap == null) {
            return mainBitmap
        }
        // For a 1000x800 image, ratio is 900 and watermarksize is 221.4. The logo becomes 221.4 by
        // about 72.1 pixels, with top at 38.4.
        val ratio = (mainBitmap.width + mainBitmap.height) / 2f
        val watermarksize = ratio * 0.246f
        val top = mainBitmap.height * 0.048f
        // left is 1000 * (1 - 0.2214 - 0.045) = 733.6. The logo's right edge then sits at 955,
        // leaving a margin of 4.5% of the width.
        val ratio1 = 1 - watermarksize / mainBitmap.width - 0.045f
        val left = mainBitmap.width * ratio1
        val scaledLogoBitmap =
            scaleBitmap(logoBitmap, watermarksize, watermarksize * 0.3256f)

        // 创建结果图
        val resultBitmap = Bitmap.createBitmap(
            mainBitmap.width,
            mainBitmap.height,
            mainBitmap.config!!
        )

        // 绘制主图
        val canvas = Canvas(resultBitmap)
        // The main image is drawn first so the logo lands over it.
        canvas.drawBitmap(mainBitmap, 0f, 0f, null)
        canvas.drawBitmap(scaledLogoBitmap, left, top, null)
        return resultBitmap
    }

    // 从本地资源中获取内容
    fun loadBitmapResource(context: Context, @DrawableRes resourceId: Int): Bitmap? {
        // submit().get() blocks the calling thread until Glide finishes. In download it is reached
        // from the IO dispatcher.
        return try {
            Glide.with(context)
                .asBitmap()
                .load(resourceId)
                .submit()
                .get()
        } catch (e: Exception) {
            // Any Glide failure falls back to loading the drawable directly. A missing drawable
            // gives null.
            val drawable = AppCompatResources.getDrawable(context, resourceId)
            drawable?.toBitmap()
        }
    }

    // 从本地路径获取内容
    fun decodeFile(filePath: String): Bitmap? {
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(filePath)
            // BitmapFactory yields null when the stream is not a decodable image. The finally
            // block closes the stream on every path.
            BitmapFactory.decodeStream(inputStream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            inputStream?.close()
        }
    }

    // 根据宽高进行缩放，可能导致内容被拉伸
    fun scaleBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
        // The input is copied before scaling. Non-positive target sizes return the original bitmap
        // untouched.
        val newBitmap = bitmap.copy(bitmap.config!!, false)
        return if (width > 0 && height > 0) {
            val w = newBitmap.width.toFloat()
            val h = newBitmap.height.toFloat()
            val scaleWidth = width / w
            val scaleHeight = height / h
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            // Width and height are scaled independently, so a 100x50 logo scaled to 221.4 by 72.1
            // is stretched differently on each axis.
            Bitmap.createBitmap(newBitmap, 0, 0, w.toInt(), h.toInt(), matrix, true)
        } else {
            bitmap
        }
    }

    // 根据倍数拉伸图像
    fun scaleBitmapByFactor(src: Bitmap, factor: Float): Bitmap {
        // Both axes use the same factor, so the aspect ratio is kept and the output is about
        // width*factor by height*factor.
        val newSrc = src.copy(src.config!!, false)
        val matrix = Matrix()
        matrix.setScale(factor, factor)
        return Bitmap.createBitmap(newSrc, 0, 0, src.width, src.height, matrix, true)
    }
}
