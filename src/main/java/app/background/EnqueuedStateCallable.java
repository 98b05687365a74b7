/*
 * Two WorkManager checks on one WorkerWrapper, chosen by id. Id 0 decides whether to skip running:
 * it returns TRUE when the spec is not ENQUEUED, or when periodic or backed-off work is not yet
 * due. For example, a next run time of 10000 against a clock of 9000 gives TRUE. Any other id
 * moves an ENQUEUED spec to RUNNING, counts the attempt, resets the stop reason and returns
 * whether that transition happened.
 */
package app.background;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.concurrent.Callable;

public final class EnqueuedStateCallable
implements Callable {
    public final int id;
    public final WorkerWrapper wrapper;

    public EnqueuedStateCallable(WorkerWrapper workerWrapper, int n) {
        this.id = n;
        this.wrapper = workerWrapper;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0: {
                WorkerWrapper workerWrapper = this.wrapper;
                WorkSpec workSpec = workerWrapper.workSpec;
                Boolean result;
                if (workSpec.state != WorkInfo.State.ENQUEUED) {
                    String string = WorkerWrapperKt.TAG;
                    Logger.get().debug(string, workSpec.workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    result = Boolean.TRUE;
                } else if (!workSpec.isPeriodic() && !workSpec.isBackedOff() || workerWrapper.clock.currentTimeMillis() >= workSpec.calculateNextRunTime()) {
                    result = Boolean.FALSE;
                } else {
                    Logger.get().debug(WorkerWrapperKt.TAG, "Delaying execution for " + workSpec.workerClassName + " because it is being executed before schedule.");
                    result = Boolean.TRUE;
                }
                return result;
            }
            default: {
                WorkerWrapper workerWrapper = this.wrapper;
                WorkSpecDao workSpecDao = workerWrapper.workSpecDao;
                String workSpecId = workerWrapper.workSpecId;
                boolean started;
                // State is read again from the DAO rather than from the in-memory spec, so a state
                // change made elsewhere stops the transition.
                if (workSpecDao.getState(workSpecId) == WorkInfo.State.ENQUEUED) {
                    WorkInfo.State state = WorkInfo.State.RUNNING;
                    WorkSpecDao dao = workerWrapper.workSpecDao;
                    dao.setState(state, workSpecId);
                    dao.incrementWorkSpecRunAttemptCount(workSpecId);
                    // -256 marks the work as not stopped.
                    dao.setStopReason(workSpecId, -256);
                    started = true;
                } else {
                    started = false;
                }
                return started;
            }
        }
    }
}
