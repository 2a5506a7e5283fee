/*
 * Runs suspend blocks directly on the calling thread, without dispatching, and turns their first
 * result into a return value or a completion. The two scope helpers pass the scope coroutine as
 * the block's continuation and let undispatchedResult complete it once and map the final state.
 * startCoroutineUndispatched applies the completion's thread context for that first run and
 * resumes the completion itself when the block does not suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] in the current thread and completes [c] with its result.
 * Returns [COROUTINE_SUSPENDED] while the coroutine has not completed yet.
 */
internal fun <T, R> startUndispatchedOrReturn(
    c: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? = undispatchedResult(c, true) { (block as (R, Continuation<T>) -> Any?).invoke(receiver, c) }

/**
 * Like [startUndispatchedOrReturn], but when [c] was cancelled by its own timeout,
 * the block's own result is returned (or its own exception rethrown).
 */
internal fun <T, R> startUndispatchedResult(
    c: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? = undispatchedResult(c, false) { (block as (R, Continuation<T>) -> Any?).invoke(receiver, c) }

private inline fun undispatchedResult(
    c: ScopeCoroutine<*>,
    shouldThrow: Boolean,
    block: () -> Any?
): Any? {
    val result: Any? = try {
        block()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = c.makeCompletingOnce(result)
    // Children of c are still running, so c completes later and the caller must suspend.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        when {
            shouldThrow -> throw cause
            // Example: the block returns 5 but c's own timeout fired, so state holds that
            // TimeoutCancellationException; this branch is skipped and the else returns 5. A
            // timeout from another coroutine is still thrown.
            cause !is TimeoutCancellationException || cause.coroutine !== c -> throw cause
            result is CompletedExceptionally -> throw result.cause
            else -> return result
        }
    }
    return state.unboxState()
}

public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension completes the completion instead of reaching the
        // caller.
        actualCompletion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(value as T)
    }
}
