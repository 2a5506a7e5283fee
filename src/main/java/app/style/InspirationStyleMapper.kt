/*
 * Turns a stored InspirationStyleEntity into an InspirationStyleModel by copying all five fields
 * by name.
 */
package app.style

import com.elrino.artimindchatbox.data.model.InspirationStyleModel

fun InspirationStyleEntity.toInspirationStyleModel() = InspirationStyleModel(
    id = id,
    categoryId = categoryId,
    name = name,
    textPositive = textPositive,
    thumbnail = thumbnail,
)
