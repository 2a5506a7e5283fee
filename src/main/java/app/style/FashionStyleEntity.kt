/*
 * Room row for one fashion style, keyed by id and linked to a category by categoryId.
 * subscriptionType is stored in the subscription_type column.
 */
package app.style

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fashion_style_table")
data class FashionStyleEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val categoryId: String,
    @ColumnInfo(name = "subscription_type")
    val subscriptionType: String,
    val thumbnails: Map<String, String>,
    val description: String,
    val gender: String
) {

}
