/*
 * Maps an index to transform(items[index]); an index outside items throws.
 */
package com.soldezo.views.searchScreen

internal class ItemsLazyTransformAlt(

    private val transform: Function1<Any?, Any?>,
    private val items : List<Any?>,

    ) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }

}
