/*
 * Streams an OkHttp response body into the file at pathFile in 1024-byte chunks, then reports
 * through the callback. It reports true once both streams are closed, or false after any
 * exception, whose stack trace is printed. The callback runs on the calling thread.
 */
package app.image2

import java.io.FileOutputStream
import okhttp3.ResponseBody

object FileDownloader {
    fun writeResponseToFile(body: ResponseBody, pathFile: String, onComplete: (Boolean) -> Unit) {
        try {
            body.byteStream().use { inputStream ->
            FileOutputStream(pathFile).use { fileOutputStream ->
            val buffer = ByteArray(1024)
            var byteRead: Int

            //write data of input (server) stream to file output stream
            while (inputStream.read(buffer).also { byteRead = it } != -1) {
                // read returns -1 at end of stream, and the last read may fill the buffer only
                // partly, so only byteRead bytes are written.
                fileOutputStream.write(buffer, 0, byteRead)
            }

            inputStream.close()
            fileOutputStream.flush()
            fileOutputStream.close()
            }
            }

            onComplete(true)

        } catch (e: Exception) {
            onComplete(false)
            e.printStackTrace()
        }
    }
}
