/*
 * Room row in table FashionCategory keyed by id, storing a name and an enabled flag.
 */
package app.style

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FashionCategory")
class FashionCategoryEntity(
    @PrimaryKey val id : String,
    val name : String,
    val enabled : Boolean
) {

}
