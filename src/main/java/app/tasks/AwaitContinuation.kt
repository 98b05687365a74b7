/*
 * Adds a suspending extension that waits for a WorkManager Operation to finish by calling await().
 */
package app.tasks

import androidx.work.Operation
import androidx.work.await

suspend fun Operation.AwaitContinuation() = await()
