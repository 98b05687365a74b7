package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.List;

/**
 * A lightweight {@link Runnable} that cancels WorkManager tasks by
 * name or tag.
 * <p>
 * Depending on the configured {@code mode}, this task will either:
 * <ul>
 *     <li>Cancel all unfinished work associated with a specific work
 *     name (mode 0)</li>
 *     <li>Cancel all unfinished work associated with a specific tag
 *     (any other mode)</li>
 * </ul>
 *
 * This class integrates directly with WorkManager's internal DAO
 * functions and {@link CancelWorkRunnable} utilities.
 */
public final class CancelWorkTask implements Runnable {
    public final int mode;

    public final WorkDatabase database;
    public final String name;
    public final WorkManagerImpl workManager;

    public CancelWorkTask(
            WorkDatabase database,
            String nameOrTag,
            WorkManagerImpl workManager,
            int mode
    ) {
        this.mode = mode;

        this.database = database;
        this.name = nameOrTag;
        this.workManager = workManager;
    }

    @Override
    public final void run() {
        List<String> workSpecIds;
        // Mode 0 treats the string as a work name. Any other mode, negatives included, treats it
        // as a tag.
        switch (mode) {
            case 0: {
                // Only unfinished work is looked up. An empty result cancels nothing and is not an
                // error.
                workSpecIds =
                        database.workSpecDao()
                                .getUnfinishedWorkWithName(name);

                for (String id : workSpecIds) {
                    // Each work spec is cancelled one by one by its id.
                    CancelWorkRunnable.a(workManager, id);
                }
                break;
            }
            default: {
                workSpecIds =
                        database.workSpecDao()
                                .getUnfinishedWorkWithTag(name);

                for (String id : workSpecIds) {
                    CancelWorkRunnable.a(workManager, id);
                }
                break;
            }
        }
    }
}
