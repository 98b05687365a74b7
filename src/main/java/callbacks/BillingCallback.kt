/*
 * A one-argument function that passes its argument, null included, straight to onPurchase.
 */
package callbacks

/** Hands the chosen product on to the purchase callback. */
class BillingCallback(kind: Int, private val onPurchase: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(product: Any?) {
        onPurchase(product)
    }
}
