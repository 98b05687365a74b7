/*
 * Channel settings for API 26 and up, where NotificationChannel exists. Callers must check the SDK
 * level before calling.
 */
package channels

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    /** Push notifications show no launcher badge. */
    fun validate(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }
}
