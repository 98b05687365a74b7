/*
 * Builds the main activity UI in a centered Box. It passes the activity's view model and a
 * remembered purchase callback to MyApp, then watches the user tier to decide whether to show the
 * button overlay.
 */
package app.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.travu.views.subscriptionScreen.PremiumButton

import com.soldezo.MainActivity
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager
import com.soldezo.views.subscriptionScreen.UserTier

// Content set by MainActivity.onCreate: the app, with a premium button for free users
internal class ActivityContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center,) {
            val viewModel = activity.viewModel
            // Keyed on activity, so one handler instance survives recompositions and MyApp isn't
            // handed a new callback each time.
            val onSelect = remember(activity) {
                app.callbacks.PurchaseProductAction(activity, 3)
            }
            activity.MyApp(viewModel, onSelect)
            // collectAsState subscribes to the tier flow, so a tier change recomposes this block
            // and adds or removes the button.
            val userTier = SubscriptionFeatureManager.getInstance().getUserTier().collectAsState().value
            if (userTier == UserTier.Free) {
                // Declared after MyApp in the same Box, so it draws on top of the app content,
                // lifted 90 dp from the bottom edge.
                PremiumButton(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 90.dp),
                    enabled = true,
                    onClick = remember(activity) {
                        // Remembered per activity, like onSelect, so the button keeps one click
                        // handler across recompositions.
                        ConstantAction(activity, 3)
                    },
                )
            }
        }
    }
}
