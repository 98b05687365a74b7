/*
 * An immutable pair of a MutatePriority and the coroutine Job running under it.
 */
package app.notify;

import androidx.compose.foundation.MutatePriority;

import kotlinx.coroutines.Job;

public final class MutationEntry {
    public final Job job;
    public final MutatePriority mutatePriority;

    public MutationEntry(MutatePriority mutatePriority, Job job) {
        this.mutatePriority = mutatePriority;
        this.job = job;
    }
}
