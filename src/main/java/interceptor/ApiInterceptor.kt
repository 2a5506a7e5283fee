package interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The header interceptor that the app hands to IntegrityChecker: the integrity server answers in
 * JSON, which this asks for.
 */
class ApiInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
