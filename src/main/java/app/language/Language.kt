/*
 * A selectable language keyed by its code; the name and image resource default when omitted.
 */
package app.language

data class LanguageOption(
    val codeLanguage: String,
    val nameLanguage: String = "",
    val imageRes: Int = -1
)
