package app.channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Skips elements while [predicate] holds, then forwards the first failing element and all that follow. */
class TakeWhileChannelProducer<T>(
    private val channel: ReceiveChannel<T>,
    private val predicate: suspend (T) -> Boolean
) {
    suspend fun run(scope: ProducerScope<T>) {
        for (item in channel) {
            if (!predicate(item)) {
                // The loop already consumed the first failing item, so it must be sent here.
                scope.send(item)
                break
            }
        }

        // Continues on the same channel after the break. If it closed while skipping, nothing
        // follows.
        for (item in channel) scope.send(item)
    }
}
