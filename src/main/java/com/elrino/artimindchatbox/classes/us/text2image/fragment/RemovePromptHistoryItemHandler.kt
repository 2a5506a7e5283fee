/*
 * Lets a (HistoryPromptModel) -> Unit callback ask TextToImageFragment to show its remove dialog
 * for the given prompt.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.prompt2.HistoryPromptModel

/**
 * Adapter to call showRemovePromptDialog() on TextToImageFragment
 */
internal class RemovePromptHistoryItemHandler(private val receiver: TextToImageFragment) :
    (HistoryPromptModel) -> Unit {
    override fun invoke(prompt: HistoryPromptModel) {
        receiver.showRemovePromptDialog(prompt)
    }
}
