/*
 * Copies id, name and type from a CategoryArtEntity into a new CategoryArtModel.
 */
package app.style

fun CategoryArtEntity.toCategoryArtModel() =
    CategoryArtModel(id, name, type)
