/*
 * Keeps a video_item folder under the app cache, saves bitmaps there as JPEG, checks whether a
 * named JPEG exists, and reads video durations with MediaMetadataRetriever. getVideoCacheDir
 * creates the folder on demand, so the other file methods need no setup.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object VideoFileUtils {
    fun fileExists(context: Context, fileName: String): Boolean {
        // fileName comes without an extension, and .jpg is added here just as saveBitmap adds it.
        val fileThumbnail = File("${getVideoCacheDir(context)}/$fileName.jpg")
        return fileThumbnail.exists()
    }

    fun getVideoDurationFromFile(file: File): Long {
        var time: String? = null
        val mRetriever = MediaMetadataRetriever()
        try {
            mRetriever.setDataSource(file.path)
            time = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mRetriever.release()
        }
        // The duration is in milliseconds; a failed read or missing metadata gives 0.
        return time?.toLong() ?: 0
    }

    fun getVideoDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Gives 0 on the same failures, and release in finally still runs after this early
            // return.
            return durationStr?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }

    fun getVideoCacheDir(context: Context): File {
        val nomediaFile = File("${context.cacheDir}/video_item")
        if (!nomediaFile.exists()) {
            nomediaFile.mkdirs()
        }
        return nomediaFile
    }

    fun saveBitmap(context: Context, bitmap: Bitmap, nameFile: String): File? {
        // An empty name becomes a random UUID, so each such call writes a new file; a name already
        // in use is overwritten.
        val fileName = if (nameFile.isEmpty()) UUID.randomUUID().toString() else nameFile
        val file = File(getVideoCacheDir(context), "$fileName.jpg")
        return try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
