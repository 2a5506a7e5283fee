/*
 * Inspiration style fields, all non-null strings, copied into InspirationStyleEntity by toEntity.
 */
package com.elrino.artimindchatbox.data.model

data class InspirationStyleModel(
    val id: String,
    val categoryId: String,
    val name: String,
    val textPositive: String,
    val thumbnail: String
)
