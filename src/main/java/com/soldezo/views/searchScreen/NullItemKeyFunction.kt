/*
 * Key function that ignores its argument and always returns null.
 */
package com.soldezo.views.searchScreen

object NullItemKeyFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
