/*
 * Pairs a keyword tag's id with its display name.
 */
package app.prompt2

data class KeyTag(
    val id: String,
    val name: String
)
