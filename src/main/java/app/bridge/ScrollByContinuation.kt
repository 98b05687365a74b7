package app.bridge

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset

/**
 * Scrolls the node's scrolling logic by the given delta.
 */
class ScrollByContinuation(
    private val node: ScrollableNode,
    private val deltaX: Float,
    private val deltaY: Float,
) {

    suspend fun invokeSuspend() {
        // Both axes go into one Offset, so they scroll in a single semantics call.
        node.J.semanticsScrollBy(Offset(deltaX, deltaY))
    }
}
