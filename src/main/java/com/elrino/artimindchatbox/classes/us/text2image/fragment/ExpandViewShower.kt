package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView

/** Calls [KeywordExpandView.showRemoveAllPopup] on [view] with the fragment's parent fragment manager. */
internal class ExpandViewShower(
    private val view: KeywordExpandView,
    private val fragment: TextToImageFragment,
) : () -> Unit {
    /**
     * parentFragmentManager throws IllegalStateException if the fragment is not attached when this
     * runs.
     */
    override fun invoke() {
        view.showRemoveAllPopup(fragment.parentFragmentManager)
    }
}
