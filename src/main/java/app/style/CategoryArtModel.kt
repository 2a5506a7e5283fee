/*
 * Plain holder for a category's id, name and type, compared by value.
 */
package app.style

data class CategoryArtModel(
    val id: String,
    val name: String,
    val type: String
)
