package app.reminder

import kotlinx.datetime.LocalTime

/**
 * A time of day for a reminder, as hour, minute and second.
 */
data class ReminderTime(
    val hour: Int,
    val minute: Int,
    val second: Int
) {
    /** The time of day these make, as the analytics events log it ("09:00"). */
    val time: LocalTime get() = LocalTime(hour, minute, second)
}
