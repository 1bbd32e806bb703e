/*
 * Thin facade over the shared RestApi client: it packs device details and the current time zone id
 * into a RegisterRequest, and forwards task clicks. It returns unexecuted Retrofit calls that the
 * caller must execute or enqueue. A non-null advertiseAttribution is sent as a one-element array,
 * and null stays null.
 */
package com.teldetro.hermes.connections

import com.teldetro.hermes.models.RegisterRequest
import com.teldetro.hermes.models.RegisterResponse
import com.teldetro.hermes.models.SendingInfoResponse
import java.util.TimeZone
import retrofit2.Call

object HermesRepository {

  /**
   * The time zone is read from the device default on each call.
   */
  fun sendToken(
    bundleId: String,
    platform: String,
    uuid: String,
    languageCode: String,
    countryCode: String,
    token: String,
    osVersion: String,
    appVersion: String,
    advertiseAttribution: String?
  ): Call<RegisterResponse> =
    RestApi.getInstance()
      .sendToken(
        RegisterRequest(
          bundleId = bundleId,
          platform = platform,
          uuid = uuid,
          languageCode = languageCode,
          countryCode = countryCode,
          token = token,
          app_version = appVersion,
          os_version = osVersion,
          time_zone = TimeZone.getDefault().id,
          advertise_attribution = advertiseAttribution?.let { arrayOf(advertiseAttribution) }
        )
      )

  /**
   * Sends the task id and uuid as form fields in a PUT to tasks/click.
   */
  fun sendTasks(taskId: Int, uuid: String): Call<SendingInfoResponse> =
    RestApi.getInstance().sendTasks(taskId, uuid)
}
