/*
 * Applies each animation frame's zoom as a ratio to the previous frame's animated value, which is
 * kept in the shared previousScale ref.
 */
package app.bridge

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.TransformScope
import kotlin.jvm.internal.Ref

/**
 * Applies the zoom change between consecutive animation frames.
 */
class ZoomAnimationCallback(
    private val previousScale: Ref.FloatRef,
    private val scope: TransformScope,
) : Function1<AnimationScope<*, *>, Unit> {

    override fun invoke(
        p1: AnimationScope<*, *>,
    ) {
        // Example: previous 2f and value 3f give a factor of 1.5f. A previous value of 0f yields
        // 1f, which avoids dividing by zero on the first frame.
        val scaleFactor =
                if (previousScale.element == 0f) 1f else (p1.value as Number).toFloat() / previousScale.element
            scope.applyZoom(scaleFactor)
            previousScale.element = (p1.value as Number).toFloat()
    }
}
