/*
 * Starts four independent coroutines in the caller's scope that copy the prompt view model's flows
 * onto the text-to-image fragment's views and adapters. Because each uses collectLatest, a new
 * emission cancels any unfinished handling of the one before it. Collection runs until the
 * receiving scope is cancelled.
 */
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
    launch {
        fragment.promptViewModel.promptTextFlow.collectLatest { textPrompt ->
            if (textPrompt != fragment.binding.layoutPositivePrompt.currentText) {
                fragment.binding.layoutPositivePrompt.setTextPrompt(textPrompt)
                // The generating flag is cleared and the keyboard hidden only when new text was
                // actually applied.
                if (fragment.isGenerating) {
                    fragment.hideKeyboard()
                    fragment.isGenerating = false
                }
            }
        }
    }

    launch {
        fragment.promptViewModel.inspirationStylesFlow.collectLatest { prompts ->
            if (prompts.isEmpty()) return@collectLatest
            fragment.inspirationAdapter?.setList(prompts)
        }
    }

    launch {

        fragment.promptViewModel.categoryListFlow.collectLatest { categories ->
            // Sub-category row is hidden for premium users and when there is nothing to show
            fragment.binding.layoutItemsSub.isVisible =
                !PremiumStateManager.getInstance().isPremium() && categories.isNotEmpty()

            if (categories.isEmpty()) return@collectLatest

            fragment.promptViewModel.setStyleName(null)
            fragment.categoryAdapter?.setList(categories)
            // Selection falls back to position 0 when selectedPosition is null, and becomes null
            // when the adapter itself is null.
            fragment.promptViewModel.setSelectedCategory(
                fragment.categoryAdapter?.getItem(
                    fragment.categoryAdapter?.selectedPosition ?: 0
                )
            )


        }
    }
    launch {
        fragment.promptViewModel.enableGenerateFlow.collectLatest { enabled ->
            fragment.updateGenerateButton(enabled)
            // The count is refreshed on every enable-state emission and uses the current prompt
            // length.
            fragment.binding.layoutPositivePrompt.setCharacterCount(fragment.promptViewModel.getPromptLength())
        }
    }
}
