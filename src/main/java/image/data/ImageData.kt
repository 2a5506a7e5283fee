/*
 * Holds one image's id, content Uri and file path together.
 */
package image.data

import android.net.Uri

data class ImageData(
    val id: Long,
    val uri: Uri,
    val path: String
)
