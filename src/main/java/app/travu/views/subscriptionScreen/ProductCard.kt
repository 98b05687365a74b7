/*
 * Shows one billing product as a tappable card with its name above a single price string.
 */
package app.travu.views.subscriptionScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails

/** A product Play offers, with its first price; a tap buys it. */
@Composable
fun ProductCard(product: ProductDetails, onClick: () -> Unit) {
    // Uses the first pricing phase of the first subscription offer, whatever that phase is. A
    // product with no subscription offers falls back to its one-time price. With neither, the
    // string is empty.
    val price = product.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        ?: product.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
    // The whole card is the tap target, and the vertical padding spaces cards that are stacked one
    // under another.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(product.name, style = MaterialTheme.typography.titleMedium)
            Text(price, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
