/*
 * Maps an index to transform applied to the item at that position of items.
 */
package com.soldezo.views.searchScreen

internal class ItemsLazyTransform(

    private val transform: Function1<Any?, Any?>,
    private val items : List<Any?>,

    ) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }

}
