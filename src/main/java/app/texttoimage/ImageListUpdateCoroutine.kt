/*
 * Passes a history list to the prompt history sheet only when the sheet exists and is visible;
 * otherwise the list is ignored.
 */
package app.texttoimage

import app.prompt2.HistoryPromptModel

internal suspend fun InTextToImageFragment.imageListUpdate(imageList: List<HistoryPromptModel>) {
	if (promptHistorySheet != null && promptHistorySheet?.isVisible == true) {
		promptHistorySheet?.updatePrompts(imageList)
	}
}
