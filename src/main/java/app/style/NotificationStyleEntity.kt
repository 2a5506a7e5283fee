/*
 * Room row in table NotificationStyleEntity keyed by id. name, categoryId and positivePrompt may
 * be null, while the other columns are required.
 */
package app.style

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NotificationStyleEntity")
data class NotificationStyleEntity(
    @PrimaryKey
    val id: String,

    val name: String?,

    var categoryId: String?,

    var thumbnails: Map<String, String>,

    var type: String,

    var positivePrompt: String?,

    var isSecretStyle: Boolean,

    var cmsStyleName: String
) {

}
