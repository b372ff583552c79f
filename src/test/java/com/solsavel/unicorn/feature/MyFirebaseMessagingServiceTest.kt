/*
 * Drives MyFirebaseMessagingService.onMessageReceived with RemoteMessages built from raw bundles
 * and checks what reaches the NotificationManager shadow. A message with both an offerId data
 * entry and a gcm.n notification payload posts a notification on the fcm_default_channel channel,
 * which exists afterwards. The notification carries the payload's title and body. Its content
 * intent is an immutable activity PendingIntent opening SplashActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. A message with only one of the two payloads posts nothing.
 */
package com.solsavel.unicorn.feature

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.solsavel.unicorn.feature.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push carrying both a data and a notification payload becomes a notification that opens the launcher. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    /**
     * A getter, so each use fetches the manager from the current Robolectric application.
     */
    private val manager get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun messageWithDataAndNotificationShowsATappableNotification() {
        receive(message(data = true, notification = true))

        // The first notification the shadow recorded.
        val shown = shadowOf(manager).getNotification(0)
        assertNotNull(manager.getNotificationChannel("fcm_default_channel"))
        assertEquals("fcm_default_channel", shown.channelId)
        assertEquals("Double coins", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Tonight only", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The shadow exposes the PendingIntent's kind, flags and wrapped Intent.
        val tap = shadowOf(shown.contentIntent)
        assertTrue(tap.isActivity)
        assertTrue(tap.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals(SplashActivity::class.java.name, tap.savedIntent.component?.className)
        assertTrue(tap.savedIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun messageWithOnlyOnePayloadShowsNothing() {
        receive(message(data = true, notification = false))
        receive(message(data = false, notification = true))
        assertEquals(0, shadowOf(manager).size())
    }

    /**
     * Each message goes to a freshly built and created service instance, as the system would
     * deliver it.
     */
    private fun receive(message: RemoteMessage) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

    /** The bundle FCM hands the service: "gcm.n.*" keys make the notification payload, plain keys the data. */
    private fun message(data: Boolean, notification: Boolean) = RemoteMessage(Bundle().apply {
        if (data) putString("offerId", "42")
        if (notification) {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Double coins")
            putString("gcm.n.body", "Tonight only")
        }
    })
}
