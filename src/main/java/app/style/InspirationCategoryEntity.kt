/*
 * Room row for an inspiration category, with a string id as key and a name.
 */
package app.style

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inspiration_category_table")
data class InspirationCategoryEntity(
    @PrimaryKey
    val id: String,
    val name: String
)
