/*
 * Sets the model's premium-sheet flag from kind on each invoke.
 */
package app.lambdas

import com.soldezo.MainActivityModel

/** 0 closes the premium sheet; the other kinds (upgrade from Chat, Sections, Preamble, Content) open it. */
class ModelActionCallback(
    private val model: MainActivityModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // kind 0 gives false; any other value, negative included, gives true.
        model.setShowPremiumBottomSheet(kind != 0)
    }
}
