/*
 * Declares style and daily-notification operations. The named companion returns the shared
 * StyleRepositoryImpl singleton, so callers reach one instance through StyleRepository.get().
 */
package style.repository

import app.reminder.StyleData
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.main.coreai.model.Style
import com.main.coreai.model.StyleModel

interface StyleRepository {
    suspend fun fetchStyles(): List<Style>
    fun getStyleList(): List<StyleModel>
    fun addSelectedStyleId(newId: String)
    fun addExcludedStyleId(newValue: String)
    fun getNotificationConfig(): StyleData?
    fun getDailyNotificationContents(): List<DailyNotificationContent>
    fun setupNotificationStyle(styles: List<StyleModel>)

    companion object StyleRepositoryProvider {
        fun get(): StyleRepository {
            return StyleRepositoryImpl.get()
        }
    }
}
