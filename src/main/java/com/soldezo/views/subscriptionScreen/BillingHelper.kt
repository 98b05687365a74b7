/*
 * Wraps a Play Billing client for two subscription products and reports results only through the
 * constructor's callbacks. Construction builds the client with this object as its purchase
 * listener and starts connecting. After a successful setup it loads product details into
 * onProductsLoaded and reports premium status from existing purchases; after a failed setup it
 * reports false. launchPurchaseFlow opens Play's purchase sheet for a product obtained from
 * onProductsLoaded. Play then answers through onPurchasesUpdated, which acknowledges new purchases
 * and passes each one on.
 */
package com.soldezo.views.subscriptionScreen

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing for the premium subscription: offers its products, buys one, and reports whether
 * an active purchase makes the user premium.
 */
class BillingHelper(
    private val activity: Activity,
    context: Context,
    private val onProductsLoaded: (List<ProductDetails>) -> Unit,
    private val onPurchaseSuccess: (Purchase) -> Unit,
    private val onPurchaseFailed: (BillingResult) -> Unit,
    private val onPremiumStatusChanged: (Boolean) -> Unit
) : PurchasesUpdatedListener {

    /**
     * This must stay above the init block, which uses it, because Kotlin runs property
     * initializers and init blocks in declaration order. setListener(this) routes purchase results
     * to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Both queries need a connected client, so they run only here, after a successful
                // setup.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProducts()
                    queryPurchases()
                } else {
                    // No billing service: nothing is owned, so the user is not premium.
                    onPremiumStatusChanged(false)
                }
            }

            // A lost connection is not followed by a reconnect here. Once the client stops being
            // ready, queryPurchases returns without reporting anything.
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProducts() {
        // Each id in PRODUCT_IDS becomes one SUBS entry, so both plans come back from one request.
        val products = PRODUCT_IDS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // On a non-OK response onProductsLoaded is never called, so the caller receives no list.
        billingClient.queryProductDetailsAsync(params) { result, productDetails ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) onProductsLoaded(productDetails)
        }
    }

    /** Asks Play for the user's subscriptions; any purchased one makes the user premium. */
    fun queryPurchases() {
        // When the client is not ready, this call reports no premium status at all.
        if (!billingClient.isReady) return
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only PURCHASED counts, so a list holding just a pending purchase, or an empty
                // list, gives false.
                onPremiumStatusChanged(purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            }
        }
    }

    fun launchPurchaseFlow(productDetails: ProductDetails) {
        // Uses the first offer's token. A product with no offer details gets no token set.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply { if (offerToken != null) setOfferToken(offerToken) }
            .build()
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        // A non-OK result here means the sheet did not open. Once the sheet opens, results arrive
        // through onPurchasesUpdated instead.
        val result = billingClient.launchBillingFlow(activity, flowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) onPurchaseFailed(result)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any non-OK code, including the user cancelling, goes to onPurchaseFailed. So does an OK
        // result with a null list.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Pending purchases get no callback. Each purchased one is acknowledged if needed and
            // then reported.
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // The acknowledge result is ignored, and onPurchaseSuccess runs without
                    // waiting for it.
                    billingClient.acknowledgePurchase(params) {}
                }
                onPurchaseSuccess(purchase)
            }
        } else {
            onPurchaseFailed(billingResult)
        }
    }

    companion object {
        /**
         * The subscription ids that queryProducts asks Play about.
         */
        val PRODUCT_IDS = listOf("premium_monthly", "premium_yearly")
    }
}
