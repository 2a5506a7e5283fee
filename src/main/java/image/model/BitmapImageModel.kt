/*
 * Image model that holds a single bitmap under its id.
 */
package image.model

import android.graphics.Bitmap

class BitmapImageModel(override val modelId: Int, val bitmap: Bitmap) : ImageModel(modelId)
