package style.repository

import android.util.Log
import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.elrino.artimindchatbox.data.dto.RemoteConfigStyleDto
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.google.gson.Gson
import com.main.coreai.model.Style
import com.main.coreai.model.StyleModel
import app.mapper.NotificationMapper
import app.mapper.StyleMapper
import app.reminder.StyleData
import app.ads.reward.AppPreferences

/**
 * Reads and writes style and notification data stored as JSON strings and id sets in
 * AppPreferences. It parses them with Gson and maps DTOs through StyleMapper and
 * NotificationMapper. The instance holds no state of its own, and the lazily created singleton is
 * shared. setupNotificationStyle uses the ids recorded by addSelectedStyleId and
 * addExcludedStyleId to pick a random remaining style. It stores that style for
 * getNotificationConfig to read.
 */
class StyleRepositoryImpl : StyleRepository {

    private val tag = StyleRepository::class.java.simpleName

    companion object {
        /**
         * The field is volatile and guarded by a double-checked lock. The outer check skips
         * locking once the instance exists. The inner check stops two threads that both saw null
         * from each creating an instance.
         */
        @Volatile
        private var instance: StyleRepositoryImpl? = null

        fun get(): StyleRepositoryImpl {
            if (instance == null) {
                synchronized(StyleRepositoryImpl::class.java) {
                    if (instance == null) {
                        instance = StyleRepositoryImpl()
                    }
                }
            }
            return instance!!
        }
    }

    override fun getStyleList(): List<StyleModel> {
        var json = AppPreferences.getInstance().styleForYouConfig

        // Fall back to the style category config when no "for you" config is stored
        if (json.isEmpty()) {
            json = AppPreferences.getInstance().loadStyleCategory()
        }
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it,
        // Gson would build maps instead of RemoteConfigStyleDto objects.
        val type = object : com.google.gson.reflect.TypeToken<List<RemoteConfigStyleDto>>() {}.type
        val dtos: List<RemoteConfigStyleDto> = Gson().fromJson(json, type)
        return dtos.map {
            with(StyleMapper()) { it.toStyleModelFromRemote() }
        }
    }

    override suspend fun fetchStyles(): List<Style> {
        // trimIndent strips common leading whitespace and blank edge lines before the text is
        // parsed into an ArrayList of Style.
        val styles = AppPreferences.getInstance().bannerStyle.trimIndent()
        val listType = object : com.google.gson.reflect.TypeToken<ArrayList<Style>>() {}.type
        return Gson().fromJson(styles, listType)
    }

    override fun addSelectedStyleId(newId: String) {
        // Works on a mutable copy of the stored set, or on a new empty set when none is stored.
        val set = AppPreferences.getInstance().selectedStyleAndGenFail
            ?.toMutableSet()
            ?: mutableSetOf()

        // Writes back only when the id is new, so a repeated id causes no preference write.
        if (!set.contains(newId)) {
            set.add(newId)
            AppPreferences.getInstance().setSelectedStyleAndGenFail(set)
        }
    }

    override fun addExcludedStyleId(newValue: String) {
        val list = AppPreferences.getInstance().getExclusionStyleIdForDailyNoti()?.toMutableSet()
        list?.add(newValue)
        AppPreferences.getInstance().setExclusionStyleIdForDailyNoti(list)
    }

    override fun getNotificationConfig(): StyleData? {
        val json = AppPreferences.getInstance().styleForNotificationDaily
        val gson = Gson()
        return gson.fromJson(json, StyleData::class.java)
    }

    override fun getDailyNotificationContents(): List<DailyNotificationContent> {
        val json = AppPreferences.getInstance().dailyNotificationContents
        // Returns early for a null or empty string, so Gson is never given empty input.
        if (json.isNullOrEmpty()) {
            return emptyList()
        }

        val type = object : com.google.gson.reflect.TypeToken<List<DailyNotificationContentDto>>() {}.type
        val dtos: List<DailyNotificationContentDto> = Gson().fromJson(json, type)

        return dtos.map {
            with(NotificationMapper()) { it.toDailyNotification() }
        }
    }

    override fun setupNotificationStyle(styles: List<StyleModel>) {

        // Null stored sets count as empty, so on a first run every style can pass the filter.
        val selectedStyleIds = AppPreferences.getInstance().selectedStyleAndGenFail?.toList().orEmpty()
        val exclusionStyleIds = AppPreferences.getInstance().getExclusionStyleIdForDailyNoti()?.toList().orEmpty()

        // Only styles that were neither selected nor excluded may be picked
        val randomList = styles.filter {
            it.id !in selectedStyleIds && it.id !in exclusionStyleIds
        }


        // random() throws on an empty list, hence the guard. For example, with styles A, B and C,
        // A selected and C excluded, only B remains and is always chosen.
        val selected = if (randomList.isNotEmpty()) {
            randomList.random()
        } else {
            null
        }
        if (selected != null) {
            Log.d("Notification", "setupStyleForNotificationDaily: ${selected.id}")
            // Stores the pick as StyleData JSON, which getNotificationConfig later parses back.
            AppPreferences.getInstance().setStyleForNotificationDaily(Gson().toJson(StyleData.fromModel(selected)))
        } else {
            // When no style remains, any previously stored notification style is left unchanged.
            Log.d("Notification", "setupStyleForNotificationDaily: empty")
        }
    }


}
