package app.language

/**
 * Only codeLanguage is required; equality still compares all three fields.
 */
data class Language(
    val codeLanguage: String,
    val nameLanguage: String = "",
    val image: Int = -1
)
