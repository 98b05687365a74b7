/*
 * Sets the given Boolean state to true 100 ms after the coroutine starts, unless it is cancelled
 * first.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStateUpdate(
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        delay(100L)
        state.value = true

    }
}
