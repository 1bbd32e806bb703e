/*
 * Builds one Retrofit client and exposes an SslService created from it. Construction picks the
 * base URL first, and then initRetrofit assembles an OkHttp client. That client logs full bodies,
 * uses 60-second connect and read timeouts, and adds an API-Key header when apiKey is set.
 * getInstance caches the first instance in the companion, so callers share one client and one
 * sslService.
 */
package com.teldetro.ploutus.connection

import com.teldetro.ploutus.helper.PloutusServerManager
import com.teldetro.subscribe.connection.SslService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PloutusRetrofitFactory private constructor(){

    private var secureRetrofitInstance: Retrofit? = null
    private var baseUrl: String = "https://subscription.backend.example/"
    var sslService: SslService? = null
    /**
     * The interceptor reads this on every request, so setting it after construction still applies
     * to later calls.
     */
    var apiKey: String? = null

    companion object {
        private var sharedInstance: PloutusRetrofitFactory? = null

        /**
         * Returns the cached instance, or constructs and stores one. Construction runs the init
         * block, so the first call fixes the base URL for the shared instance.
         */
        fun getInstance(): PloutusRetrofitFactory = sharedInstance ?: PloutusRetrofitFactory()
                .apply { sharedInstance = this }

    }

    /**
     * The base URL is fixed once here, from the app's setting or else the debuggable flag, before
     * initRetrofit reads it. Later changes to either have no effect on this instance.
     */
    init {
        baseUrl = PloutusServerManager.getInstance().baseUrl ?: if (PloutusServerManager.getInstance().isDebuggable) {
            "http://203.0.113.10:10080/"
        } else {
            "https://subscription.backend.example/"
        }
        initRetrofit()
    }

    private fun initRetrofit() {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    var original = chain.request()

                    // While apiKey is null, no header is added and the original request proceeds
                    // unchanged.
                    apiKey?.let {
                        val requestBuilder = original.newBuilder()
                                .addHeader("API-Key", it)
                        original = requestBuilder.build()
                    }

                    return@addInterceptor chain.proceed(original)
                }

        val client = httpClient.build()

        if (secureRetrofitInstance == null)
            secureRetrofitInstance = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .baseUrl(baseUrl)
                    .build()

        // Assigned only after the Retrofit instance exists; it stays null if that instance was
        // never built.
        sslService = secureRetrofitInstance?.create(SslService::class.java)
    }
}
