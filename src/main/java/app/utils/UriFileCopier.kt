/*
 * Copies the content behind a Uri into the cache directory so it can be used as a plain File.
 * copyUriToCache picks an extension with getExtension, names the temp file, and then streams the
 * bytes across with copyStream.
 */
package app.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun copyStream(input: InputStream, os: OutputStream) {
    val bf = ByteArray(8192)
    var len: Int
    // read returns -1 at end of stream, and the loop stops at any count that is not positive.
    while (input.read(bf).also { len = it } > 0) {
        os.write(bf, 0, len)
    }
}

private fun getExtension(context: Context, uri: Uri): String? {
    val extension: String?

    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        // For content Uris the extension comes from the resolver's MIME type, e.g. image/png gives
        // png, and an unknown type gives null.
        extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri))
    } else {
        // Other schemes take the extension from the path in its file URL form.
        extension = uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
    }

    return extension
}

/**
 * Copies the content behind [contentUri] into a temp file in the cache directory.
 */
fun copyUriToCache(context: Context, contentUri: Uri, timeDate: Boolean): File {
    val exten = getExtension(context, contentUri) ?: ""
    val currentDateandTime = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // Without timeDate the name is fixed, e.g. temp_file_.jpg, so copies overwrite each other;
    // with it a yyyyMMdd_HHmmss stamp is inserted, and a missing extension leaves the name ending
    // in a dot.
    val tempFile = File(context.cacheDir, "temp_file_${if (timeDate) currentDateandTime else ""}.${exten}")
    tempFile.createNewFile()
    var oss: FileOutputStream? = null
    var inputStream: InputStream? = null
    try {
        oss = FileOutputStream(tempFile)
        inputStream = context.contentResolver.openInputStream(contentUri)
        // If the resolver returns no stream, nothing is copied and the empty file is returned.
        inputStream?.let {
            copyStream(it, oss)
        }
        oss.flush()
    } catch (ex: Exception) {
        ex.printStackTrace()
        // A failed copy is deleted, so its upload fails instead of sending a partial file.
        tempFile.delete()
    } finally {
        if (inputStream != null) {
            inputStream.close()
        }
        oss?.close()
    }
    return tempFile
}
