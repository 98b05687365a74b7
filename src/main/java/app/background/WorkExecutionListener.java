/*
 * An ExecutionListener that, each time a work item finishes, passes a SchedulingRunnable with id 0
 * to its executor. That runnable cancels the work spec id in every scheduler and schedules again
 * from the database using the stored configuration.
 */
package app.background;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase database;

    public WorkExecutionListener(Executor executor, List schedulers, Configuration configuration, WorkDatabase database) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        String gcmScheduler = Schedulers.GCM_SCHEDULER;
        // Runs on the executor rather than the caller's thread. The argument order matches
        // SchedulingRunnable case 0: schedulers, id, configuration, database.
        this.executor.execute(new SchedulingRunnable(0, this.schedulers, workGenerationalId, this.configuration, this.database));
    }
}
