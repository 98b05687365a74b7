/*
 * Applies a finished purchase: updates the user's tier from its state, hides the premium sheet,
 * re-queries purchases and shows a success toast.
 */
package com.soldezo

import android.content.Context
import com.android.billingclient.api.Purchase

/**
 * Lambda function to handle successful purchase of a product.
 * @param purchase the purchase object
 * @param mainActivityModel the model for the main activity
 * @param context the context of the activity
 */
class PurchaseSuccessLambda(
    private val purchase: Purchase,
    private val mainActivityModel: MainActivityModel,
    private val mainActivity: MainActivity,
    private val context: Context
) {
    suspend fun run() {
        // Only the PURCHASED state counts as premium; any other state takes the Free path, which
        // also starts native ad loading.
        mainActivityModel.updateUserHasPremium(purchase.purchaseState == Purchase.PurchaseState.PURCHASED, mainActivity)
        mainActivityModel.setShowPremiumBottomSheet(false)
        // Skipped when the activity has no billing helper.
        mainActivity.billingHelper?.queryPurchases()
        // The toast is shown whatever the purchase state was.
        showToast(
            context,
            mainActivity.getString(R.string.purchase_success)
        )
    }

}
