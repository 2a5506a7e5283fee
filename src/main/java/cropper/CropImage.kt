package cropper

import android.graphics.Bitmap
import android.net.Uri

/**
 * The crop request that the selection screen builds for the generate screen: CropImage.options(uri) { ... }
 * takes the crop settings (guides, output format, shape, scale, zoom, ratio, flipping); build() gives the
 * CropOptions that travel with the intent.
 */
object CropImage {

    fun options(uri: Uri?, block: Builder.() -> Unit = {}): Builder = Builder(uri).apply(block)

    class Builder(val uri: Uri?) {
        var guidelines = Guidelines.ON_TOUCH
            private set
        var outputFormat = Bitmap.CompressFormat.JPEG
            private set
        var cropShape = CropShape.RECTANGLE
            private set
        var scaleType = ScaleType.FIT_CENTER
            private set
        var maxZoom = 4f
            private set
        var aspectRatio = 1 to 1
            private set
        var allowFlipping = true
            private set

        fun setGuidelines(guidelines: Guidelines) { this.guidelines = guidelines }

        fun setOutputFormat(format: Bitmap.CompressFormat) { outputFormat = format }

        fun setCropShape(shape: CropShape) { cropShape = shape }

        fun setScaleType(scaleType: ScaleType) { this.scaleType = scaleType }

        fun setMaxZoom(maxZoom: Float) { this.maxZoom = maxZoom }

        fun setAspectRatio(x: Int, y: Int) { aspectRatio = x to y }

        fun setAllowFlipping(allow: Boolean) { allowFlipping = allow }

        fun build(): CropOptions = CropOptions()
    }
}

enum class Guidelines { OFF, ON_TOUCH, ON }

enum class CropShape { RECTANGLE, OVAL }

enum class ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }
