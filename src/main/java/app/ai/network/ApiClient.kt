/*
 * Builds a single Retrofit instance for AiImageApi with OkHttp timeouts, three interceptors, a
 * lenient Gson converter and the adapter factory behind ApiResult. The Retrofit and its HTTP
 * client are created on first use through a lazy delegate. apiService then makes a new proxy from
 * that instance on every read.
 */
package app.ai.network

import net.rallazo.NetworkResponseAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import network.interceptor.HttpLoggingProvider
import network.interceptor.PassThroughInterceptor
import network.interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Lenient mode accepts slightly malformed JSON instead of failing the conversion.
     */
    private var gson: Gson = GsonBuilder().setLenient().create()

    private fun buildHttpClient(): OkHttpClient {
        val b = OkHttpClient().newBuilder().apply {
            // Connect, read and write each get 30 seconds, and OkHttp does not retry after a
            // connection failure.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(false)
            // Interceptors run in the order they are added, so the logging interceptor sees the
            // request after the other two have handled it.
            addInterceptor(RequestInterceptor())
            addInterceptor(PassThroughInterceptor())
            addInterceptor(HttpLoggingProvider.createInterceptor())
        }
        return b.build()
    }

    /**
     * The base URL only matters for relative paths, since the AiImageApi endpoints use absolute
     * URLs.
     */
    private fun buildRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://style-manager.example")
        .client(buildHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .build()

    /**
     * lazy is synchronized by default, so even concurrent first reads build only one client.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy { buildRetrofit() }
    private val retrofit: Retrofit get() = retrofitLazy.value

    /**
     * Every read calls retrofit.create again, so callers may want to keep the returned proxy.
     */
    val apiService: AiImageApi
        get() = retrofit.create(AiImageApi::class.java)
}
