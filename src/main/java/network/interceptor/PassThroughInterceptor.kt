/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the response it
 * gets back as is.
 */
package network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
