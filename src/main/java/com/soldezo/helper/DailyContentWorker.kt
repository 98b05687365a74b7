/*
 * Runs as a background worker that posts a reading notification opening MainActivity. doWork
 * resolves a data file name and asks getUniqueContentForToday for a section, part and content
 * triple. It then makes sure the notification channel exists and builds a PendingIntent carrying
 * the three ids and the section title as extras. When no triple comes back it posts nothing but
 * still reports success.
 */
package com.soldezo.helper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.soldezo.MainActivity
import com.soldezo.R
import com.soldezo.data.getUniqueContentForToday
import com.soldezo.views.homeScreen.AppConfig
import notifications.NotificationChannelFactory

class DailyContentWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Log.d("DailyContentWorker", "doWork triggered at: ${System.currentTimeMillis()}")

        // Uses the first home screen item with a non-blank file name, falling back to
        // constitution_en when none has one or the list is empty.
        val fileName = AppConfig.homeScreenItems.firstOrNull { !it.fileName.isNullOrBlank() }?.fileName ?: "constitution_en"
        val index = getUniqueContentForToday(applicationContext, fileName)

        if (index != null) {
            val intent = applicationContext.getString(R.string.today_reading)
            val iMsg = index.third.content

            // Ids are put in as strings, so whatever reads these extras must use string getters
            // for them.
            val sectionIndex = index.first.id.toString()
            val partIndex = index.second.id.toString()
            val contentIndex = index.third.id.toString()
            val sectionTitle = index.first.title

            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannelFactory.createDailyContentChannel()
                notificationManager.createNotificationChannel(channel)
            }

            val notificationIntent = Intent(applicationContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("sectionId", sectionIndex)
                putExtra("contentId", contentIndex)
                putExtra("partId", partIndex)
                putExtra("sectionTileKey", sectionTitle)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an earlier matching
            // pending intent, so a tap opens the newest item.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationCompat.Builder(applicationContext, "daily_content_channel")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(intent)
                .setSubText(iMsg)
                .setContentText(iMsg)
                .setStyle(NotificationCompat.BigTextStyle().bigText(iMsg))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .build()

            // Fixed id 1 makes a new daily notification replace one still in the tray instead of
            // stacking.
            notificationManager.notify(1, notificationBuilder)
        }

        return Result.success()
    }
}
