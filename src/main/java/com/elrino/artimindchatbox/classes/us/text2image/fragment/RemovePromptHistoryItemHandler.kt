package com.elrino.artimindchatbox.classes.us.text2image.fragment

import promptmodel.HistoryPrompt

/**
 * Adapter to call showPopupRemoveItemPromptHistory() on TextToImageFragment
 */
internal class RemovePromptHistoryItemHandler(private val receiver: TextToImageFragment) :
    (HistoryPrompt) -> Unit {
    /**
     * Only shows the removal popup. The item itself is not removed here.
     */
    override fun invoke(prompt: HistoryPrompt) {
        receiver.showPopupRemoveItemPromptHistory(prompt)
    }
}
