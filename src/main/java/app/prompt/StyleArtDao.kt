/*
 * Stores style art rows and reads them all at once, by category or by style id, or joined to
 * category art; the Flow readers re-emit after each table change.
 */
package app.prompt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.style.CategoryArtEntity
import app.style.StyleArtEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StyleArtDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg style: StyleArtEntity)

    @Query("SELECT * FROM style_art_table")
    fun getAll(): Flow<List<StyleArtEntity>>

    @Query("DELETE FROM style_art_table")
    fun deleteAll()

    /**
     * The inner join yields a map from each category to its matching styles, so categories without
     * styles are absent; it runs synchronously on the calling thread.
     */
    @Query("SELECT * FROM category_art_table JOIN style_art_table WHERE category_art_table.id == style_art_table.category_id")
    fun getStylesGroupedByCategory(): Map<CategoryArtEntity, List<StyleArtEntity>>

    @Query("SELECT * FROM style_art_table WHERE category_id = :categoryId")
    fun getStylesByCategoryId(categoryId: String): Flow<List<StyleArtEntity>>

    @Query("SELECT * FROM style_art_table WHERE style_id = :styleId LIMIT 1")
    fun findStyleFlowById(styleId: String): Flow<StyleArtEntity?>

    @Query("SELECT * FROM style_art_table WHERE style_id = :styleId LIMIT 1")
    suspend fun findStyleById(styleId: String): StyleArtEntity?
}
