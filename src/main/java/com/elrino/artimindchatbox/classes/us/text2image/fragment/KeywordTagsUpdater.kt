/*
 * Wraps a PositivePromptViewModel as a (KeyTag) -> Unit function that passes each tag it receives,
 * unchanged, to updateKeywordTags.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import app.prompt2.KeyTag

/**
 * Adapter to send KeyTag updates to PositivePromptViewModel
 */
internal class KeywordTagsUpdater(
    private val receiver: PositivePromptViewModel
) : (KeyTag) -> Unit {
    override fun invoke(keywordTag: KeyTag) {
        receiver.updateKeywordTags(keywordTag)
    }
}
