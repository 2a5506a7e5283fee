package app.model2

import com.google.gson.annotations.SerializedName

/**
 * One metadata entry of a style, as the style server sends it. A value of "Secret style" marks a
 * secret style; fashion styles carry keyed entries ("description", "gender").
 */
data class StyleMetadata(
    @SerializedName("value") val value: String? = null,
    @SerializedName("key") val key: String? = null,
)
