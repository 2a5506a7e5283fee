package com.elrino.artimindchatbox.data.model

/**
 * toStyleModel passes styleId, not the Int id, on as StyleModel's id.
 */
data class StyleArtModel(
    val id: Int,
    val name: String,
    val styleId: String,
    val categoryId: String,
    val thumbnails: Map<String, String>, // Lưu thumbnails dưới dạng Map
    val cmsStyleName: String,
    val secretType: Boolean,
    val premiumType: Boolean // false là free, true là premium
)
