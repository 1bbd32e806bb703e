/*
 * Customizes the push messaging service: it supplies the notification icon and channel, builds the
 * intent opened from a notification, and forwards refreshed push tokens to the backend. The launch
 * intent goes to SplashActivity and carries every data entry of the message as a string extra. The
 * token is uploaded only when the stored client meta has an API token, which is sent as a Bearer
 * header.
 */
package com.teldetro.relaxingsounds.service

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.teldetro.hermes.HermesMessagingService
import com.teldetro.relaxingsounds.R
import com.teldetro.relaxingsounds.RelaxingSounds
import com.teldetro.relaxingsounds.helper.Logger
import com.teldetro.relaxingsounds.http.BaseCallback
import com.teldetro.relaxingsounds.http.RestController
import com.teldetro.relaxingsounds.view.activity.SplashActivity
import retrofit2.Call
import retrofit2.Response

class AppMessagingService : HermesMessagingService() {
    override val smallIcon get() = R.drawable.con

    override val defaultNotificationChannelId: String get() = getString(R.string.default_notification_channel_id)

    override val defaultNotificationChannelName: String get() = getString(R.string.default_notification_channel_name)

    override fun launcherIntent(remoteMessage: RemoteMessage): Intent {
        val data = remoteMessage.data
        val intent = Intent(this, SplashActivity::class.java)

        // CLEAR_TOP finishes any activities above an existing SplashActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.keys.forEach {
            intent.putExtra(it, data[it])
        }

        return intent
    }

    override fun sendRegistrationToServer(refreshedToken: String) {
        super.sendRegistrationToServer(refreshedToken)

        Logger.log("token:$refreshedToken")

        val pushInfo = HashMap<String, String>()
        pushInfo["push_token"] = refreshedToken

        // Without an API token the upload is skipped, but the super call above has still run.
        if (RelaxingSounds.instance.clientPreferences?.meta != null && RelaxingSounds.instance.clientPreferences!!.meta.api_token != null) {
            RestController.getINSTANCE().httpService.sendPushToken(pushInfo, token())
                    .enqueue(object : BaseCallback<Any>(null) {
                        // The response body is ignored; the callback exists only to enqueue the
                        // call.
                        override fun onResponseReceived(call: Call<Any>, response: Response<Any>) {

                        }
                    })
        }
    }

    private fun token(): String {
        return "Bearer ${RelaxingSounds.instance.clientPreferences?.meta?.api_token}"
    }
}
