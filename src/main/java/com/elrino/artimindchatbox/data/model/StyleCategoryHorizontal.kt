/*
 * Groups StyleArtModel items under one category id and name; styles defaults to empty.
 */
package com.elrino.artimindchatbox.data.model

data class StyleCategoryHorizontal(
    val id: String,
    val name: String,
    val styles: List<StyleArtModel> = emptyList()
)
