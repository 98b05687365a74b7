/*
 * Passes billing's premium flag, together with the activity, to the main activity's model. The
 * value arrives as Any? and is cast to Boolean, so a null or non-Boolean value throws.
 */
package handlers

import com.soldezo.MainActivity
import com.soldezo.MainActivityModel

/** Billing's premium status: whether an active purchase makes the user premium. */
class PremiumStatusHandler(
    kind: Int,
    private val model: MainActivityModel,
    private val activity: MainActivity
) : (Any?) -> Unit {
    override fun invoke(isPremium: Any?) {
        model.updateUserHasPremium(isPremium as Boolean, activity)
    }
}
