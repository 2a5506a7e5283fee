package app.texttoimage

internal suspend fun InTextToImageFragment.promptTextUpdate(promptText: String) {
	// Update text prompt
	if (promptText == binding.positivePromptView.currentText) return
	
	binding.positivePromptView.setTextPrompt(promptText)
	// Only when generation was allowed, a changed prompt hides the keyboard and disables
	// generation.
	if (canGenerate) {
		hideKeyboardOf()
		setGenerateAllowed(false)
	}
}
