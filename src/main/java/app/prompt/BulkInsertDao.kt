package app.prompt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.style.FashionCategoryEntity
import app.style.FashionStyleEntity

/**
 * Data Access Object for bulk data insertion.
 */
@Dao
interface BulkInsertDao {
    /**
     * Insert many fashion styles in one go.
     * If a style already exists, replace it.
     * @param styles List of styles to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStyleCategories(styles: List<FashionStyleEntity>)

    /**
     * Insert many fashion categories in one go.
     * If a category already exists, replace it.
     * @param categories List of categories to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCachedStyles(categories: List<FashionCategoryEntity>)
}
