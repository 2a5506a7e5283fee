/*
 * Chooses the daily reminder, hourly message and style used for notifications. Contents come from
 * StyleRepository when it has any, otherwise from a bundled JSON asset. findTodayNotification
 * matches them to the current weekday, and findCurrentHourlyContent picks the next time slot
 * within that day. pickStyleForAlarm returns a style config and marks it as excluded from later
 * picks.
 */
package notification

import android.content.Context
import android.util.Log
import app.mapper.NotificationMapper
import app.reminder.DailyInfo
import app.reminder.DailyInfoContent
import app.reminder.ReminderSchedule
import app.reminder.StyleData
import com.google.gson.reflect.TypeToken
import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.google.gson.Gson
import style.repository.StyleRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object NotificationScheduler {
    private val tag: String = NotificationScheduler::class.java.simpleName

    /**
     * Reads the whole asset, parses it with Gson into DTOs and maps each one through
     * NotificationMapper. Any exception, such as a missing asset or malformed JSON, is printed and
     * yields an empty list.
     */
    private fun loadFromAssets(context: Context): List<DailyNotificationContent> {
        return try {
            val inputStream = context.assets.open("remote_notification.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val jsonString = String(buffer, Charsets.UTF_8)
            val gson = Gson()
            val type = object : TypeToken<List<DailyNotificationContentDto>>() {}.type
            val dtoList: List<DailyNotificationContentDto> = gson.fromJson(jsonString, type)
            dtoList.map { dto ->
                with(NotificationMapper()) { dto.toDailyNotification() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    private fun loadContents(context: Context): List<DailyNotificationContent> {
        val remote = StyleRepository.get().getDailyNotificationContents()
        // Remote contents win whenever they are non-empty; the asset is read only as a fallback.
        return if (remote.isEmpty()) loadFromAssets(context) else remote
    }

    fun buildWeeklySchedule(): List<DailyInfo> {
        return ReminderSchedule.schedule.map { (day, entries) ->
            DailyInfo(day, entries.map { DailyInfoContent(it.notifyTitle, it.reminderTitle, it.reminderDesc) })
        }
    }


    fun findTodayNotification(context: Context): DailyNotificationContent? {
        val clock = Clock.System.now()
        val contents = loadContents(context)
        if (contents.isEmpty()) return null
        val nowDateTime = clock.toLocalDateTime(TimeZone.currentSystemDefault())
        Log.d(
            tag,
            "scheduleNotificationAlarm: nowDateTime.dayOfWeek.toString() ${nowDateTime.dayOfWeek} "
        )
        return contents.find {
            Log.d(
                tag,
                "scheduleNotificationAlarm:  it.dayOfWeek ${it.dayOfWeek}"
            )
            // dayOfWeek is compared by name ignoring case, so an entry of "monday" matches kotlinx
            // DayOfWeek.MONDAY. The first matching entry in the list wins.
            it.dayOfWeek.equals(nowDateTime.dayOfWeek.toString(), ignoreCase = true)
        }
    }

    fun findCurrentHourlyContent(context: Context): HourlyNotificationContent? {
        val clock = Clock.System.now()
        val contents = loadContents(context)

        if (contents.isEmpty()) return null
        val nowDateTime = clock.toLocalDateTime(TimeZone.currentSystemDefault())

        Log.d(
            tag,
            "scheduleNotificationAlarm: nowDateTime.dayOfWeek.toString() ${nowDateTime.dayOfWeek} "
        )

        // Returns the first entry in list order whose time is strictly later than now. At 14:30,
        // slots 09:00, 15:00, 14:45 yield 15:00, and a slot at exactly 14:30 does not match.
        return findTodayNotification(context)?.content?.find { hourly ->
            nowDateTime.hour < hourly.time.hour ||
                    (hourly.time.hour == nowDateTime.hour &&
                            nowDateTime.minute < hourly.time.minute)
        }
    }

    fun pickStyleForAlarm(notificationType: String): StyleData? {
        Log.i(tag, "pickStyleForAlarm: notificationId ${notificationType}")
        val repo = StyleRepository.get()
        return when(notificationType)  {
            "NOTIFICATION_DAILY" -> {
                // Only the daily type yields a style. The returned config's styleId is added to
                // the excluded set, and a null config adds nothing.
                repo.getNotificationConfig()?.apply {
                    repo.addExcludedStyleId(this.styleId)
                }
            }
            else -> null

        }.also {
            Log.i(tag, "pickStyleForAlarm: $it")
        }
    }
}
