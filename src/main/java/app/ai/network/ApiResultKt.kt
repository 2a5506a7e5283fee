/*
 * Extensions that pass an ApiResult to callbacks, either merging every failure into one handler or
 * giving each failure kind its own handler.
 */
package app.ai.network

import java.io.IOException

fun <T : Any, U : Any> ApiResult<T, U>.handleResult(
    onSuccess: (T) -> Unit = {},
    onError: () -> Unit = {}
) {
    when (this) {
        is ApiResult.Success -> onSuccess.invoke(this.body)
        is ApiResult.ApiError<*> -> onError.invoke()
        is ApiResult.NetworkError -> onError.invoke()
        is ApiResult.UnknownError -> onError.invoke()
    }
}

fun <T : Any, U : Any> ApiResult<T, U>.handleResultDetailed(
    onSuccess: (T) -> Unit,
    onApiError: (Int) -> Unit,
    onNetworkError: (IOException) -> Unit,
    onUnknownError: (Throwable) -> Unit
) {
    when (this) {
        is ApiResult.Success -> onSuccess.invoke(this.body)
        is ApiResult.ApiError<*> -> onApiError.invoke(code)
        is ApiResult.NetworkError -> onNetworkError.invoke(this.error)
        is ApiResult.UnknownError -> {
            // An UnknownError whose error is null calls no callback.
            this.error?.let { onUnknownError.invoke(it) }

        }
    }
}
