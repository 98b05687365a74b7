/*
 * A three-argument composable body that picks its content by callbackType: 0 draws the bottom
 * navigation bar for the NavHostController held in arg, and any other value draws a Show More or
 * Show Less label chosen from the Boolean state in arg. The first invoke argument is ignored.
 */
package app.lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import com.soldezo.composables.BottomNavigationBar

// Composable lambdas are ComposableLambdas, which take the composer and changed flags as their
// last two arguments, so invoke can call them.
private val bottomBar: @Composable (NavHostController) -> Unit = { BottomNavigationBar(it) }
/**
 * Shared label content drawn in the theme's primary colour with the bodyMedium style.
 */
private val showMoreLabel: @Composable (String) -> Unit =
    { Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium) }

class BottomBarOrShowMoreLabel(
    private val arg: Any,
    private val callbackType: Int
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p2 is the Composer and p3 the changed-bit flags. Other argument types throw on cast.
        val composer = p2 as Composer
        // Read as a Number, so any boxed integer type is accepted.
        val changed = (p3 as Number).toInt()
        // arg is cast only inside the chosen branch, so an arg of the other branch's type throws
        // ClassCastException when that branch runs.
        when (callbackType) {
            0 -> {
                // Bottom navigation bar shown inside AnimatedVisibility
                if (isTraceInProgress()) {
                    // The trace key and label identify this body in trace output; traceEventEnd
                    // below closes it under the same check.
                    traceEventStart(
                        -2072053830, changed, -1,
                        "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous> (MainActivity.kt:351)"
                    )
                }
                // Type 0 never skips, so the bar is recomposed whenever this lambda is invoked.
                (bottomBar as ComposableLambda).invoke(arg as NavHostController, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Label of the expand/collapse TextButton
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // Skipping needs bit 0x10 set and bit 0x1 clear: changed 0x12 gives 0x10 and
                    // may skip, while 0x11 or 0x02 always redraw the label.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            5418720, changed, -1,
                            "com.soldezo.views.homeScreen.HadithHomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HadithHomeScreen.kt:115)"
                        )
                    }
                    // Reading the state's value during composition makes the label recompose when
                    // the state toggles.
                    val label = if ((arg as MutableState<Boolean>).value) "Show Less" else "Show More"
                    (showMoreLabel as ComposableLambda).invoke(label, composer, 0)
                    // Must pair with traceEventStart above; both are guarded by the same check.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
