/*
 * Models a call outcome as a success with a body, a server error with a body and status code, an
 * I/O failure, or any other throwable.
 */
package app.ai.network

import java.io.IOException

sealed class ApiResult<out T, out U> {
    data class Success<T : Any>(val body: T) : ApiResult<T, Nothing>()
    data class ApiError<U : Any>(val body: U, val code: Int) : ApiResult<Nothing, U>()
    data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : ApiResult<Nothing, Nothing>()
}
