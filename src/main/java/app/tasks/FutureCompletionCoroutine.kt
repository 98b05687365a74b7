/*
 * Runs a suspending block in the given scope and passes its outcome to a CallbackToFutureAdapter
 * completer: a value, a cancellation, or any other throwable as a failure.
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

suspend fun <T> FutureCompletionCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T,
    completer: CallbackToFutureAdapter.Completer<T>
) {
    try {
        val result: T = block(scope)
        completer.set(result)
    } catch (e: CancellationException) {
        completer.setCancelled()
    } catch (e: Throwable) {
        completer.setException(e)
    }
}
