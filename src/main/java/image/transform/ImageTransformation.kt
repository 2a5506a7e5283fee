/*
 * Contract for a suspending bitmap transform to a target size, identified by cacheKey.
 */
package image.transform

import android.graphics.Bitmap
import ui.size.Size2

interface ImageTransformation {

    val cacheKey: String

    suspend fun transform(input: Bitmap, size: Size2): Bitmap
}
