/*
 * Forwards a Deferred's completion to a future Completer, mapping cancellation, failure or success
 * onto it.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class DeferredCompleterLambda(private val completer: CallbackToFutureAdapter.Completer<Any?>, private val deferred: Deferred<Any?>) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A null cause means the deferred finished normally, so getCompleted is reached only after
        // the deferred has completed.
        if (it != null) if (it is CancellationException) completer.setCancelled()
        else completer.setException(it)
        else completer.set(deferred.getCompleted())
    }
}
