package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.core.view.isVisible
import com.elrino.artimindchatbox.manager.PremiumStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Launch-section collectors for the keyword-tag + prompt state flows.
 */
internal fun CoroutineScope.collectKeywordTags(fragment: TextToImageFragment) {
    // Each flow gets its own coroutine, so a slow collector never holds up the others;
    // collectLatest drops the previous block when a newer value arrives.
    launch {
        fragment.promptViewModel.textPromptFlow.collectLatest { textPrompt ->
            if (textPrompt != TextToImageFragment.binding(fragment).positivePrompt.getCurrentText()) {
                // Writes only when the text differs, so an emission equal to the field leaves it
                // untouched.
                TextToImageFragment.binding(fragment).positivePrompt.setTextPrompt(textPrompt)
                // A prompt pushed in during generation ends the generating state and hides the
                // keyboard.
                if (TextToImageFragment.isGenerating(fragment)) {
                    TextToImageFragment.hideKeyboardFor(fragment)
                    TextToImageFragment.setGenerating(fragment, false)
                }
            }
        }
    }

    launch {
        fragment.promptViewModel.inspirationFlow.collectLatest { prompts ->
            if (prompts.isEmpty()) return@collectLatest
            TextToImageFragment.inspirationAdapter(fragment)?.submitList(prompts)
        }
    }

    launch {

        fragment.promptViewModel.styleCategoriesFlow.collectLatest { categories ->
            // Sub-category row is hidden for premium users and when there is nothing to show
            TextToImageFragment.binding(fragment).layoutItemsSub.isVisible =
                !PremiumStateManager.getInstance().isPremium() && categories.isNotEmpty()

            // Visibility is set before this return so an empty list still hides the row.
            if (categories.isEmpty()) return@collectLatest

            TextToImageFragment.clearStyleSelection(fragment)
            TextToImageFragment.categoryAdapter(fragment)?.submitList(categories)
            // With no adapter, null is passed as the selected category.
            fragment.promptViewModel.onStyleCategorySelected(
                TextToImageFragment.categoryAdapter(fragment)?.getItem(
                    TextToImageFragment.categoryAdapter(fragment)?.getSelectedPosition() ?: 0
                )
            )


        }
    }
    launch {
        fragment.promptViewModel.enabledFlow.collectLatest { enabled ->
            TextToImageFragment.setSendEnabled(fragment, enabled)
            TextToImageFragment.binding(fragment).positivePrompt.setCharacterCount(fragment.promptViewModel.getCharacterCount())
        }
    }
}
