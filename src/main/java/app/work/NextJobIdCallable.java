package app.work;

import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} responsible for generating the next JobScheduler
 * ID within a defined range {@code [minId, maxId]}.
 *
 * <p>This class uses an {@link IdGenerator} backed by a persistent
 * preference store to retrieve the next ID. If the generated ID
 * falls outside the allowed range, {@code minId} is returned and
 * the stored counter is set to {@code minId + 1}.</p>
 *
 * @see IdGenerator
 */
public final class NextJobIdCallable implements Callable {
    public final IdGenerator idGenerator;

    public final int minId;

    public final int maxId;

    public NextJobIdCallable(IdGenerator idGenerator, int minId, int maxId) {
        this.idGenerator = idGenerator;
        this.minId = minId;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        IdGenerator generator = idGenerator;
        int nextId = IdGeneratorKt._access$nextId(generator.a, "next_job_scheduler_id");
        int id;
        int resetValue;
        int maxId = this.maxId;
        int minId = this.minId;
        // The range is inclusive at both ends. Example: minId 1000, maxId 1999, nextId 2000
        // returns 1000 and stores 1001. nextId 1999 is returned as is.
        if (!(minId > nextId || nextId > maxId)) {
            id = nextId;
        } else {
            // Stores minId + 1 because minId itself is handed out by this call.
            resetValue = minId + 1;
            IdGeneratorKt._access$updatePreference(generator.a, "next_job_scheduler_id", resetValue);
            id = minId;
        }
        return Integer.valueOf(id);
    }
}
