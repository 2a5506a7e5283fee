/*
 * Suspending source of a target Size2, annotated to run on the main thread.
 */
package ui.size

import androidx.annotation.MainThread

interface SizeResolver {

    @MainThread
    suspend fun resolveSize(): Size2
}
