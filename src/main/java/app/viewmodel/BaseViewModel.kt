/*
 * Gives subclasses a coroutine scope on the IO dispatcher under a SupervisorJob, so one failing
 * child does not cancel its siblings. Uncaught exceptions go to a handler that only logs them.
 * onCleared cancels the scope, stopping all work started through getScope.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

abstract class BaseViewModel : ViewModel() {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()
    /**
     * Built on first use, so an overriding getExceptionHandler runs after the subclass is
     * constructed. The job is added last and replaces the Job that CoroutineScope created.
     */
    private val lazyScope by lazy {
        scope + getExceptionHandler() + job
    }

    protected fun getScope(): CoroutineScope {
        return lazyScope
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the SupervisorJob, so anything launched through getScope after clearing is
        // cancelled at once.
        getScope().cancel()
    }

    protected open fun getExceptionHandler(): CoroutineExceptionHandler {
        return exceptionHandler
    }

    private inner class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Logs the context, the view model instance and the exception, and does not rethrow, so
         * the failure ends here.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(
                "exceptionHandler",
                "$context at ${this@BaseViewModel} get error: $exception"
            )
        }
    }
}
