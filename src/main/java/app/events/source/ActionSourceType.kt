/*
 * Turns raw source strings into enum cases by exact, case-sensitive match; "CUSTOM_APP_EVENTS"
 * yields CUSTOM, and every unmatched string falls back to OTHER rather than throwing.
 */
package app.events.source

enum class ActionSourceType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        /**
         * Creates an ActionSourceType from its raw string value.
         */
        fun fromRawValue(rawValue: String): ActionSourceType {
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }
}
