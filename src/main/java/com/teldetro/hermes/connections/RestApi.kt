/*
 * Retrofit interface for the push server's two PUT endpoints, with one lazily created shared
 * instance.
 */
package com.teldetro.hermes.connections

import com.teldetro.hermes.models.RegisterRequest
import com.teldetro.hermes.models.RegisterResponse
import com.teldetro.hermes.models.SendingInfoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT

interface RestApi {

  @FormUrlEncoded
  @PUT("tasks/click")
  fun sendTasks(
    @Field("taskId") taskId: Int,
    @Field("uuid") uuid: String
  ): Call<SendingInfoResponse>

  @PUT("devices/token")
  fun sendToken(@Body registerRequest: RegisterRequest): Call<RegisterResponse>

  companion object {
    private var instance: RestApi? = null

    // The first call builds the client from the current server settings, and later calls return
    // the cached one, so baseUrl and isDebuggable must be set before the first request.
    fun getInstance(): RestApi =
      instance ?: newClientInstance().also {
        instance = it
      }
  }
}
