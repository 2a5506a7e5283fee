/*
 * Defines a fixed weekly table of reminder texts as string resource ids. Each entry holds a
 * notification title, a reminder title and a description. All seven DayOfWeek values are keys, and
 * each has exactly three entries, so positions 0 to 2 always exist. Callers resolve the ids
 * through a Context to get text. The letter in each notification id does not follow weekday order:
 * Thursday uses the a series, Monday b, Tuesday c, Wednesday d, Friday e, Saturday f and Sunday
 * bn.
 */
package app.reminder

import com.elrino.artimindchatbox.R
import java.time.DayOfWeek

/**
 * As a Kotlin object, the table is built once, on first access, and shared by every caller. Its
 * contents cannot change at runtime, so adding or editing a reminder means changing this literal
 * and the matching string resources.
 */
object ReminderSchedule {
    /**
     * mapOf with several pairs keeps insertion order, so iteration runs Monday through Sunday.
     * schedule[day] returns null only for a missing key, and none is missing here. Index 3 or
     * higher on any day's list throws IndexOutOfBoundsException. If you add a fourth entry to one
     * day, callers that assume three per day need checking.
     */
    val schedule: Map<DayOfWeek, List<DailyInfoDataByResource>> = mapOf(
        DayOfWeek.MONDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_b1,
                R.string.reminder_title_monday_1,
                R.string.monday_go_online_get_online
            ),
            DailyInfoDataByResource(
                R.string.notification_b2,
                R.string.reminder_title_monday_2,
                R.string.monday_go_online_get_online_2
            ),
            DailyInfoDataByResource(
                R.string.notification_b3,
                R.string.reminder_title_monday_3,
                R.string.monday_go_online_get_online_3
            )
        ),
        DayOfWeek.TUESDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_c1,
                R.string.reminder_title_tuesday_1,
                R.string.tuesday_style_time_be_bold
            ),
            DailyInfoDataByResource(
                R.string.notification_c2,
                R.string.reminder_title_tuesday_2,
                R.string.tuesday_style_time_be_bold_2
            ),
            DailyInfoDataByResource(
                R.string.notification_c3,
                R.string.reminder_title_tuesday_3,
                R.string.tuesday_style_time_be_bold_3
            )
        ),
        DayOfWeek.WEDNESDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_d1,
                R.string.reminder_title_wednesday_1,
                R.string.wednesday_panda_s_remix_day
            ),
            DailyInfoDataByResource(
                R.string.notification_d2,
                R.string.reminder_title_wednesday_2,
                R.string.wednesday_panda_s_remix_day_2
            ),
            DailyInfoDataByResource(
                R.string.notification_d3,
                R.string.reminder_title_wednesday_3,
                R.string.wednesday_panda_s_remix_day_3
            )
        ),
        DayOfWeek.THURSDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_a1,
                R.string.reminder_title_thursday_1,
                R.string.thursday_new_style_new_you
            ),
            DailyInfoDataByResource(
                R.string.notification_a2,
                R.string.reminder_title_thursday_2,
                R.string.thursday_new_style_new_you_2
            ),
            DailyInfoDataByResource(
                R.string.notification_a3,
                R.string.reminder_title_thursday_3,
                R.string.thursday_new_style_new_you_3
            )
        ),
        DayOfWeek.FRIDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_e1,
                R.string.reminder_title_friday_1,
                R.string.friday_another_look_waiting
            ),
            DailyInfoDataByResource(
                R.string.notification_e2,
                R.string.reminder_title_friday_2,
                R.string.friday_another_look_waiting_2
            ),
            DailyInfoDataByResource(R.string.notification_e3, R.string.reminder_title_friday_3, R.string.friday_another_look_waiting_3)
        ),
        DayOfWeek.SATURDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_f1,
                R.string.reminder_title_saturday_1,
                R.string.saturday_make_it_your_vibe
            ),
            DailyInfoDataByResource(
                R.string.notification_f2,
                R.string.reminder_title_saturday_2,
                R.string.saturday_make_it_your_vibe_2
            ),
            DailyInfoDataByResource(
                R.string.notification_f3,
                R.string.reminder_title_saturday_3,
                R.string.saturday_make_it_your_vibe_3
            )
        ),
        DayOfWeek.SUNDAY to listOf(
            DailyInfoDataByResource(
                R.string.notification_bn1,
                R.string.reminder_title_sunday_1,
                R.string.sunday_style_reset
            ),
            DailyInfoDataByResource(
                R.string.notification_bn2,
                R.string.reminder_title_sunday_2,
                R.string.sunday_style_reset_2
            ),
            DailyInfoDataByResource(
                R.string.notification_bn3,
                R.string.reminder_title_sunday_3,
                R.string.sunday_style_reset_3
            )
        )
    )
}
