/*
 * Single-argument callback that forwards its argument to one MainActivityModel call chosen by
 * callbackType: 0 updates available products from a List<ProductDetails>, 1 deletes a Note, any
 * other value removes a Bookmark. An argument of the wrong type throws ClassCastException.
 */
package app.lambdas

import com.android.billingclient.api.ProductDetails
import com.soldezo.MainActivityModel
import com.soldezo.data.Bookmark
import com.soldezo.data.Note

class ModelActionHandler(
    private val model: MainActivityModel,
    private val callbackType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (callbackType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val products = p1 as List<ProductDetails>
                model.updateAvailableProducts(products)
            }
            1 -> {
                val note = p1 as Note
                model.deleteNote(note)
            }
            else -> {
                val bookmark = p1 as Bookmark
                model.removeBookmark(bookmark)
            }
        }
    }
}
