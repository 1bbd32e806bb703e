/*
 * Turns each incoming Firebase Cloud Messaging message into a posted Android notification, and
 * passes each refreshed token to an overridable hook. onMessageReceived logs the payload, wraps
 * the subclass's launch intent in a PendingIntent, ensures the channel exists on API 26+, resolves
 * the sound, then calls showNotification with a Notifier that posts under getNotificationId.
 * showNotification either posts at once or hands the builder and notifier to NotificationImage,
 * which posts after the image load. Subclasses supply the channel, icon and intent, and can
 * customize only through the open members, because both Firebase callbacks are final.
 */
package com.teldetro.hermes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Posts a built notification.
 */
typealias Notifier = (Notification) -> Unit

/**
 * Base class to use for FirebaseMessagingService.
 */
abstract class HermesMessagingService : FirebaseMessagingService() {

    /**
     * Intent opened when the notification is tapped. It is wrapped in a one-shot PendingIntent whose
     * extras each message updates.
     */
    abstract fun launcherIntent(remoteMessage: RemoteMessage): Intent
    abstract val defaultNotificationChannelName: String
    /**
     * The same id is used to create the channel and to build every notification, so notifications
     * always land in the channel registered here.
     */
    abstract val defaultNotificationChannelId: String
    abstract val smallIcon: Int

    /**
     * Called from onNewToken with each new token; the default is empty, so no token is sent
     * anywhere unless a subclass overrides it.
     */
    open fun sendRegistrationToServer(token: String) {}

    open val pendingIntentRequestCode: Int
        get() = 0

    /**
     * Id passed to notify; with the default 0, each new notification replaces the one already
     * shown instead of stacking.
     */
    open fun getNotificationId(remoteMessage: RemoteMessage) = 0


    /**
     * Only called when the message's notification names a sound; the default ignores that name and
     * returns the system default notification sound.
     */
    open fun getNotificationSound(sound: String): Uri {
        return RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_NOTIFICATION
        )
    }

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Logs the whole payload, including the data map, at debug level under the tag HERMES for
        // every message.
        Log.d(
            "HERMES",
            mapOf(
                "title" to remoteMessage.notification?.title,
                "body" to remoteMessage.notification?.body,
                "sound" to remoteMessage.notification?.sound,
                "color" to remoteMessage.notification?.color,
                "icon" to remoteMessage.notification?.icon,
                "clickAction" to remoteMessage.notification?.clickAction,
                "image" to remoteMessage.notification?.imageUrl,
                "defaultVibration" to remoteMessage.notification?.defaultVibrateSettings,
                "data" to remoteMessage.data
            ).toString()
        )

        val intent = launcherIntent(remoteMessage)

        // FLAG_IMMUTABLE is added only from API 23, where it exists; FLAG_ONE_SHOT lets the intent
        // fire a single time.
        val pendingIntent = PendingIntent.getActivity(
            this, pendingIntentRequestCode, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        )

        // Runs on every message; registering an id that already exists does not create a second
        // channel, and a null manager skips it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                defaultNotificationChannelId,
                defaultNotificationChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager?.createNotificationChannel(channel)
        }

        // Example: sound "chime" gives getNotificationSound("chime"); a message without a sound
        // field falls back to the default notification ringtone.
        val soundUrl = remoteMessage.notification?.sound?.let {
            getNotificationSound(it)
        } ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        showNotification(
            remoteMessage,
            pendingIntent,
            soundUrl,
            createNotifier(remoteMessage)
        )
    }

    /**
     * Final, so a subclass receives tokens only through sendRegistrationToServer, which is called
     * after the base class handles the token.
     */
    final override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    /**
     * Resolved on first use; if the service is missing or not a NotificationManager it stays null,
     * and channel creation and posting silently do nothing.
     */
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    /**
     * The id is read when the notifier runs, which for messages with an image is after the
     * download finishes.
     */
    private fun createNotifier(remoteMessage: RemoteMessage): Notifier {
        return { notification ->
            notificationManager?.notify(getNotificationId(remoteMessage), notification)
        }
    }

    /**
     * An override must invoke the notifier itself, otherwise nothing is posted.
     */
    open fun showNotification(
        remoteMessage: RemoteMessage,
        contentIntent: PendingIntent,
        soundUri: Uri,
        notifier: Notifier
    ) {
        // A missing title or body becomes an empty string; on API 26+ the channel's default
        // importance, not PRIORITY_HIGH, decides how prominently it shows.
        val notificationBuilder =
            NotificationCompat.Builder(this, defaultNotificationChannelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(remoteMessage.notification?.title ?: "")
                .setContentText(remoteMessage.notification?.body ?: "")
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)

        // With an image, the image target posts the notification once the load ends. Without one
        // it is posted immediately.
        remoteMessage.notification?.imageUrl?.let { imageUrl ->
            Glide.with(this).asBitmap().load(imageUrl)
                .into(NotificationImage(notificationBuilder, notifier))
        } ?: notificationBuilder.build().run(notifier)
    }
}
