/*
 * Loads, transforms and saves bitmaps: it decodes from file paths or content URIs, crops, mirrors,
 * rotates and scales, stamps a drawable watermark, and writes images to the public Pictures folder
 * or to a resized PNG. The helpers keep no state besides the log tag, and each transform returns a
 * bitmap built by Bitmap.createBitmap. download chains decodeFile, addWatermark and scaleByFactor
 * before compressing, and reports the outcome through its callback. reduceSizeForAi rotates, fits
 * and grid-aligns an image, then writes it through scaleBitmap.
 */
package app.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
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
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtils {

	/**
	 * Log tag used by download and reduceSizeForAi when they log errors.
	 */
	private val TAG = "BitmapUtils"

	/**
	 * 中心裁剪为正方形
	 */
	fun cropToSquare(bitmapOrigin: Bitmap): Bitmap {
		// The square side is the shorter edge, centred on the longer one. For example, 1920x1080
		// gives x = 960 - 540 = 420 and a 1080x1080 crop. Square input takes this branch with
		// offset 0.
		return if (bitmapOrigin.width >= bitmapOrigin.height) {
			Bitmap.createBitmap(
				bitmapOrigin,
				bitmapOrigin.width / 2 - bitmapOrigin.height / 2,
				0,
				bitmapOrigin.height,
				bitmapOrigin.height
			)
		} else {
			Bitmap.createBitmap(
				bitmapOrigin,
				0,
				bitmapOrigin.height / 2 - bitmapOrigin.width / 2,
				bitmapOrigin.width,
				bitmapOrigin.width
			)
		}
	}

	suspend fun download(
		context: Context,
		path: String,
		size: Int,
		watermark: Boolean,
		@DrawableRes resourceId: Int,
		authoritySuffix: String,
		callback: suspend (Boolean, Uri?) -> Unit,
		lowQuality: Boolean
	) {
		var fis: FileInputStream? = null

		try {
			val date = System.currentTimeMillis()
			// For "/dir/img.png" the display name becomes "img.png_" plus the current millis. The
			// extension is "png", taken from the text after the last dot and used only for the
			// MIME type.
			var fileName = path.substring(path.lastIndexOf("/") + 1)
			fileName += "_$date"

			val extension = path.substring(path.lastIndexOf(".") + 1)
			val folder = Environment.DIRECTORY_PICTURES
			val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

			var uri: Uri? = null
			var os: OutputStream? = null
			// Opening the source first makes a missing or unreadable path fail before any
			// MediaStore row or file exists; the outer catch then reports (false, null).
			fis = withContext(Dispatchers.IO) {
				FileInputStream(path)
			}

			// Android 10 及以上通过 MediaStore 写入公共图片目录
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				val contentValues = ContentValues().apply {
					put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
					put(
						MediaStore.MediaColumns.MIME_TYPE,
						MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
					)
					put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
				}
				val resolver = context.contentResolver

				// On Android 10 and above a new row goes under the Pictures relative path. A null
				// row URI ends the call with (false, null).
				uri = context.contentResolver.insert(collection, contentValues)
				if (uri == null) {
					callback(false, null)
					return
				} else {
					os = resolver.openOutputStream(uri)
				}
			} else {
				// Below Android 10 the file is written straight into the public Pictures
				// directory. The URI handed back comes from FileProvider with authority
				// "<packageName or authoritySuffix>.provider".
				val targetPath = Environment.getExternalStoragePublicDirectory(folder).absolutePath
				val file = File(targetPath, fileName)
				os = withContext(Dispatchers.IO) {
					FileOutputStream(file)
				}
				val authority =
					if (authoritySuffix.isEmpty()) context.packageName else authoritySuffix
				uri = FileProvider.getUriForFile(context, "$authority.provider", file)
			}

			if (os == null) {
				callback(false, null)
				return
			}
			val saved = withContext(Dispatchers.IO) {
				try {
					var bitmap = decodeFile(path)
					if (bitmap != null) {
						if (watermark) {
							bitmap = addWatermark(bitmap, context, resourceId)
						}

						// 0.703125 is 720/1024, so a 1024-pixel side becomes 720.
						if (size == 720) {
							bitmap = scaleByFactor(bitmap, 0.703125f)
						}
						val format = Bitmap.CompressFormat.PNG
						val quality = if (lowQuality) 80 else 100
						bitmap.compress(format, quality, os!!)
						os?.flush()
						true
					} else {
						false
					}
				} catch (e: Exception) {
					Log.e(TAG, "download error: $e")
					false
				} finally {
					// The output stream is closed here, before the callback runs, whether or not
					// compression succeeded.
					os?.close()
				}
			}
			if (saved) {
				callback(true, uri)
			} else {
				// On Android 10 and above the inserted but unfilled MediaStore row is deleted so
				// no empty entry stays in the gallery.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					withContext(Dispatchers.IO) {
						uri?.let { context.contentResolver.delete(it, null, null) }
					}
				}
				callback(false, null)
			}

		} catch (e: Exception) {
			Log.e(TAG, "download error: $e")
			callback(false, null)
		} finally {
			// Runs on every path, including the early returns, so the source stream is always
			// released.
			withContext(Dispatchers.IO) {
				fis?.close()
			}
		}
	}

	/**
	 * The watermark width is 24.6% of the mean side, and its height is 0.3256 of that width. For
	 * 1000x1000 this gives 246x80. The value named bottom is used as the top y, 48 px down, and
	 * right is the left x, 709 = 1000 - 246 - 45, leaving a 4.5% right margin. If the resource
	 * fails to load, the input is returned unchanged.
	 */
	fun addWatermark(bitmap: Bitmap, context: Context, @DrawableRes resourceId: Int): Bitmap = with(bitmap) {
		val originalWidth = width
		val originalHeight = height
		val watermark = loadBitmapResource(context, resourceId) ?: return this

		val size = (originalWidth + originalHeight) / 2f * 0.246f
		val bottom = originalHeight * 0.048f
		val right = originalWidth * (1 - (size / originalWidth) - 0.045f)

		val watermarkWidth = size
		val watermarkHeight = size * 0.3256f

		val scaledWatermark = scaleBitmap(watermark, watermarkWidth, watermarkHeight)
		val result = Bitmap.createBitmap(originalWidth, originalHeight, config!!)
		val canvas = Canvas(result)

		canvas.drawBitmap(this, 0f, 0f, null)
		canvas.drawBitmap(scaledWatermark, right, bottom, null)
		return result
	}

	/**
	 * Glide's get() blocks the calling thread. Any exception from Glide falls back to converting
	 * the drawable directly, which yields null when the resource has no drawable.
	 */
	fun loadBitmapResource(context: Context, resourceId: Int): Bitmap? {
		return try {
			Glide.with(context)
				.asBitmap()
				.load(resourceId)
				.submit()
				.get()
		} catch (e: Exception) {
			val drawable = AppCompatResources.getDrawable(context, resourceId)
			drawable?.toBitmap()
		}
	}

	fun mirrorHorizontal(bitmap: Bitmap?): Bitmap? {
		if (bitmap == null) return null
		val px = bitmap.width / 2f
		val py = bitmap.height / 2f
		val matrix = Matrix()
		// A -1 x-scale about the centre flips the image in place, so the output keeps the input's
		// size.
		matrix.postScale(-1f, 1f, px, py)
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
	}

	/**
	 * 获取照片的旋转角度
	 */
	fun getExifRotation(path: String): Float {
		return try {
			val exifInterface = ExifInterface(path)
			val orientation = exifInterface.getAttributeInt(
				ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL
			)
			// Only the three pure rotation tags map to an angle. Flipped or transposed
			// orientations, a missing tag or an unreadable file all give 0.
			when (orientation) {
				ExifInterface.ORIENTATION_ROTATE_90 -> 90f
				ExifInterface.ORIENTATION_ROTATE_180 -> 180f
				ExifInterface.ORIENTATION_ROTATE_270 -> 270f
				else -> 0f
			}
		} catch (e: Exception) {
			0f
		}
	}

	/**
	 * Returns null when the file is missing or BitmapFactory cannot decode its bytes.
	 */
	fun decodeFile(filePath: String): Bitmap? {
		var inputStream: FileInputStream? = null
		var bitmap: Bitmap? = null
		try {
			inputStream = FileInputStream(filePath)
			bitmap = BitmapFactory.decodeStream(inputStream)
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			inputStream?.close()
		}

		return bitmap
	}

	/**
	 * Null is returned for a null URI, a null stream or any exception while opening or decoding.
	 */
	fun decodeUri(uri: Uri?, context: Context): Bitmap? {
		uri ?: return null
		return try {
			val inputStream = context.contentResolver.openInputStream(uri)
			inputStream?.use { BitmapFactory.decodeStream(it) }
		} catch (e: Exception) {
			null
		}
	}

	/**
	 * ai变图用的中间图。尽量较少尺寸在1024以内
	 * @return 文件路径，宽度，高度
	 */
	fun reduceSizeForAi(context: Context, path: String, rotation: Float): Triple<String, Int, Int> {
		var bitmapOrigin = try {
			val decodeFile = BitmapFactory.decodeFile(path)
			// Glide serves as a blocking fallback when BitmapFactory returns null. A failure in
			// both makes the method return ("", 0, 0).
			decodeFile ?: Glide.with(context).asBitmap().load(path).submit().get()
		} catch (e: Exception) {
			e.printStackTrace()
			null
		} ?: return Triple("", 0, 0)
		val originWidth = bitmapOrigin.width
		val originHeight = bitmapOrigin.height
		//rotate
		val matrix = Matrix().apply { postRotate(rotation) }
		bitmapOrigin = Bitmap.createBitmap(
			bitmapOrigin, 0, 0,
			originWidth, originHeight, matrix, true
		)
		// Size is read after rotating because 90 or 270 degrees swaps width and height.
		val width = bitmapOrigin.width
		val height = bitmapOrigin.height
		var aimWidth: Int
		var aimHeight: Int
		val maxLen1 = 768
		val maxLen2 = 1024
		val maxLen3 = 64
		val maxIterator = 32
		val minArea = 128 * 768
		val maxArea = maxLen2 * maxLen1

		// The longer side is set to 768 and the shorter one scaled to match. If the shorter one
		// falls below 128 it becomes 128 and the longer one keeps an area of 128*768. For example,
		// 3000x300 gives 768x76, which becomes 1293x128.
		if (width > height) {
			aimWidth = maxLen1
			aimHeight = height * maxLen1 / width
			if (aimHeight < maxLen3 * 2) { //如果高度太小，取最小值
				aimWidth = minArea / aimHeight
				aimHeight = maxLen3 * 2
			} else if (aimHeight > maxLen2) { //如果高度太大，取最大值
				aimWidth = maxArea / aimHeight
				aimHeight = maxLen2
			}
		} else {
			aimHeight = maxLen1
			aimWidth = width * maxLen1 / height
			if (aimWidth < maxLen3 * 2) { //如果宽度太小，取最小值
				aimHeight = minArea / aimWidth
				aimWidth = maxLen3 * 2
			} else if (aimWidth > maxLen2) { //如果宽度太大，取最大值
				aimHeight = maxArea / aimWidth
				aimWidth = maxLen2
			}
		}
		//format
		var mod = aimWidth % maxLen3
		if (mod != 0) {
			aimWidth /= maxLen3
			aimWidth *= maxLen3
			if (mod > maxIterator) aimWidth += maxLen3
		}
		mod = aimHeight % maxLen3
		if (mod != 0) {
			aimHeight /= maxLen3
			aimHeight *= maxLen3
			if (mod > maxIterator) aimHeight += maxLen3
		}

		bitmapOrigin = scaleBitmap(bitmapOrigin, aimWidth.toFloat(), aimHeight.toFloat())
		// The PNG goes to a new file. On a write error the method returns ("", 0, 0) instead of
		// the path and final size.
		val btPath = ImageFileHelper.newPngFile(context).path
		try {
			val bos = BufferedOutputStream(FileOutputStream(btPath))
			try {
				bitmapOrigin.compress(Bitmap.CompressFormat.PNG, 100, bos)
			} finally {
				bos.close()
			}
		} catch (e: Exception) {
			Log.e(TAG, "reduceSizeBitmapAI2: ", e)
			return Triple("", 0, 0)
		}
		return Triple(btPath, bitmapOrigin.width, bitmapOrigin.height)
	}

	/**
	 * Separate x and y factors make the result match the target size, for example 1000x750 to
	 * 768x576 at 0.768 on both axes. Non-positive targets return the input itself.
	 */
	fun scaleBitmap(bitmap: Bitmap, aimWidth: Float, aimHeight: Float): Bitmap {
		val scaled = bitmap.copy(bitmap.config!!, false) ?: return bitmap
		if (!(aimWidth > 0 && aimHeight > 0)) return bitmap
		val width = scaled.width.toFloat()
		val height = scaled.height.toFloat()
		val matrix = Matrix().apply {
			postScale(aimWidth / width, aimHeight / height)
		}
		return Bitmap.createBitmap(scaled, 0, 0, width.toInt(), height.toInt(), matrix, true)
	}

	fun rotateBitmap(bitmapOrigin: Bitmap?, rotation: Float): Bitmap? {
		// A zero angle or null input returns the same reference, not a copy.
		if (rotation == 0f || bitmapOrigin == null) return bitmapOrigin
		val bitmap = bitmapOrigin.copy(bitmapOrigin.config!!, false)
		val matrix = Matrix()
		matrix.setRotate(rotation)
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
	}

	/**
	 * A single factor scales both axes, so the aspect ratio is kept.
	 */
	fun scaleByFactor(bitmap: Bitmap, factor: Float): Bitmap {
		val scaled = bitmap.copy(bitmap.config!!, false)
		val matrix = Matrix().apply {
			setScale(factor, factor)
		}
		return Bitmap.createBitmap(scaled, 0, 0, bitmap.width, bitmap.height, matrix, true)
	}

	fun decodeUriStream(context: Context, uri: Uri): Bitmap? {
		var inputStream: InputStream? = null
		var bitmap: Bitmap? = null
		try {
			// ImageDecoder 解码失败时抛出 IOException，解码结果本身未使用
			val source = ImageDecoder.createSource(context.contentResolver, uri)
			ImageDecoder.decodeBitmap(source)
			// The bitmap is decoded from a second, fresh stream, which the finally block closes.
			// An IOException from either pass makes the method return null.
			inputStream = context.contentResolver.openInputStream(uri)
			bitmap = BitmapFactory.decodeStream(inputStream)
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			inputStream?.close()
		}
		return bitmap
	}
}
