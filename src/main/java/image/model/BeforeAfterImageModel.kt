/*
 * Pairs a before bitmap and an after bitmap under one model id.
 */
package image.model

import android.graphics.Bitmap

class BeforeAfterImageModel(
    override val modelId: Int,
    val beforeBitmap: Bitmap,
    val afterBitmap: Bitmap,
) : ImageModel(modelId)
