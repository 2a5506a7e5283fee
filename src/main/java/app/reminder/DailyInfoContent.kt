/*
 * Holds three integer ids for one reminder: notification title, reminder title and description.
 */
package app.reminder

data class DailyInfoContent(
    val notifyTitle: Int,
    val reminderTitle: Int,
    val reminderDes: Int
)
