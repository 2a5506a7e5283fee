/*
 * Launches trackLoad in the given scope, so collection lasts only as long as that scope does.
 */
package app.texttoimage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun InTextToImageFragment.trackObserver(scope: CoroutineScope) {
	scope.launch {
		trackLoad()
	}
}
