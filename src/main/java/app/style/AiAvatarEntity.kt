/*
 * Maps an empty class to the Room table ai_avatar_table; it declares no columns.
 */
package app.style

import androidx.room.Entity

@Entity(tableName = "ai_avatar_table")
class AiAvatarEntity {
}
