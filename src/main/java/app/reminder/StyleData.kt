/*
 * Copies a StyleModel's id, name and three thumbnail strings into an immutable record.
 */
package app.reminder

import com.main.coreai.model.StyleModel

data class StyleData(
    val styleId: String,
    val styleName: String,
    val thumbRes: String,
    val thumbBefore: String,
    val thumbAfter: String
) {
    companion object StyleDataFactory {
        /**
         * A null id or name throws NullPointerException. A missing noti, reminder_before or
         * reminder_after thumbnail key becomes an empty string instead.
         */
        fun fromModel(styleModel: StyleModel): StyleData {
            return StyleData(
                styleId = styleModel.id!!,
                styleName = styleModel.name!!,
                thumbRes = styleModel.thumbnails["noti"] ?: "",
                thumbBefore = styleModel.thumbnails["reminder_before"] ?: "",
                thumbAfter = styleModel.thumbnails["reminder_after"] ?: "",
            )
        }
    }
}
