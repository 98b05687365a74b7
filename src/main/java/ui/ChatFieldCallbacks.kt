/*
 * Wraps one MutableState in a function-typed callback, so each screen callback can be a
 * StateUpdateCallback instance; the kind fixed at construction decides how the argument is cast
 * and what gets stored.
 */
package ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

// Shared callback that writes its argument into a state; kind selects which screen callback it is.
class StateUpdateCallback(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Each branch casts its argument without checking, so a value of the wrong type for
            // this kind throws ClassCastException.
            0 -> state.value = value as String
            1 -> {
                // Only kind 1 returns something other than Unit: the disposable result, which
                // resets the state to false when the effect leaves composition.
                return (value as DisposableEffectScope).onDispose {
                    state.value = false
                }
            }
            2 -> state.value = value as String
            3 -> state.value = value as TextLayoutResult
            // The tap offset is not used
            4 -> state.value = true
            5 -> state.value = value as String
            6 -> state.value = value as TextFieldValue
            else -> {
                // Every kind outside 0 to 6 lands here.
                val coordinates = value as LayoutCoordinates
                state.value = coordinates.size.height.dp
            }
        }
        return Unit
    }
}
