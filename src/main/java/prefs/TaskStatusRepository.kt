/*
 * Pairs a Flow for watching one task's TaskStatus with a suspend setter for it, for the T2m, Art
 * and Fashion tasks.
 */
package prefs

import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.flow.Flow

interface TaskStatusRepository {
    fun observeT2mStatus(): Flow<TaskStatus>
    suspend fun setT2mStatus(status: TaskStatus)

    fun observeArtStatus(): Flow<TaskStatus>
    suspend fun setArtStatus(status: TaskStatus)

    fun observeFashionStatus(): Flow<TaskStatus>
    suspend fun setFashionStatus(status: TaskStatus)
}
