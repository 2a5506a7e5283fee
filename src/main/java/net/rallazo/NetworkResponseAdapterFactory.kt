/*
 * Retrofit factory that serves methods returning Call<ApiResult<S, E>>. It reads S and E as the
 * upper bounds of the generic return type. It then builds a NetworkResponseAdapter with S and a
 * converter for E.
 */
package net.rallazo

import app.ai.network.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next adapter factory for return types that are not
        // Call.
        if (Call::class.java != getRawType(returnType)) return null
        // A raw Call with no type argument fails with IllegalStateException instead of falling
        // through to another factory.
        check(returnType is ParameterizedType) {
            "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>"
        }

        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResult::class.java) return null
        check(responseType is ParameterizedType) {
            "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>"
        }

        val successBodyType = getParameterUpperBound(0, responseType)
        val errorBodyType = getParameterUpperBound(1, responseType)

        // Error bodies are parsed with the converter Retrofit would pick for E. Passing null as
        // the factory to skip starts the search at the first registered converter.
        val errorBodyConverter =
            retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

        return NetworkResponseAdapter<Any, Any>(successBodyType, errorBodyConverter)
    }
}
