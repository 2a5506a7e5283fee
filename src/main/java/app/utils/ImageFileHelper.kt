/*
 * Writes bitmaps to files for sharing and hands out fresh PNG paths in an app-private folder.
 * saveImageForShare encodes the whole image in memory first, then writes those bytes to one fixed
 * path in external storage, so each call replaces the previous share image. newPngFile only builds
 * a name and makes sure the folder exists; it does not create the file itself.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object ImageFileHelper {

    private fun ensureWavyDir(context: Context): File {
        val directory = File("${context.filesDir}/Wavy")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    fun saveImageForShare(image: Bitmap): File {
        val outputStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val imageFile = File(Environment.getExternalStorageDirectory().toString() + File.separator + "image_share.png")

        try {
            imageFile.createNewFile()
            FileOutputStream(imageFile).use { fileOutputStream ->
                fileOutputStream.write(outputStream.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A file that could not be written is removed, so callers see the failure as a missing file.
            imageFile.delete()
        }

        return imageFile
    }

    fun newPngFile(context: Context): File {
        // A random UUID as the name keeps files from colliding, e.g. Wavy/<uuid>.png under
        // filesDir.
        return File(ensureWavyDir(context), UUID.randomUUID().toString() + ".png")
    }
}
