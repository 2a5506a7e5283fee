/*
 * Sends each prompt history list to imageListUpdate and drops any update that a newer list
 * overtakes.
 */
package app.texttoimage

import kotlinx.coroutines.flow.collectLatest

internal suspend fun InTextToImageFragment.imageListLoad() {
	promptViewModel.promptsHistoryFlow.collectLatest { imageList ->
		imageListUpdate(imageList)
	}
}
