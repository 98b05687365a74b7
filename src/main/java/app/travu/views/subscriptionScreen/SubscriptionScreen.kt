/*
 * Lays out the premium sheet as one scrolling column: a title, four benefit rows from string
 * resources, an optional spinner, one ProductCard for each product and the billing notice. Only a
 * tap on a card raises a callback, which calls onPurchase with that card's product.
 */
package app.travu.views.subscriptionScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails
import com.soldezo.R

/**
 * The premium sheet: the benefits, the products billing offers, and the billing notice. The sheet
 * closes by its own dismissal, so onBack and onOther have no control here.
 */
@Composable
fun SubscriptionScreen(
    products: List<ProductDetails>,
    onBack: () -> Unit,
    onOther: () -> Unit,
    onPurchase: (ProductDetails) -> Unit,
    isLoading: Boolean
) {
    // verticalScroll lets the column grow past the sheet's height when many products are listed,
    // and rememberScrollState keeps the position across recompositions.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 8.dp)
    ) {
        Text(stringResource(R.string.sub_screen_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(8.dp))
        // The benefit order is fixed by this list. Adding a benefit means adding its string
        // resource here.
        listOf(R.string.sub_body_one, R.string.sub_body_two, R.string.sub_body_three, R.string.sub_body_four)
            .forEach { SmallItem(stringResource(it)) }
        Spacer(Modifier.height(16.dp))
        // The spinner does not replace the list: while isLoading is true, any products already
        // passed are still drawn below it.
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        // Each card's lambda captures its own product, so with two products a tap on the second
        // card purchases the second.
        products.forEach { product -> ProductCard(product) { onPurchase(product) } }
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.subscribe_billing_notice), style = MaterialTheme.typography.bodySmall)
    }
}
