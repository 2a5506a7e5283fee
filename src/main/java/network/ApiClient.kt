/*
 * Provides one shared Retrofit setup for download requests. Retrofit, the OkHttpClient and its
 * builder are each created lazily on first use, along the chain createService → Retrofit → client
 * → builder. The client has 30-second timeouts and retries on connection failure, and responses
 * are converted by a lenient Gson.
 */
package network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class ApiClient {
    companion object {
        private val clientBuilderLazy = lazy { buildClientBuilder() }

        private val clientLazy = lazy { buildClient() }

        private val retrofitLazy = lazy { buildRetrofit() }

        private fun getClient() = clientLazy.value

        private fun getClientBuilder() = clientBuilderLazy.value

        private var gson: Gson = GsonBuilder().setLenient().create()

        private fun getRetrofit() = retrofitLazy.value

        private fun buildRetrofit(): Retrofit {
            return Retrofit.Builder()
                .baseUrl("https://static.example")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        private fun buildClient(): OkHttpClient {
            return getClientBuilder().build()
        }

        private fun buildClientBuilder(): OkHttpClient.Builder {
            return OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
        }

        /**
         * Each call makes a new service proxy over the same Retrofit and client.
         */
        fun createService(): DownloadService {
            return getRetrofit().create(DownloadService::class.java)
        }
    }
}
