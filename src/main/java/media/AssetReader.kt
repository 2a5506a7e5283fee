/*
 * Reads bitmaps and text from the app's assets through one shared instance got from getInstance.
 * init must be called with Resources before either read method, because both use the
 * late-initialized resources field.
 */
package media

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class AssetReader private constructor() {
    companion object {
        fun getInstance(): AssetReader {
            return Holder.instance
        }
    }

    /**
     * Calling a read method before init throws, because this field is still unset.
     */
    private lateinit var mResources: Resources

    private object Holder {
        val instance = AssetReader()
    }

    fun init(resources: Resources) {
        mResources = resources
    }

    fun readBitmap(fileName: String): Bitmap {
        val assets = mResources.assets
        val inputStream = assets.open(fileName)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap
    }

    fun readText(fileName: String): String {
        val builder = StringBuilder()
        try {
            mResources.assets.open(fileName).use { inputStream ->
                val reader = inputStream.reader()
                val buffer = CharArray(1024)
                var charsRead: Int
                while (reader.read(buffer).also { charsRead = it } != -1) {
                    builder.append(buffer, 0, charsRead)
                }
            }
        } catch (e: Exception) {
            // Read errors are logged, and the text read so far is returned, which may be empty.
            Logger.error(e)
        }
        // Turns CR LF pairs into plain newlines.
        return builder.toString().replace("\\r\\n".toRegex(), "\n")
    }
}
