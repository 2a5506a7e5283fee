/*
 * Wraps one app-private SharedPreferences file, named after the package plus a suffix, in typed
 * getters and setters; each put applies its single change through the KTX edit helper, which
 * applies asynchronously by default.
 */
package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AppPreferences(
    context: Context,
) {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        context.packageName + "_pref",
        Context.MODE_PRIVATE
    )

    fun getString(key: String, defValue: String) = prefs.getString(key, defValue) ?: defValue
    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    fun putString(key: String, value: String) = prefs.edit { putString(key, value) }
    fun putBoolean(key: String, value: Boolean) = prefs.edit { putBoolean(key, value) }
}
