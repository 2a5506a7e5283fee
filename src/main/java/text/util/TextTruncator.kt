/*
 * Cuts text to its first 90 characters, and turns null into an empty string.
 */
package text.util

object TextTruncator {
    fun truncate(text: String?): String {
        if (text == null) return ""

        return if (text.length >= 90) {
            text.substring(0, 90)
        } else {
            text
        }
    }
}
