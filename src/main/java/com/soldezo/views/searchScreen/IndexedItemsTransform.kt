/*
 * Calls builder with an index and the item there, returning its result.
 */
package com.soldezo.views.searchScreen

internal class IndexedItemsTransform(

    private val builder: Function2<Int, Any?, Any?>,
    private val items : List<Any?>,

    ) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return builder(index, items[index])
    }

}
