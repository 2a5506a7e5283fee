/*
 * Has the same three ids, each marked @StringRes so lint checks for string resources.
 */
package app.reminder

import androidx.annotation.StringRes

data class DailyInfoDataByResource(
    @StringRes
    val notifyTitle: Int,
    @StringRes
    val reminderTitle: Int,
    @StringRes
    val reminderDesc: Int
)
