/*
 * A no-argument action on the activity: kind 3 goes through the view model, and every other kind
 * sets premiumSheetState to false.
 */
package app.lambdas

import com.soldezo.MainActivity

/** 1 and 2 close the chat sheet; 3 (the premium button) opens the premium sheet. */
class ConstantAction(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> activity.viewModel.setShowPremiumBottomSheet(true)
            else -> activity.premiumSheetState.value = false
        }
    }
}
