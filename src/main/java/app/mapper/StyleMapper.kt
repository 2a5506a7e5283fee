/*
 * Builds StyleModel values from either an API style response or a remote-config style DTO.
 * Arguments are passed by position, so their order must match StyleModel's parameters.
 */
package app.mapper

import com.elrino.aiservice.model.StyleItemResponse
import com.elrino.artimindchatbox.data.dto.RemoteConfigStyleDto
import com.main.coreai.model.StyleModel

class StyleMapper {

    fun StyleItemResponse.toStyleModel(): StyleModel {
        return StyleModel(
            id,
            name,
            "",
            thumbnails ?: emptyMap(),
            subscriptionType ?: "premium",
            config?.positivePrompt,
            null,
            null,
            false,
            config?.style ?: ""
        )
    }

    fun RemoteConfigStyleDto.toStyleModelFromRemote(): StyleModel {
        return StyleModel(
            id,
            name,
            "",
            mapOf(
                "key" to "https://$thumbnailAfter",
                "before" to "https://$thumbnailBefore",
                "after" to "https://$thumbnailAfter"
            ),
            type ?: "premium",
            null,
            null,
            null,
            false,
            ""
        )
    }
}
