/*
 * Room row holding one prompt string under a numeric primary key, id.
 */
package app.style

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_prompt_table")
data class HistoryPromptEntity(
    @PrimaryKey
    val id: Long,
    val prompt: String,
) {

}
