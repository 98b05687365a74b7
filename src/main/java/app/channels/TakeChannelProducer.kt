/*
 * Drops the first count elements of the channel and sends every later one to the producer scope,
 * reading until the source closes.
 */
package app.channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Skips the first [count] elements, then forwards the rest. */
class TakeChannelProducer<T>(
    private val channel: ReceiveChannel<T>,
    private val count: Int
) {
    suspend fun run(scope: ProducerScope<T>) {
        var remaining = count

        require(remaining >= 0) { "Requested element count $remaining is less than zero." }

        if (remaining > 0)
            // With count 2, the second received element brings remaining to 0 and ends skipping.
            for (item in channel) if (--remaining == 0) break

        for (item in channel) scope.send(item)
    }
}
