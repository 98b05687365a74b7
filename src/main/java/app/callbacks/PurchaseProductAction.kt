/*
 * Starts the billing purchase flow for the chosen product through the activity's billing helper;
 * while that helper is null, the safe call does nothing.
 */
package app.callbacks

import com.android.billingclient.api.ProductDetails
import com.soldezo.MainActivity

/** Premium sheet's subscribe action: buys the chosen product through the activity's billing. */
class PurchaseProductAction(private val activity: MainActivity, kind: Int) : (ProductDetails) -> Unit {
    override fun invoke(productDetails: ProductDetails) {
        activity.billingHelper?.launchPurchaseFlow(productDetails)
    }
}
