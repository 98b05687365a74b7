/*
 * Builds, but does not register, two notification channels, each at default importance with a
 * fixed id, name and description. Android keys a channel's user settings by its id, so the ids
 * must stay stable. Requires API 26.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's notification channels: the daily article and push messages. */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelFactory {
    fun createDailyContentChannel(): NotificationChannel =
        NotificationChannel("daily_content_channel", "Daily content", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "The article of the day"
        }

    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel("default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "News and updates"
        }
}
