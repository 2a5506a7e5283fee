package app.reminder

/**
 * A time of day for a reminder, as hour, minute and second.
 */
data class ReminderTime(
    val hour: Int,
    val minute: Int,
    val second: Int
)
