package app.update

import android.content.Context
import android.content.SharedPreferences

/**
 * The newest version an update check has seen and how often the optional update was shown for it.
 * init must run before the other calls.
 */
object UpdatePreferencesStore {
    private const val PREFS_NAME = "in_app_update"
    private const val KEY_LATEST_VERSION_CODE = "latest_version_code"
    private const val KEY_SHOW_COUNT = "show_count"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getLatestVersionCode(): Int = prefs.getInt(KEY_LATEST_VERSION_CODE, 0)

    fun setLatestVersionCode(versionCode: Int) {
        prefs.edit().putInt(KEY_LATEST_VERSION_CODE, versionCode).apply()
    }

    fun getShowCount(): Int = prefs.getInt(KEY_SHOW_COUNT, 0)

    fun setShowCount(count: Int) {
        prefs.edit().putInt(KEY_SHOW_COUNT, count).apply()
    }
}
