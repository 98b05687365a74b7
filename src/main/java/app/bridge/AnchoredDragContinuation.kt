package app.bridge

import androidx.compose.foundation.gestures.AnchoredDraggableState

/**
 * Resumes an anchored drag on [state].
 */
class AnchoredDragContinuation(
    private val state: AnchoredDraggableState<*>,
) {

    suspend fun invokeSuspend(
        `$result`: Any?,
    ): Any? = state.anchoredDrag(null, null, null)
}
