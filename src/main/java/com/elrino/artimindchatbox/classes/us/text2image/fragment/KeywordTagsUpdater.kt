package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import promptmodel.KeywordTag

/**
 * Adapter to send KeywordTag updates to PositivePromptViewModel
 */
internal class KeywordTagsUpdater(
    private val receiver: PositivePromptViewModel
) : (KeywordTag) -> Unit {
    /**
     * Forwards each tag to the view model unchanged, with no filtering or deduplication here.
     */
    override fun invoke(keywordTag: KeywordTag) {
        receiver.updateKeywordTags(keywordTag)
    }
}
