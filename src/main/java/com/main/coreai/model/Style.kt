/*
 * Holds one style record as Gson deserializes it, with each property bound to its JSON key through
 * @SerializedName.
 */
package com.main.coreai.model

import com.google.gson.annotations.SerializedName

/**
 * Style data class to match JSON structure
 */
data class Style(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("thumbnail_image") val thumbnailImage: String,
    @SerializedName("thumbnail_before") val thumbnailBefore: String,
    @SerializedName("thumbnail_after") val thumbnailAfter: String,
    @SerializedName("type") val type: String
) {
    /**
     * Leaves out thumbnailBefore and thumbnailAfter, so two styles differing only there print
     * alike even though equals tells them apart.
     */
    override fun toString(): String =
        "Style(id=$id, name=$name, thumbnail=$thumbnail, thumbnailImage=$thumbnailImage, type=$type)"
}
