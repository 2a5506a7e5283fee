/*
 * A base ViewModel that gives subclasses a main-thread coroutine scope with logging of uncaught
 * exceptions, cancelled when the ViewModel is cleared.
 */
package app.viewmodel2

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

abstract class ScopedViewModel : ViewModel() {
    /**
     * A supervisor job means one failing child coroutine does not cancel its siblings.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    protected open val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionLogger(this)
    /**
     * Built lazily, so a subclass override of exceptionHandler is read after the subclass has
     * initialised. The job added here replaces the scope's own default job.
     */
    protected val combinedScope: CoroutineScope by lazy { scope + exceptionHandler + job }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started in combinedScope.
        combinedScope.cancel()
    }

    private class CoroutineExceptionLogger(private val viewModel: ScopedViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Only logs the failure; the coroutine that threw has already failed and is not
            // restarted.
            Log.e("exceptionHandler", "$context at $viewModel get error: $exception")
        }
    }
}
