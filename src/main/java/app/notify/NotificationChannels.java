/*
 * Builds notification channels and looks them up by fixed IDs, turns off a channel's badge, and
 * registers a broadcast receiver. It also holds a date helper and a no-op.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.time.ZonedDateTime;

public abstract class NotificationChannels {
  /**
   * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT. The channel exists only after it is
   * passed to createNotificationChannel.
   */
  public static final NotificationChannel createFcmFallbackChannel(String channelName) {
    return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
  }

  public static final NotificationChannel createOfflineChannel(int importance) {
    NotificationChannel channel = new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    return channel;
  }

  /**
   * Each getter returns null until a channel with that ID has been created. The offline getter
   * uses the same ID as createOfflineChannel.
   */
  public static final NotificationChannel getAvailabilityChannel(NotificationManager $this$availabilityChannel) {
    return $this$availabilityChannel.getNotificationChannel("com.google.android.gms.availability");
  }

  public static final NotificationChannel getFcmFallbackChannel(NotificationManager $this$fcmFallbackChannel) {
    return $this$fcmFallbackChannel.getNotificationChannel("fcm_fallback_notification_channel");
  }

  /**
   * Keeps the time of day and the zone. Day 1 exists in every month, so this never throws.
   */
  public static final ZonedDateTime firstDayOfMonth(ZonedDateTime time) {
    return time.withDayOfMonth(1);
  }

  /**
   * Takes effect only if called before the channel is passed to createNotificationChannel. Later
   * badge changes are ignored.
   */
  public static final void hideBadge(NotificationChannel $this$hideBadge) {
    $this$hideBadge.setShowBadge(false);
  }

  public static final void noop() {
  }

  public static final NotificationChannel getOfflineChannel(NotificationManager $this$offlineChannel) {
    return $this$offlineChannel.getNotificationChannel("offline_notification_channel");
  }

  // Flag 4 registers the receiver as not exported to other apps.
  public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, 4);
  }
}
