package cropper

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.Single

/** Loads the photo of a crop request for the crop view. */
object ImageCropper {
    fun crop(uri: Uri, context: Context): Single<CropResult> = Single.fromCallable {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        CropResult(bitmap)
    }
}
