/*
 * Converts the model to InspirationStyleEntity by passing fields positionally, so their order must
 * match that constructor.
 */
@file:JvmName("InspirationStyleModelKt")

package com.elrino.artimindchatbox.data.model

import app.style.InspirationStyleEntity

fun InspirationStyleModel.toEntity() = InspirationStyleEntity(
    id, categoryId, name, textPositive, thumbnail
)
