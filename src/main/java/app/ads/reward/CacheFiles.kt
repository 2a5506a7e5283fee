/*
 * Stores images and downloads under fixed subfolders of the app's cache directory. Each directory
 * getter builds its path and creates the folder on demand, so the save and lookup methods can use
 * it without checking. Bitmaps are written as JPEG at quality 100 through one private helper,
 * which returns the file or null on an I/O error. writeResponseBody streams an HTTP body to disk
 * and reports the outcome through a callback.
 */
package app.ads.reward

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import okhttp3.ResponseBody

object CacheFiles {

    /**
     * Overwrites any existing file of the same name; flush runs before use closes the stream.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, file: File): File? {
        return try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * fileName is given without an extension and ".mp3" is appended; calling this also creates the
     * audio folder if it is missing.
     */
    fun hasAudioFile(context: Context, fileName: String): Boolean {
        val file = File("${getAudioCacheDir(context)}/$fileName.mp3")
        return file.exists()
    }

    fun hasImageFile(context: Context, fileName: String): Boolean {
        val file = File("${getImageCacheDir(context)}/$fileName.jpg")
        return file.exists()
    }

    fun getAudioCacheDir(context: Context): File {
        return File("${context.cacheDir}/audio_downloaded").also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    fun getImageCacheDir(context: Context): File {
        return File("${context.cacheDir}/image_cropped").also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    /**
     * folderName is resolved under the cache directory, and mkdirs also creates any intermediate
     * folders it names.
     */
    fun getFolderDir(context: Context, folderName: String): File {
        return File("${context.cacheDir}/$folderName").also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    fun getSynevanDir(context: Context): File {
        return File("${context.cacheDir}/image_synevan").also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    fun saveCroppedImage(context: Context, bitmap: Bitmap, nameFile: String): File? {
        // An empty name falls back to a random UUID, so each unnamed save gets a new file, while a
        // repeated name replaces the earlier image.
        val fileName = nameFile.ifEmpty { UUID.randomUUID().toString() }
        val file = File(getImageCacheDir(context), "$fileName.jpg")
        return saveBitmapToFile(bitmap, file)
    }

    /**
     * Copies the body to outputPath in 1 KB chunks on the calling thread. onComplete(true) fires
     * only after the whole copy is flushed and closed. Any exception during the copy reports false.
     */
    fun writeResponseBody(
        body: ResponseBody,
        outputPath: String,
        onComplete: (success: Boolean) -> Unit
    ) {
        var success = false
        try {
            body.byteStream().use { inputStream: InputStream ->
                FileOutputStream(outputPath).use { outputStream ->

                    val buffer = ByteArray(1024)
                    var read: Int
                    // read returns -1 at the end of the stream, and only the bytes actually read
                    // are written, so a 2500-byte body goes out as 1024, 1024 and 452.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }

                    outputStream.flush()
                }
            }
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on both the success and failure paths, after the streams have been closed.
        onComplete.invoke(success)
    }

    fun saveImageToFolder(
        bitmap: Bitmap,
        context: Context,
        fileName: String,
        folderName: String
    ): File? {
        val dir = getFolderDir(context, folderName)
        val file = File(dir, "$fileName.jpg")
        return saveBitmapToFile(bitmap, file)
    }

    fun saveSynevanImage(context: Context, bitmap: Bitmap, nameFile: String): File? {
        val fileName = nameFile.ifEmpty { UUID.randomUUID().toString() }
        val file = File(getSynevanDir(context), "$fileName.jpg")
        return saveBitmapToFile(bitmap, file)
    }
}
