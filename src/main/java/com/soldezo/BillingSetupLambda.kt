/*
 * Builds the billing handlers from the model, the activity and the context, and hands all four to
 * the activity's billing setup in one suspending call.
 */
package com.soldezo

import android.content.Context
import app.lambdas.ModelActionHandler
import app.lambdas.PurchaseCallback
import handlers.PremiumStatusHandler

/**
 * Sets up billing for the main activity through [MainActivity.funSetupBilling].
 * *@param mainActivity The main activity of the application
 * *@param mainActivityModel The model for the main activity
 * *@param context The context of the activity
 */
class BillingSetupLambda(
    private val mainActivity: MainActivity,
    private val mainActivityModel: MainActivityModel,
    private val context: Context
) {
    suspend fun run() {
        // The two PurchaseCallback instances take the same three objects in different orders, so
        // each resolves to a different constructor.
        mainActivity.funSetupBilling(
            ModelActionHandler(mainActivityModel, 0),
            PurchaseCallback(mainActivityModel, mainActivity, context),
            PurchaseCallback(context, mainActivity, mainActivityModel),
            PremiumStatusHandler(3, mainActivityModel, mainActivity)
        )
    }

}
