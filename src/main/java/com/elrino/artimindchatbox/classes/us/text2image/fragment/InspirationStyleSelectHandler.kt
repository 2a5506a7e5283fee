package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.data.model.InspirationStyleModel

internal class InspirationStyleSelectHandler(
    private val fragment: TextToImageFragment
) : (InspirationStyleModel) -> Unit {
    override fun invoke(style: InspirationStyleModel) {
        fragment.binding.layoutPositivePrompt.setTryTextPrompt(style.textPositive)
        // The style name is the selected category's; with none selected, null gives "none".
        fragment.promptViewModel.setStyleName(
            fragment.promptViewModel.getSelectedCategory()?.name
        )
        // Scrolls only after both the prompt and the style name are updated.
        fragment.scrollToTop()
    }
}
