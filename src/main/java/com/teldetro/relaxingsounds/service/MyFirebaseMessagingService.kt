/*
 * Turns each incoming FCM message's data payload into a system notification that opens
 * SplashActivity, and forwards each refreshed FCM token to the backend. onMessageReceived hands
 * the data map to sendNotification. That method builds a one-shot PendingIntent carrying the
 * payload, creates the notification channel on Android O and later, and posts the notification
 * under a fixed id. onNewToken sends the token through RestController with a Bearer header built
 * from the stored client preferences. This happens only when an API token is already stored.
 */
package com.teldetro.relaxingsounds.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.teldetro.relaxingsounds.R
import com.teldetro.relaxingsounds.RelaxingSounds
import com.teldetro.relaxingsounds.helper.Logger
import com.teldetro.relaxingsounds.http.BaseCallback
import com.teldetro.relaxingsounds.http.RestController
import com.teldetro.relaxingsounds.view.activity.SplashActivity
import retrofit2.Call
import retrofit2.Response

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("onMessageReceived","onMessageReceived")
        val data=remoteMessage.data
        sendNotification(data)

    }
    private fun sendNotification(data: MutableMap<String, String>) {
        val intent = Intent(this, SplashActivity::class.java)
        // Every key-value pair of the payload becomes a String extra on the launch intent.
        for (key in data.keys){
            intent.putExtra(key,data[key])
        }
        // With CLEAR_TOP, an existing SplashActivity in the task is brought forward and the
        // activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT means a new notification overwrites the extras
        // of the previous pending intent. FLAG_IMMUTABLE is added only from API 23, where it
        // exists.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 ,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.con)
            .setContentTitle(getString(R.string.default_notification_channel_name))
            .setContentText(data["title"])
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels are required from API 26, and creating one with an existing id does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new message replace the notification shown before it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        Log.d("onNewToken","onNewToken")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        Logger.log("token:" + token)
        val params = HashMap<String, String>()
        params["push_token"] = token
        // Without a stored API token, the new push token is only logged and never sent.
        if (RelaxingSounds.instance.clientPreferences?.meta != null && RelaxingSounds.instance.clientPreferences!!.meta.api_token != null)
            RestController.getINSTANCE().httpService.sendPushToken(params, token())
                .enqueue(object : BaseCallback<Any?>(null) {
                    override fun onResponseReceived(call: Call<Any?>, response: Response<Any?>) {}
                })
    }

    private fun token(): String {
        return "Bearer " + RelaxingSounds.instance.clientPreferences?.meta?.api_token
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }
}
