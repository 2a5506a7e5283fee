/*
 * Persists prompt history, advanced settings and inspiration categories and styles behind one Room
 * DAO. Writes go through insert, upsert or delete calls, and every read returns a Flow that
 * re-emits when its table changes. Suspend members must run in a coroutine, while the plain ones
 * block the calling thread.
 */
package app.prompt

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import app.style.AdvancedSettingsEntity
import app.style.HistoryPromptEntity
import app.style.InspirationCategoryEntity
import app.style.InspirationStyleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PromptSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrompt(prompt: HistoryPromptEntity)

    @Delete
    fun deletePrompt(prompt: HistoryPromptEntity)

    /**
     * Removes every history row whose prompt equals the given text exactly, so all copies of one
     * prompt go at once.
     */
    @Query("DELETE FROM history_prompt_table WHERE prompt = :prompt")
    suspend fun deletePromptByText(prompt: String)

    @Query("SELECT * FROM history_prompt_table ORDER BY id DESC")
    fun getPromptHistory(): Flow<List<HistoryPromptEntity>>

    /**
     * Inserts each setting whose key is new and updates the existing row in place when the key is
     * already stored.
     */
    @Upsert()
    suspend fun upsertAdvancedSettings(settings: Array<AdvancedSettingsEntity>)

    @Query("SELECT * FROM advanced_settings_table")
    fun getAdvancedSettings(): Flow<List<AdvancedSettingsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInspirationCategories(vararg values: InspirationCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInspirationStyles(vararg styles: InspirationStyleEntity)

    @Query("DELETE FROM inspiration_category_table")
    fun deleteInspirationCategories()

    @Query("DELETE FROM inspiration_style_table")
    fun deleteInspirationStyles()

    @Query("SELECT * FROM inspiration_category_table")
    fun getInspirationCategories(): Flow<List<InspirationCategoryEntity>>

    @Query("SELECT * FROM inspiration_style_table WHERE category_id = :categoryId")
    fun getInspirationStylesByCategory(categoryId: String): Flow<List<InspirationStyleEntity>>
}
