/*
 * Saves notification styles as a batch, replacing rows whose key conflicts, and exposes the
 * NotificationStyleEntity table as a Flow that re-emits after each change.
 */
package app.prompt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.style.NotificationStyleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationStyleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(styles: List<NotificationStyleEntity>)

    @Query("SELECT * FROM NotificationStyleEntity")
    fun getAll(): Flow<List<NotificationStyleEntity>>
}
