/*
 * Turns a preferences DataStore into a flow of a single key's value, emitting null when the key is
 * absent or the file can't be read.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

fun <T> DataStore<Preferences>.observePreference(preferencesKey: Preferences.Key<T>): Flow<T?> {
    return this.data
        .catch { exception ->
            if (exception is IOException) {
                // Read failures become empty preferences, so collectors receive null instead of an
                // error; any other exception still ends the flow.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map {
            it[preferencesKey]
        }
}
