/*
 * Wraps a PositivePromptViewModel as a no-argument function, so callers expecting () -> Unit can
 * clear its keyword tags.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel

/**
 * Adapter to call clearKeywordTags() on PositivePromptViewModel
 */
internal class ClearKeywordTagsAction(
    private val receiver: PositivePromptViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.clearKeywordTags()
    }
}
