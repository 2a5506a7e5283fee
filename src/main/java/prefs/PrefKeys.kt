/*
 * Defines typed DataStore Preferences keys, each pairing a persisted string name with a value
 * type. Most are private to this object. Only the three task-status string keys are public, and
 * TaskStatusStore reads and writes them.
 */
package prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

object PrefKeys {
    private val openAppFirstKey = booleanPreferencesKey("KEY_OPEN_APP_FIRST")
    private val openLanguageFirstKey = booleanPreferencesKey("KEY_OPEN_LANGUAGE_FIRST")
    private val languageKey = stringPreferencesKey("KEY_LANGUAGE")
    private val firstAskPermissionKey = booleanPreferencesKey("KEY_FIRST_ASK_PERMISSION")
    private val promptHistoryAnimeAiKey = stringPreferencesKey("KEY_PROMPT_HISTORY_ANIME_AI")
    private val promptCategoryItemTagsKey =
        stringSetPreferencesKey("KEY_PROMPT_CATEGORY_ITEM_TAGS")
    private val aiAvatarIsGeneratedKey = booleanPreferencesKey("KEY_AI_AVATAR_IS_GENERATED")
    /**
     * A string-set key stores a Set<String>, so it keeps neither order nor duplicates.
     */
    private val aiAvatarUriKey = stringSetPreferencesKey("KEY_AI_AVATAR_URI")
    private val tcmTokenKey = stringPreferencesKey("KEY_TCM_TOKEN")
    private val styleAiAnimeKey = stringPreferencesKey("KEY_STYLE_AI_ANIME")
    private val tutorialShownKey = booleanPreferencesKey("KEY_TUTORIAL_SHOWN")
    private val numberGenerateAiImageKey = intPreferencesKey("KEY_NUMBER_GENERATE_AI_IMAGE")
    private val timeGenerateAiImageKey = longPreferencesKey("KEY_TIME_GENERATE_AI_IMAGE")
    private val existAvatarPackKey = stringPreferencesKey("KEY_EXIST_AVATAR_PACK")

    /**
     * Each status key holds a TaskStatus constant's name as plain text, written as status.name and
     * read back with valueOf.
     */
    val statusFetchingT2mKey = stringPreferencesKey("KEY_STATUS_FETCHING_T2M")
    /**
     * The persisted name is the string, not the property name. Renaming the property keeps
     * existing data; changing the string leaves saved values unread.
     */
    val statusFetchingAlleDorKey = stringPreferencesKey("KEY_STATUS_FETCHING_AI_ART")
    val statusFetchingAiFashionKey = stringPreferencesKey("KEY_STATUS_FETCHING_AI_FASHION")
}
