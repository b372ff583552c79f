/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * SplashActivity. onMessageReceived passes a message on only when it has both a data payload and a
 * notification part. sendNotification builds the notification, makes sure its channel exists on
 * Android 8 and later, and posts it. onNewToken does nothing beyond the base class.
 */
package com.solsavel.unicorn.feature

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.feature.main.SplashActivity
import com.solsavel.unicorn.resource.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with only data or only notification fields is dropped here.
        if (remoteMessage.data.isNotEmpty() && remoteMessage.notification != null) {
            sendNotification(
                remoteMessage.notification?.title.nullEmpty(),
                remoteMessage.notification?.body
            )
        }
    }

    private fun sendNotification(title: String?, messageBody: String?) {
        val intent = Intent(this, SplashActivity::class.java)
        // If SplashActivity is already in the task, activities above it are cleared instead of a
        // new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(
                this,
                "fcm_default_channel"
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26 and later a channel must exist before notify. Creating one again with the same
        // id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "fcm_default_channel",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            )
        }
        // The fixed id 0 means each new notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
