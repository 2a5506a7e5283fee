/*
 * Sends each keyword tag list to keywordTagUpdate and cancels any unfinished update when a newer
 * list arrives.
 */
package app.texttoimage

import kotlinx.coroutines.flow.collectLatest

internal suspend fun InTextToImageFragment.keywordTagLoad() {
	promptViewModel.keywordTagsFlow.collectLatest { keywordList ->
		keywordTagUpdate(keywordList)
	}
}
