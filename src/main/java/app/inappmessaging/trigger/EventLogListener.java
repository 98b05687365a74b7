/*
 * Logs a metrics event for an in-app message once a task succeeds with a String. The event is
 * built from the message and that string, tagged as an impression or a click according to mode,
 * serialized to bytes, and passed to logEvent.
 */
package app.inappmessaging.trigger;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.HashMap;

public final class EventLogListener implements OnSuccessListener {
    public final int mode;
    public final InAppMessage message;
    public final MetricsLoggerClient client;

    public EventLogListener(
            MetricsLoggerClient metricsLoggerClient, InAppMessage inAppMessage, int i) {
        this.mode = i;
        this.client = metricsLoggerClient;
        this.message = inAppMessage;
    }

    @Override
    public final void onSuccess(Object obj) {
        InAppMessage inAppMessage = this.message;
        MetricsLoggerClient metricsLoggerClient = this.client;
        // The task's result must be a String, or the cast throws.
        String str = (String) obj;
        HashMap eventMap = MetricsLoggerClient.h;
        // Mode 0 logs an impression, any other mode a click
        EventType eventType;
        switch (this.mode) {
            case 0:
                eventType = EventType.IMPRESSION_EVENT_TYPE;
                break;
            default:
                eventType = EventType.CLICK_EVENT_TYPE;
                break;
        }
        // The builder's result gets the chosen event type before it is built. Only the bytes are
        // handed to logEvent.
        metricsLoggerClient.a.logEvent(
                metricsLoggerClient
                        .a(inAppMessage, str)
                        .setEventType(eventType)
                        .build()
                        .toByteArray());
    }
}
