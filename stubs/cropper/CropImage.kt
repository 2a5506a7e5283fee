/*
 * Stand-in for the image cropper library's entry point (see CropOptions.kt): CropImage.options(uri) { ... }
 * collects the crop settings; build() gives the CropOptions that travel with the intent.
 */
package cropper

import android.graphics.Bitmap
import android.net.Uri

object CropImage {

    fun options(uri: Uri?, block: Builder.() -> Unit = {}): Builder = Builder(uri).apply(block)

    class Builder(val uri: Uri?) {
        private var options = CropOptions()

        fun setGuidelines(guidelines: Guidelines) { options = options.copy(guidelines = guidelines) }

        fun setOutputFormat(format: Bitmap.CompressFormat) { options = options.copy(outputFormat = format) }

        fun setCropShape(shape: CropShape) { options = options.copy(cropShape = shape) }

        fun setScaleType(scaleType: ScaleType) { options = options.copy(scaleType = scaleType) }

        fun setMaxZoom(maxZoom: Float) { options = options.copy(maxZoom = maxZoom) }

        fun setAspectRatio(x: Int, y: Int) { options = options.copy(aspectRatioX = x, aspectRatioY = y) }

        fun setAllowFlipping(allow: Boolean) { options = options.copy(allowFlipping = allow) }

        fun build(): CropOptions = options
    }
}
