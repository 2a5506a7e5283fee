/*
 * Builds an OkHttp logging interceptor that records full request and response bodies, headers
 * included.
 */
package network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingProvider {
    fun createInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
