/*
 * Stores and reads category art rows in category_art_table; inserts overwrite rows whose key
 * conflicts, getAll re-emits the whole table after each change, and findById suspends to fetch one
 * row or null.
 */
package app.prompt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.style.CategoryArtEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryArtDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg category: CategoryArtEntity)

    @Query("SELECT * FROM category_art_table")
    fun getAll(): Flow<List<CategoryArtEntity>>

    @Query("DELETE FROM category_art_table")
    fun deleteAll()

    @Query("SELECT * FROM category_art_table WHERE id = :id")
    suspend fun findById(id: String): CategoryArtEntity?
}
