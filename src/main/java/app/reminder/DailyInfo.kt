/*
 * Pairs one weekday with the list of reminder content for it.
 */
package app.reminder

import java.time.DayOfWeek

data class DailyInfo(
    val day: DayOfWeek,
    val content: List<DailyInfoContent>
)
