/*
 * Saves an image file into the public Pictures collection and provides bitmap helpers for
 * decoding, watermarking and scaling. download first picks a target: a MediaStore row on Android
 * 10 and above, or a plain file with a FileProvider uri below that. It then decodes the source
 * with decodeFile, optionally runs it through addWatermark and scaleBitmap, and compresses the
 * result into the target stream. addWatermark loads its image through loadBitmapResource and sizes
 * it with scaleToSize, while loadBitmapSized wraps an asynchronous Glide load in a suspend call
 * through GlideBitmapTarget. download reports its outcome only through the callback, which runs on
 * the main dispatcher.
 */
package app.bitmap

import android.content.Context
import android.content.ContentValues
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
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片处理工具类。
 * 提供图片下载、水印叠加、缩放、资源加载与Bitmap文件解析等常用方法。
 */
object BitmapUtil {

    /**
     * 下载图片到系统媒体库（相册），可选添加水印，可选按比例缩放并调整压缩质量。
     * @param context 上下文
     * @param filePath 图片文件真实路径
     * @param videoSize 尺寸，为720时按比例缩放图片
     * @param needWatermark 是否需要添加水印
     * @param watermarkResId 水印资源id
     * @param callback 下载结果回调，isDownloaded为是否成功，uri为图片的Uri
     * @param is720p 是否以较低质量（80）压缩图片
     */
    @Suppress("DEPRECATION")
    suspend fun download(
        context: Context,
        filePath: String,
        videoSize: Int,
        needWatermark: Boolean,
        @DrawableRes watermarkResId: Int,
        callback: (isDownloaded: Boolean, uri: Uri?) -> Unit,
        is720p: Boolean
    ) {
        var fileInputStream: FileInputStream? = null
        val outputStream: OutputStream?
        var openedStream: OutputStream? = null
        // Holds the inserted MediaStore row until the write succeeds, so the finally block deletes
        // any row left behind by a failure or early return.
        var pendingUri: Uri? = null
        try {
            // 生成唯一文件名
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1).let { name ->
                name + "_" + System.currentTimeMillis()
            }
            // 文件后缀
            val suffix = filePath.substring(filePath.lastIndexOf(".") + 1)
            // 保存到系统相册
            val mediaCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val directoryPictures = Environment.DIRECTORY_PICTURES
            // A missing path throws here, before any row is inserted, and the catch turns it into
            // callback(false, null).
            fileInputStream = withContext(Dispatchers.IO) { FileInputStream(filePath) }
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 及以上
                // For example, "/a/b/pic.png" gives DISPLAY_NAME "pic.png_<millis>" and a MIME
                // type looked up for "png"; an unknown suffix stores a null MIME type.
                val values = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
                    put(
                        MediaStore.Images.ImageColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix)
                    )
                    put(MediaStore.Images.ImageColumns.RELATIVE_PATH, directoryPictures)
                }
                val result = context.contentResolver.insert(mediaCollection, values)
                // A null insert means no row exists, so the method reports failure at once and
                // there is nothing to clean up.
                if (result == null) {
                    withContext(Dispatchers.Main) { callback(false, null) }
                    return
                }
                uri = result
                pendingUri = result
                outputStream = context.contentResolver.openOutputStream(result)
            } else { // Android 9 及以下
                val dir = Environment.getExternalStoragePublicDirectory(directoryPictures).absolutePath
                val imgFile = File(dir, fileName)
                outputStream = withContext(Dispatchers.IO) { FileOutputStream(imgFile) }
                // getUriForFile throws if the authority or path is not configured, and the catch
                // reports that as a failure.
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    imgFile
                )
            }
            // outputStream is a val assigned in two branches, so the finally block cannot read it;
            // it closes this copy instead.
            openedStream = outputStream
            // openOutputStream may return null; pendingUri is already set at this point, so the
            // finally block deletes the empty row.
            if (outputStream == null) {
                withContext(Dispatchers.Main) { callback(false, null) }
                return
            }
            // Returns false only when decoding fails, after the failure callback has already been
            // sent, because the outer code just returns on false.
            val written = withContext(Dispatchers.IO) {
                val originBitmap = decodeFile(filePath)
                if (originBitmap == null) {
                    withContext(Dispatchers.Main) { callback(false, null) }
                    return@withContext false
                }
                val drawBitmap = if (needWatermark) {
                    originBitmap.addWatermark(context, watermarkResId)
                } else {
                    originBitmap
                }
                // 检查是否需要进行缩放
                val finalBitmap = if (videoSize == 720) {
                    // Scales both sides by the same ratio, e.g. 1280x720 becomes about 900x506.
                    scaleBitmap(drawBitmap, 0.703125f.toFloat())
                } else {
                    drawBitmap
                }
                // 使用Bitmap压缩API调整质量，完成写入和关闭输出流
                val format = when (suffix.lowercase()) {
                    "png" -> Bitmap.CompressFormat.PNG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
                // The format follows the lowercase suffix and defaults to JPEG; PNG is lossless,
                // so the quality value only affects JPEG and WEBP.
                finalBitmap.compress(format, if (is720p) 80 else 100, outputStream)
                outputStream.flush()
                outputStream.close()
                true
            }
            if (!written) return
            // Cleared before the callback so the finally block keeps the finished row.
            pendingUri = null
            withContext(Dispatchers.Main) { callback(true, uri) }
        } catch (e: Exception) {
            Log.e("BitmapUtil", "download error: $e")
            // Any exception ends in exactly one failure callback, and pendingUri stays set so the
            // row is removed.
            withContext(Dispatchers.Main) { callback(false, null) }
        } finally {
            // Runs on every exit, including early returns, and does its closing and deleting on
            // the IO dispatcher.
            withContext(Dispatchers.IO) {
                fileInputStream?.close()
                openedStream?.close()
                pendingUri?.let { context.contentResolver.delete(it, null, null) }
            }
        }
    }

    /**
     * 给目标Bitmap添加水印，水印位置和大小根据背景图片自适应缩放。
     * @receiver 原始Bitmap
     * @param context 上下文
     * @param watermarkResId 水印资源id
     * @return 添加水印后的Bitmap，水印加载失败时返回原图
     */
    fun Bitmap.addWatermark(context: Context, @DrawableRes watermarkResId: Int): Bitmap {
        // Returns the unchanged receiver when the watermark cannot be loaded.
        val watermarkOrigin = loadBitmapResource(context, watermarkResId) ?: return this
        // For 1000x800: averageSize = 900*0.246 = 221.4, marginTop = 38.4, and marginRight =
        // 1000*(1-0.2214-0.045) = 733.6, so the watermark's right edge lands at 955, 4.5% of the
        // width in from the right side.
        val averageSize = (((width + height) / 2.0f) * 0.246f)
        val marginTop = (height * 0.048f)
        val marginRight = (width * (1 - averageSize / width - 0.045f))
        // Scales to averageSize wide and 0.3256 times that high, e.g. 221.4 by about 72.1,
        // whatever the watermark's own aspect ratio.
        val scaledWatermark = scaleToSize(watermarkOrigin, averageSize, 0.3256f * averageSize)
        // Draws the receiver and then the watermark onto a new bitmap with the same config,
        // leaving the receiver unmodified; config!! throws when config is null.
        val resultBitmap = Bitmap.createBitmap(width, height, config!!)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(scaledWatermark, marginRight, marginTop, null)
        return resultBitmap
    }

    /**
     * 通过Glide同步加载资源图片，失败时通过AppCompatResources加载。
     * @param context 上下文
     * @param resId 资源id
     * @return Bitmap或null
     */
    fun loadBitmapResource(context: Context, resId: Int): Bitmap? {
        return try {
            // get() blocks until Glide finishes, and Glide rejects this call on the main thread;
            // download calls it inside its IO block.
            Glide.with(context).asBitmap().load(resId).submit().get()
        } catch (e: Exception) {
            // Falls back to the drawable rendered at its intrinsic size, or null if no drawable
            // resolves.
            AppCompatResources.getDrawable(context, resId)?.toBitmap()
        }
    }

    /**
     * 通过Glide异步加载指定大小的资源图片，使用协程返回Bitmap。
     * @param context 上下文
     * @param resId 资源id
     * @param size 期望的图片尺寸
     * @return Bitmap
     */
    suspend fun loadBitmapSized(context: Context, @DrawableRes resId: Int, size: Pair<Int, Int>): Bitmap {
        // GlideBitmapTarget resumes once, with the bitmap or with an exception on failure or
        // clear; centerInside with override fits the image within the requested size.
        return suspendCoroutine { continuation ->
            Glide.with(context).asBitmap().load(resId).centerInside().override(size.first, size.second).into(GlideBitmapTarget(continuation))
        }
    }
    /**
     * 读取文件路径对应的Bitmap对象。
     * @param filePath 文件路径
     * @return Bitmap或null
     */
    @Throws(IOException::class)
    fun decodeFile(filePath: String): Bitmap? {
        // Returns null for a missing file, a read error, or data BitmapFactory cannot decode.
        var bitmap: Bitmap? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(filePath)
            bitmap = BitmapFactory.decodeStream(fis)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // close() can itself throw, which is what the @Throws declaration exposes.
            fis?.close()
        }
        return bitmap
    }

    /**
     * 按指定宽高缩放Bitmap，宽高不为正数时返回原图。
     * @param originBitmap 原始Bitmap
     * @param toWidth 目标宽度
     * @param toHeight 目标高度
     * @return 缩放后的Bitmap
     */
    fun scaleToSize(originBitmap: Bitmap, toWidth: Float, toHeight: Float): Bitmap {
        val bmp = originBitmap.copy(originBitmap.config!!, false)
        // Non-positive or NaN targets fail this check and return the original unchanged.
        if (!(toWidth > 0 && toHeight > 0)) return originBitmap
        val bw = bmp.width.toFloat()
        val bh = bmp.height.toFloat()
        // Maps the full source onto the target, e.g. 400x130 to 221.4x72.1 uses scales of about
        // 0.55 on each axis, rounded to whole pixels.
        val matrix = Matrix().apply { postScale(toWidth / bw, toHeight / bh) }
        return Bitmap.createBitmap(bmp, 0, 0, bw.toInt(), bh.toInt(), matrix, true)
    }

    /**
     * 按比例缩放Bitmap。
     * @param originBitmap 原始Bitmap
     * @param ratio 缩放比例
     * @return 缩放后的Bitmap
     */
    fun scaleBitmap(originBitmap: Bitmap, ratio: Float): Bitmap {
        // Scales an immutable copy so the original stays as it is; the source rectangle covers the
        // whole image, so each side comes out about ratio times its size.
        val bmp = originBitmap.copy(originBitmap.config!!, false)
        val matrix = Matrix().apply { setScale(ratio, ratio) }
        return Bitmap.createBitmap(bmp, 0, 0, originBitmap.width, originBitmap.height, matrix, true)
    }
}
