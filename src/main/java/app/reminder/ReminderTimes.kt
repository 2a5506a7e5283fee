/*
 * Lists three fixed default ReminderTime entries, created once when the object loads.
 */
package app.reminder

object ReminderTimes {
    val defaultTimes = listOf(
        ReminderTime(9, 0, 0),
        ReminderTime(12, 30, 0),
        ReminderTime(19, 30, 0)
    )
}
