package app.chat.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Applies [state] to the layer: [kind] 0 scales it, any other value sets its alpha. */
public class GraphicsLayerLambda(
    public val state: State<Float>,
    public val kind: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                // Both axes take the same value, so scaling stays uniform; a value of 0 shrinks
                // the layer to nothing.
                scope.scaleX = state.value
                scope.scaleY = state.value
            }
            else -> scope.alpha = state.value
        }
    }
}
