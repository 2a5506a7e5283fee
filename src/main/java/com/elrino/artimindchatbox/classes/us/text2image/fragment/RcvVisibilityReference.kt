package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt

/**
 * Wraps setKeyTagBoxVisible as a (Boolean) -> Unit callback that holds the widget.
 */
internal class RcvVisibilityReference(
    private val receiver: PositivePrompt,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        receiver.setKeyTagBoxVisible(p1)
    }
}
