/*
 * Draws a Material button with a crown icon, an 8 dp gap and the premium call-to-action text; the
 * click and enabled flag pass straight to Button.
 */
package app.travu.views.subscriptionScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldezo.R

/** Opens the premium sheet; shown to free users only. */
@Composable
fun PremiumButton(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // button's content colour. The null description leaves the text beside it as the only
        // label.
        Icon(painterResource(R.drawable.ic_crown), contentDescription = null, Modifier.size(18.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.premium_button_cta))
    }
}
