/*
 * Copies an asset into app-private storage, skipping the copy if a file with that name is already
 * there. It also saves an image read from a file path into the shared Pictures location and
 * returns its Uri, and hands out the cache and files directories. On Q and later the image is
 * inserted through MediaStore; earlier versions write a file in the public Pictures directory and
 * expose it through a FileProvider Uri. Failures are logged or turned into a null result rather
 * than thrown.
 */
package app.alledor.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import app.utils.BitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Local file system repository
 */

class LocalFileRepository @Inject constructor(
    private val context: Context
) : ImageFileStorage {

    /**
     * Copy target file from assets folder and
     * save it into internal storage
     */
    override fun clearFile(assetsFileName: String) {
        // Any failure, including a missing asset, is only logged under the "FileError" tag, so
        // callers get no signal.
        try {
            val file = File(context.filesDir, assetsFileName)

            // An existing file means the copy was already made, so repeated calls never rewrite
            // it.
            if (file.exists()) return

            val ims: InputStream = context.assets.open(assetsFileName)
            ims.use {
                // openFileOutput takes the bare name and writes into filesDir, the same folder the
                // exists check looked at.
                val fos = context.openFileOutput(file.name, Context.MODE_PRIVATE)
                fos.use {
                    val buffer = ByteArray(1024)
                    while (1 == 1) {
                        // read returns how many bytes were filled, up to 1024, and only that many
                        // are written, so a short final chunk carries no stale bytes.
                        val length: Int = ims.read(buffer)
                        if (length != -1) fos.write(buffer, 0, length)
                        else break //-1 means EOF
                    }
                    fos.flush()
                }
            }

        } catch (ex: Exception) {
            Log.d("FileError", "copyFileSample: ${ex.message}")
        }
    }

    /**
     * Save the passed image(file path) into the album
     *
     * @param path String
     * @return the [Uri] if completed, otherwise null
     */
    @WorkerThread
    override suspend fun saveImage(path: String, compressed: Boolean): Uri? {
        var inputStream: InputStream? = null
        try {
            // For "/cache/img.png" this yields "img.png", since the text up to the
            // last "/" is dropped.
            val fileName = path.substring(path.lastIndexOf("/") + 1) // If the path does not have a prefix "/", then return itself
            // The type is everything after the last dot of the name, so "img.png" gives "png".
            val fileType = fileName.substring(fileName.lastIndexOf(".") + 1)
            val imgCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val directory = Environment.DIRECTORY_PICTURES
            // A missing path throws here and the outer catch returns null.
            inputStream = withContext(Dispatchers.IO) {
                FileInputStream(path)
            }

            val output: OutputStream?
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The MIME type comes from the extension and is null when the extension is
                // unknown.
                output = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType))
                    put(MediaStore.Images.Media.RELATIVE_PATH, directory)
                }.let {
                    // A failed insert returns null before any stream is opened; the inserted row
                    // is what gets deleted if writing fails.
                    uri = context.contentResolver.insert(imgCollection, it) ?: return null
                    context.contentResolver.openOutputStream(uri!!)
                }
            } else {
                // A file with the same name in the public Pictures directory is overwritten.
                val imagePath = Environment.getExternalStoragePublicDirectory(directory).absolutePath
                val image = File(imagePath, fileName)
                output = withContext(Dispatchers.IO) {
                    FileOutputStream(image)
                }
                // getUriForFile throws if the file is outside the provider's configured paths,
                // which ends in the outer catch and a null result.
                uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    image
                )
            }
            if (output != null) {
                val saved = try {
                    output.use {
                        // Returning false from use still closes the stream and leads to the
                        // cleanup below.
                        val bitmap = BitmapUtils.decodeFile(path) ?: return@use false
                        // When compressed is true the bitmap keeps its size and quality is 80;
                        // otherwise it is scaled by 0.8 and written at quality 100.
                        val scaledBitmap =
                            if (compressed) bitmap else BitmapUtils.scaleByFactor(bitmap, 0.8f)
                        val compression = if (compressed) 80 else 100
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, compression, output)
                        output.flush()
                        true
                    }
                } catch (ex: Exception) {
                    false
                }
                if (saved) return uri
                // Deleting the entry means no empty or partial image is left behind.
                uri?.let { context.contentResolver.delete(it, null, null) }
                return null
            }
            // openOutputStream may return null, and that case also yields null.
            return null
        } catch (ex: Exception) {
            return null
        } finally {
            // Runs on every exit, including the early returns, so the source stream is always
            // released once opened.
            inputStream?.close()
        }
    }

    /**
     * Get temp directory
     *
     * @return File
     */
    override fun getTempDir(): File = context.cacheDir

    /**
     * Get image directory
     *
     * @return File
     */
    override fun getImageDir(): File = context.filesDir
}
