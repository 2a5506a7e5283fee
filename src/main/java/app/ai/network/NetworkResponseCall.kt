/*
 * Adapts a Retrofit call of S into a call of ApiResult<S, E>, so callers get every outcome through
 * onResponse and never through onFailure. Only the asynchronous path works: enqueue registers its
 * own callback on the delegate and maps each response or failure, while execute refuses. The
 * wrapper keeps no state of its own, so cancel, status, request and timeout all act on the one
 * delegate.
 */
package app.ai.network

import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Runs the delegate call and always answers with a successful Response holding an ApiResult: a
 * 2xx with a body is Success, another status is ApiError with the body parsed by
 * errorBodyConverter, an IOException is NetworkError, and anything else (an empty body, an error
 * body that does not parse) is UnknownError.
 */
internal class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<ApiResult<S, E>> {

    override fun enqueue(callback: Callback<ApiResult<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val result: ApiResult<S, E> = if (response.isSuccessful) {
                    val body = response.body()
                    // A successful status with no body, such as 204 No Content, lands here and
                    // becomes UnknownError with no cause.
                    if (body != null) ApiResult.Success(body) else ApiResult.UnknownError(null)
                } else {
                    val error = response.errorBody()
                    val errorBody = when {
                        error == null -> null
                        // A zero length means an empty body, so the converter is skipped; an
                        // unknown length (-1) still goes to it.
                        error.contentLength() == 0L -> null
                        else -> try {
                            errorConverter.convert(error)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    if (errorBody != null) ApiResult.ApiError(errorBody, response.code())
                    else ApiResult.UnknownError(null)
                }
                // Passing the wrapper, not the delegate, lets the caller's callback see the call
                // it enqueued.
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                val result: ApiResult<S, E> = when (throwable) {
                    is IOException -> ApiResult.NetworkError(throwable)
                    else -> ApiResult.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * Clone wraps a clone of the delegate, giving a fresh call that can be enqueued again with the
     * same error converter.
     */
    override fun clone(): Call<ApiResult<S, E>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<ApiResult<S, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
