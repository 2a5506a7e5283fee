package app.style

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A style category of the art tab; id is the primary key. Used as the key of
 * StyleArtDao.getStylesGroupedByCategory, so equal ids, names and types fold into one entry.
 */
@Entity(tableName = "category_art_table")
data class CategoryArtEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val type: String
)
