/*
 * Sends each channel element to the producer scope unless its transformed key was already seen,
 * reading until the source channel closes.
 */
package app.channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Forwards each element whose key has not been seen before. */
class DistinctChannelProducer<T>(
    private val channel: ReceiveChannel<T>,
    private val transform: suspend (T) -> Any?
) {
    suspend fun run(scope: ProducerScope<T>) {
        // Keys are held for the whole run, so memory grows with each distinct key.
        val observed = HashSet<Any?>()

        for (item in channel) {
            val key = transform(item)
            if (!observed.contains(key)) {
                scope.send(item)
                observed.add(key)
            }
        }
    }
}
