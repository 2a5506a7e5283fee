package resize

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.Single

object ImageResizer {
    private const val MAX_SIZE = 2048

    /** Decodes the image at [uri] with its longer side at most MAX_SIZE pixels. */
    fun resizeBitmap(uri: Uri, context: Context): Single<ResizedBitmap> =
        Single.fromCallable {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, bounds)
            }
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            ResizedBitmap(bitmap)
        }
}
