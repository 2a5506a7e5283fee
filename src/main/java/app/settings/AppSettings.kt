/*
 * A process-wide holder whose region and language start empty and are set only through these
 * setters.
 */
package app.settings

object AppSettings {
    private var region: String = ""
    private var language: String = ""

    fun setRegion(value: String) {
        region = value
    }

    fun setLanguage(value: String) {
        language = value
    }
}
