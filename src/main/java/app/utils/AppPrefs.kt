package app.utils

import android.content.Context
import android.content.SharedPreferences

class AppPrefs(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("ELRINO_AI", Context.MODE_PRIVATE)

    fun getSavedLanguage(context: Context): String? {
        // The language lives in a separate "data" file, not in the rate prefs. It is read through
        // the context argument, not the constructor's.
        val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // Returns an empty string when no language was saved.
        return prefs.getString("LANGUAGE", "")
    }

    //RateApp
    fun getRateExit(): Int = prefs.getInt("rate_exit", 0)

    /**
     * Rate counters default to 0, and the in-app rate flag defaults to false. rateSave counts the
     * saved results that the save screens compare with their rate prompt list.
     */
    var rateSave: Int
        get() = prefs.getInt("rate_save", 0)
        set(value) {
            val editor = prefs.edit()
            editor.putInt("rate_save", value)
            editor.apply()
        }

    /** The saved-results count under the name the result screens use. */
    fun getSaveCount(): Int = rateSave

    fun setSaveCount(value: Int) {
        rateSave = value
    }

    val isRateInApp: Boolean get() = prefs.getBoolean("rate_in_app", false)

    fun saveLanguage(context: Context, language: String) {
        val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        prefs.edit().putString("LANGUAGE", language).apply()
    }

    fun setRateExit(value: Int) {
        val editor = prefs.edit()
        editor.putInt("rate_exit", value)
        editor.apply()
    }

    fun setRateInApp(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("rate_in_app", value)
        editor.apply()
    }

    companion object
}
