/*
 * Exposes the view model's clearKeywordTags as a no-argument () -> Unit callback object.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel

internal class ClearKeywordTagsReference(
    private val receiver: PositivePromptViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.clearKeywordTags()
    }
}
