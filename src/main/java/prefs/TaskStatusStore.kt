/*
 * Stores each task's TaskStatus as its enum name under its own PrefKeys key in one shared
 * Preferences DataStore. Setters write inside edit. Each observer turns its key's string back into
 * the enum, uses IDLE when the key is absent, drops consecutive repeats and runs upstream on
 * Dispatchers.IO.
 */
package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.observePreference
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TaskStatusStore(
    private val dataStore: DataStore<Preferences>
) : TaskStatusRepository {

    override fun observeT2mStatus(): Flow<TaskStatus> =
        dataStore.observePreference(PrefKeys.statusFetchingT2mKey)
            .map { TaskStatus.valueOf(it ?: TaskStatus.IDLE.name) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    override suspend fun setT2mStatus(status: TaskStatus) {
        // edit runs as one atomic read-modify-write and suspends until the change is persisted.
        dataStore.edit { it[PrefKeys.statusFetchingT2mKey] = status.name }
    }

    override fun observeArtStatus(): Flow<TaskStatus> =
        dataStore.observePreference(PrefKeys.statusFetchingAlleDorKey)
            .map { TaskStatus.valueOf(it ?: TaskStatus.IDLE.name) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    override suspend fun setArtStatus(status: TaskStatus) {
        dataStore.edit { it[PrefKeys.statusFetchingAlleDorKey] = status.name }
    }

    override fun observeFashionStatus(): Flow<TaskStatus> =
        dataStore.observePreference(PrefKeys.statusFetchingAiFashionKey)
            .map { TaskStatus.valueOf(it ?: TaskStatus.IDLE.name) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    override suspend fun setFashionStatus(status: TaskStatus) {
        dataStore.edit { it[PrefKeys.statusFetchingAiFashionKey] = status.name }
    }
}
