/*
 * Converts a category response into a StyleCategory. Each nested style goes through StyleMapper,
 * and models whose getKeyThumbnailUrl is null get their thumbnails replaced from the response.
 */
package app.mapper

import com.elrino.aiservice.model.CategoryItemResponse
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel

class CategoryMapper {

    fun CategoryItemResponse.toStyleCategory(): StyleCategory {
        val styleMapper = StyleMapper()
        return StyleCategory(
            id = id ?: "",
            name = name ?: "",
            styles = ArrayList<StyleModel>(styles?.map {
                with(styleMapper) { it.toStyleModel() }.let { model ->
                    if (model.getKeyThumbnailUrl() == null) {
                        // Missing thumbnails fall back to an empty map; otherwise the style key is added
                        model.copy(thumbnails = it.thumbnails?.plus("key" to (it.key ?: "")) ?: emptyMap())
                    } else {
                        model
                    }
                }
            } ?: emptyList())
        )
    }
}
