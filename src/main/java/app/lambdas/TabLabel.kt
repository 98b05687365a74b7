/*
 * Shows the screen's name as text, or empty text when the name is null.
 */
package app.lambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.soldezo.Screen

/** A tab's label. */
@Composable
fun TabLabel(screen: Screen) {
    Text(screen.name.orEmpty())
}
