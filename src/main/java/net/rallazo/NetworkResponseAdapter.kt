/*
 * Retrofit call adapter that wraps each Call of the success type in a NetworkResponseCall, which
 * is given the converter used for error bodies.
 */
package net.rallazo

import app.ai.network.ApiResult
import app.ai.network.NetworkResponseCall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

internal class NetworkResponseAdapter<S : Any, E : Any>(
    private val responseType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<ApiResult<S, E>>> {

    override fun adapt(call: Call<S>): Call<ApiResult<S, E>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }

    /**
     * Reports the success body type, so Retrofit looks up the body converter for that type and not
     * for ApiResult.
     */
    override fun responseType(): Type = responseType
}
