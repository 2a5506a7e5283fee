/*
 * Sends each settings state to trackNameUpdate and cancels any stale update when a newer state
 * arrives.
 */
package app.texttoimage

import kotlinx.coroutines.flow.collectLatest

internal suspend fun InTextToImageFragment.trackLoad() {
	promptViewModel.settingsStateFlow.collectLatest { trackItem ->
		trackNameUpdate(trackItem)
	}
}
