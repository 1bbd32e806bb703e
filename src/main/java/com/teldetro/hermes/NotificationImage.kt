/*
 * Glide bitmap target that finishes a notification prepared elsewhere: on success it adds the
 * image as large icon and big picture, on failure it builds the notification unchanged, and in
 * both cases the built notification goes to the notifier.
 */
package com.teldetro.hermes

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NotificationImage(
    private val notificationBuilder: NotificationCompat.Builder,
    private val notifier: Notifier
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    /**
     * Without its image the notification is posted as it is.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        notificationBuilder.build().run(notifier)
    }

    /**
     * bigLargeIcon(null) hides the large icon while the notification is expanded, so the picture
     * is not shown twice.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        notificationBuilder.setLargeIcon(resource)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(resource)
                    .bigLargeIcon(null)
            )
            .build()
            .run(notifier)
    }
}
