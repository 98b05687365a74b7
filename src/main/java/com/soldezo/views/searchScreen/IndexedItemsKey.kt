/*
 * Yields null per index after reading items[index], which throws on out-of-range indices.
 */
package com.soldezo.views.searchScreen

internal class IndexedItemsKey(

    private val items : List<Any?>,

    ) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
