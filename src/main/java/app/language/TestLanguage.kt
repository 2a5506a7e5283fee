/*
 * Holds a language code that callers can read, and a name visible only inside the class.
 */
package app.language

data class TestLanguage(val code: String, private val name: String)
