/*
 * Handles billing callbacks in one of two modes fixed by the constructor used, since both
 * constructors take the same three types in different orders. In mode 0 a Purchase is handed to
 * PurchaseSuccessLambda on a new main-thread coroutine. In mode 1 a BillingResult's response code
 * picks a toast, and ITEM_ALREADY_OWNED also calls setShowPremiumBottomSheet(false) and
 * updateUserHasPremium(true, activity).
 */
package app.lambdas

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.soldezo.MainActivity
import com.soldezo.MainActivityModel
import com.soldezo.PurchaseSuccessLambda
import com.soldezo.R
import com.soldezo.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Bridges the Google Play billing client with UI side effects. */
class PurchaseCallback : (Any?) -> Unit {
    // 0: handles a completed purchase, otherwise: handles a billing result
    private val callbackType: Int
    private val context: Context
    private val activity: MainActivity
    private val model: MainActivityModel

    /**
     * The order (model, activity, context) selects mode 0; passing (context, activity, model)
     * instead selects mode 1, so callers must use the order of the mode they want.
     */
    constructor(
        model: MainActivityModel,
        activity: MainActivity,
        context: Context
    ) {
        this.callbackType = 0
        this.model = model
        this.activity = activity
        this.context = context
    }

    constructor(
        context: Context,
        activity: MainActivity,
        model: MainActivityModel
    ) {
        this.callbackType = 1
        this.context = context
        this.activity = activity
        this.model = model
    }

    override fun invoke(value: Any?) {
        when (callbackType) {
            0 -> {
                // The scope is not stored, so this class cannot cancel the launched work; value
                // must be a Purchase, and a wrong type throws inside the coroutine, not in the
                // caller.
                CoroutineScope(Dispatchers.Main).launch { PurchaseSuccessLambda(value as Purchase, model, activity, context).run() }
            }
            else -> {
                val responseCode = (value as BillingResult).responseCode
                // USER_CANCELED shows the cancel message, ITEM_ALREADY_OWNED is handled like a
                // success, and any other code shows the failure toast.
                if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                    if (responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        showToast(context, activity.getString(R.string.purchase_failed))
                    } else {
                        // Premium state is updated before the toast, so the sheet closes whether
                        // or not the toast appears.
                        model.setShowPremiumBottomSheet(false)
                        model.updateUserHasPremium(true, activity)
                        showToast(context, activity.getString(R.string.purchase_user_already_have))
                    }
                } else {
                    showToast(context, activity.getString(R.string.purchase_user_cancel))
                }
            }
        }
    }
}
