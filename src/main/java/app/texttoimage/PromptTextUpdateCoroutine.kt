/*
 * Sets the positive prompt text unless it is unchanged; while canGenerate is set, it also hides
 * the keyboard and then clears the flag.
 */
package app.texttoimage

internal suspend fun InTextToImageFragment.promptTextUpdate(promptText: String) {
	// Update text prompt
	if (promptText == binding.layoutPositivePrompt.getCurrentText()) return
	
	binding.layoutPositivePrompt.setTextPrompt(promptText)
	if (canGenerate) {
		hideKeyboard()
		canGenerate = false
	}
}
