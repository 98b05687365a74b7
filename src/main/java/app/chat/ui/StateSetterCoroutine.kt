/*
 * A suspend function object that sets state to true when invoked and ignores its scope argument.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

public class StateSetterCoroutine(
    public val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run {
        state.value = true
    }
}
