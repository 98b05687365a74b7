package unnamed

import androidx.navigation.NavHostController
import com.soldezo.data.Bookmark
import com.soldezo.data.Note
import com.soldezo.views.homeScreen.HomeScreenListItem
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/** Two-argument lambdas; [variant] selects which one runs. */
class SwitchFunction2(val variant: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Variants 1, 5, 8, 10 and 11 only check the argument types and return Unit; 6 and 7 pair
        // the two arguments.
        when (variant) {
            0 -> {
                // Bookmark list key
                first as Int
                val bookmark = second as Bookmark
                // Rows keep their identity across reorders; ids must be unique within the list,
                // since duplicate lazy list keys are rejected.
                return bookmark.id
            }
            1 -> {
                first as Bookmark
                second as String
                return Unit
            }
            2 -> {
                return (second as NavHostController).saveState()
            }
            3 -> {
                // Joins context elements for toString()
                val acc = first as String
                val element = second as CoroutineContext.Element
                // No separator before the first element: "" and A give "A", then "A" and B give
                // "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            4 -> {
                // Adds an element to a context, keeping the interceptor last
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Drops any element with the same key, so the new element replaces it.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // Nothing else left: the element alone is the result.
                if (removed !== empty) {
                    val key = ContinuationInterceptor.Key
                    val interceptor = removed[key]
                    if (interceptor == null) {
                        result = CombinedContext(removed, element)
                    } else {
                        // The interceptor is taken out and re-added outermost. For example, [A, I]
                        // plus B gives ((A, B), I).
                        val left = removed.minusKey(key)
                        result = if (left === empty) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                return result
            }
            5 -> {
                first as String
                second as String
                return Unit
            }
            6 -> return first to second
            7 -> return first to second
            8 -> {
                first as String
                second as String
                return Unit
            }
            9 -> {
                // Home screen list key: the item's index
                val index = first as Int
                second as HomeScreenListItem
                // Index keys shift when items are inserted or removed above a row.
                return index
            }
            10 -> {
                first as Note
                second as String
                return Unit
            }
            11 -> {
                first as Note
                second as String
                return Unit
            }
            12 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // Null when clazz has no parametrized serializer for these arguments.
                return clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
            }
            else -> {
                // Same as 12, but returns the nullable serializer
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                val serializer = clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
                // A null serializer stays null.
                return serializer?.nullable
            }
        }
    }
}
