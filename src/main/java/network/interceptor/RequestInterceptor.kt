package network.interceptor

import app.sync.ServerClock
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's identity to every request of the image service: the bundle id, project name and
 * service API key that AppConfigurator caches on ServerClock, and the time corrected by the
 * server's clock.
 */
class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-api-bundleid", ServerClock.cachedValue)
            .header("x-api-project", ServerClock.cachedName)
            .header("x-api-key", ServerClock.cachedCode)
            .header("x-api-timestamp", ServerClock.getCorrectedTime().toString())
            .build()
        return chain.proceed(request)
    }
}
