/*
 * Receives Firebase Cloud Messaging messages and shows those with a notification part as a local
 * notification that opens MainActivity. Each message first ensures the default channel exists on
 * Android O and later. The message's data pairs are copied into the launch intent as extras. New
 * registration tokens are only logged.
 */
package com.soldezo.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import channels.NotificationChannelHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soldezo.MainActivity
import com.soldezo.R
import notifications.NotificationChannelFactory

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelFactory.createDefaultChannel()
            NotificationChannelHelper.validate(channel)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        // Data-only messages post nothing and only reach the log below.
        remoteMessage.notification?.let { notification ->
            Log.d(
                "FCM",
                "Notification Message Body: ${notification.body}"
            )
            // A missing title falls back to the app name, and a missing body to a fixed text.
            val title = notification.title ?: getString(R.string.app_name)
            val message = notification.body ?: "New notification!"

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The message's data (sectionId, partId, contentId, sectionTileKey) is the deep link.
                remoteMessage.data.forEach { (key, value) -> putExtra(key, value) }
            }
            // Request code 0 and FLAG_ONE_SHOT let the pending intent be sent once; FLAG_IMMUTABLE
            // keeps its extras fixed.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )

            // The channel id must match the channel created above for the notification to appear
            // on Android O and later.
            val notificationBuilder = NotificationCompat.Builder(this, "default_channel")
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)

            // Fixed id 0 makes each new message replace the previous one in the tray.
            notificationManager.notify(0, notificationBuilder.build())
        }

        Log.d("FCM", "Data Payload: ${remoteMessage.data}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FCM", "New Token: $token")
    }
}
