package com.elrino.artimindchatbox.classes.us.text2image.fragment

/**
 * Adapter to call showPromptHistory() on TextToImageFragment
 */
internal class PromptHistoryAction(
    private val receiver: TextToImageFragment
) : () -> Unit {
    /**
     * Each call opens the prompt history sheet on the held fragment.
     */
    override fun invoke() {
        receiver.showPromptHistory()
    }
}
