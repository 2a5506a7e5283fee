/*
 * Converts between StyleCategory and InspirationCategoryEntity in both directions by copying id
 * and name, so a round trip keeps both fields.
 */
package app.style

import com.main.coreai.model.StyleCategory

fun com.main.coreai.model.StyleCategory.toInspirationCategoryEntity() = InspirationCategoryEntity(
    id = id,
    name = name
)

fun InspirationCategoryEntity.toStyleCategory() = StyleCategory(
    id = id,
    name = name
)
