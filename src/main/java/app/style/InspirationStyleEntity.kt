/*
 * Room row for one inspiration style keyed by id. Its category id is stored in column category_id,
 * alongside name, textPositive and thumbnail.
 */
package app.style

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inspiration_style_table")
data class InspirationStyleEntity(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "category_id")
    val categoryId: String,

    val name: String,
    val textPositive: String,
    val thumbnail: String
)
