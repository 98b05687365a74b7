/*
 * Forwards every profiling result from the system ProfilingManager into this producer, keeping the
 * sender registered until the channel closes.
 */
package app.callbacks

import android.content.Context
import android.os.ProfilingManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.profilingResultsProducer(context: Context) {
    val resultSender = ProfilingResultSender(this)
    val profilingManager = context.getSystemService(ProfilingManager::class.java)

    profilingManager.registerForAllProfilingResults(ResultExecutor(0), resultSender)

    awaitClose {
        profilingManager.unregisterForAllProfilingResults(resultSender)
    }
}
