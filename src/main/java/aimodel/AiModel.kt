package aimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A text-to-image model that the style server lists: its name, id, the server that runs it, its
 * key and its thumbnail. A bare AiModel carries only the name.
 */
@Parcelize
data class AiModel(
    val name: String = "",
    val id: String = "",
    val baseUrl: String = "",
    val key: String = "",
    val thumbnail: String = "",
) : Parcelable
