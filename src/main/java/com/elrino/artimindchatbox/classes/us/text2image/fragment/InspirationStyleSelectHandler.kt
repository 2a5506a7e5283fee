package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.data.model.InspirationStyleModel

internal class InspirationStyleSelectHandler(
    private val fragment: TextToImageFragment
) : (InspirationStyleModel) -> Unit {
    override fun invoke(style: InspirationStyleModel) {
        fragment.binding.promptViewModel.setTryTextPrompt(style.textPositive)
        // A null subcategory name is passed straight through to setSelectedTopicFromName.
        fragment.tagsViewModel.setSelectedTopicFromName(
            fragment.tagsViewModel.getSelectedSubcategory()?.name
        )
        // Scrolls only after both the prompt and the topic are updated.
        fragment.scrollToTop()
    }
}
