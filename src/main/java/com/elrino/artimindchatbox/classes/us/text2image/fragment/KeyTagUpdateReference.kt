/*
 * Exposes the view model's updateKeywordTags as a (KeyTag) -> Unit callback that passes each tag
 * on unchanged.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.prompt2.KeyTag
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel

internal class KeyTagUpdateReference(
    private val receiver: PositivePromptViewModel,
) : (KeyTag) -> Unit {

    override fun invoke(p0: KeyTag) {
        receiver.updateKeywordTags(p0)
    }
}
