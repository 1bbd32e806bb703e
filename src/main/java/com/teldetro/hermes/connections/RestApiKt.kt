/*
 * Builds the Retrofit client behind RestApi: an explicit HermesServerManager.baseUrl wins over the
 * debug or release default, and OkHttp gets fixed timeouts and logging.
 */
@file:JvmName("RestApiKt")

package com.teldetro.hermes.connections

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private fun getBaseHermesUrl(): String {
  return HermesServerManager.baseUrl ?: if (HermesServerManager.isDebuggable) {
    "http://203.0.113.10:9780/api/"
  } else {
    "https://push-service.example/api/"
  }
}

internal fun newClientInstance(): RestApi =
  HttpLoggingInterceptor().apply {
    // When debuggable, full request and response bodies are logged; otherwise logging is off.
    level = (
      if (HermesServerManager.isDebuggable) {
        HttpLoggingInterceptor.Level.BODY
      } else {
        HttpLoggingInterceptor.Level.NONE
      }
    )
  }.let {
    OkHttpClient.Builder()
      .readTimeout(50, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .connectTimeout(50, TimeUnit.SECONDS)
      .addInterceptor(it)
      .build()
  }.let {
    // Gson serializes RegisterRequest and parses the responses; Retrofit rejects a base URL that
    // does not end in a slash.
    Retrofit.Builder()
      .baseUrl(getBaseHermesUrl())
      .client(it)
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }.create(RestApi::class.java)
