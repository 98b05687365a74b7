package app.work;

import app.task.ObserverTask;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Observer that hands each changed value to an {@link ObserverTask}
 * executed on the background {@link TaskExecutor} thread.
 *
 * <p>It holds a source object, a mapping
 * {@link androidx.arch.core.util.Function}, the target
 * {@link MediatorLiveData} and a last value slot for use by that task.</p>
 */
public final class LiveDataForwarder implements Observer {
    public final TaskExecutor executor;

    public final Object source;

    public final Function mapper;

    public final MediatorLiveData output;

    /**
     * Starts null; nothing here writes it.
     */
    public Object lastValue;

    public LiveDataForwarder(TaskExecutor executor, Object source, Function mapper, MediatorLiveData output) {
        this.executor = executor;
        this.source = source;
        this.mapper = mapper;
        this.output = output;
        this.lastValue = null;
    }

    @Override
    public final void onChanged(Object object) {
        // The task gets this forwarder and the new value, so it can reach mapper, output and
        // lastValue.
        ObserverTask task = new ObserverTask(10, this, object);
        // Moves the work off the calling thread onto the executor's task thread.
        executor.executeOnTaskThread(task);
    }
}
