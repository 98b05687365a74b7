/*
 * A Runnable that carries up to four untyped arguments and runs one of three tasks, chosen by id.
 * Id 0 cancels one work spec in every scheduler and then reschedules from the database. Id 1
 * forwards to UserMetadata.c. Any other id looks up the transport backend named in the context,
 * decorates the event, persists it inside the scheduler guard's critical section, and reports the
 * outcome through the callback instead of throwing.
 */
package app.background;

import app.transport.CriticalSectionCall;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class SchedulingRunnable
implements Runnable {
    public final int id;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Stores arguments in positional order. The second constructor below fills the same fields in
     * a different order.
     */
    public SchedulingRunnable(int n, Object object, Object object2, Object object3, Object object4) {
        this.id = n;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = object3;
        this.arg4 = object4;
    }

    @Override
    public final void run() {
        Object first = this.arg1;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        switch (this.id) {
            case 0: {
                String gcmScheduler = Schedulers.GCM_SCHEDULER;
                List list = (List) first;
                // Every scheduler drops the work spec id first, then Schedulers.schedule is given
                // the same scheduler list.
                for (Scheduler scheduler : (List<Scheduler>) list) {
                    scheduler.cancel(((WorkGenerationalId) second).getWorkSpecId());
                }
                Schedulers.schedule((Configuration) third, (WorkDatabase) fourth, list);
                return;
            }
            case 1: {
                // The argument order here matches the id 1 constructor, which stores the list in
                // arg1.
                UserMetadata.c((UserMetadata) second, (String) third, (Map) fourth, (List) first);
                return;
            }
            default: {
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback callback = (TransportScheduleCallback) third;
                EventInternal event = (EventInternal) fourth;
                Logger logger = DefaultScheduler.LOGGER;
                DefaultScheduler scheduler = (DefaultScheduler) first;
                Logger log = DefaultScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    // An unregistered backend name is not thrown. It is passed to the callback as
                    // an IllegalArgumentException.
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                        log.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        EventInternal decorated = backend.decorate(event);
                        // The decorated event, not the original, is what gets persisted.
                        scheduler.guard.runCriticalSection(new CriticalSectionCall(scheduler, transportContext, decorated, 12));
                        // A null argument tells the callback that scheduling succeeded.
                        callback.onSchedule(null);
                    }
                }
                catch (Exception exception) {
                    // Failures from the lookup, decoration or critical section all reach the
                    // callback as the exception itself.
                    log.warning("Error scheduling event " + exception.getMessage());
                    callback.onSchedule(exception);
                }
                return;
            }
        }
    }

    /**
     * Shortcut for id 1. The list goes into arg1 so that run() passes it as the last argument to
     * UserMetadata.c.
     */
    public SchedulingRunnable(UserMetadata metadata, String name, Map data, List list) {
        this.id = 1;
        this.arg2 = metadata;
        this.arg3 = name;
        this.arg4 = data;
        this.arg1 = list;
    }
}
