/*
 * Turns one integer kind and two untyped slots into a callable, so a single class can stand in for
 * many small UI callbacks. Each kind reads receiver and payload as the pair of types that branch
 * needs, then runs its action. The actions include handing a bookmark or product to a callback,
 * switching the premium sheet flags, navigating to a content screen or a tab, writing and reading
 * Compose state, checking scroll position, sharing text and mapping serial element names.
 * BookmarkItem builds a kind 0 instance for its delete button.
 */
package unnamed

import com.soldezo.MainActivity
import com.soldezo.MainActivityModel
import com.soldezo.Screen
import com.soldezo.data.Bookmark
import com.soldezo.data.Content
import com.soldezo.data.Part
import com.soldezo.data.Sections
import com.soldezo.helper.ShareHelper
import lambdas.TabNavOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import com.android.billingclient.api.ProductDetails
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNamingStrategy

// Runs one of several captured actions, chosen by [kind].
class ActionCallback(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : () -> Any? {

    /**
     * Kind fixes the types of receiver and payload, and each branch casts to them without
     * checking, so a mismatch throws ClassCastException. Action branches return Unit and kind 8
     * returns a Boolean.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (receiver as (Bookmark) -> Unit).invoke(payload as Bookmark)
            3 -> {
                (receiver as MainActivity).premiumSheetState.value = false
                (payload as MainActivityModel).setShowPremiumBottomSheet(true)
                Unit
            }
            // Builds the content route from one snapshot-state triple, read four times. The
            // section title goes through toString, so a null triple or title becomes the text
            // "null" instead of failing. Each of the three ids uses !!, so a null triple or id
            // throws NullPointerException. The last route argument is always an empty string.
            4 -> (receiver as NavHostController).navigate(
                Screen.Content(
                    (payload as State<Triple<Sections, Part, Content>?>).value?.first?.title.toString(),
                    (payload as State<Triple<Sections, Part, Content>?>).value?.first?.id!!,
                    (payload as State<Triple<Sections, Part, Content>?>).value?.second?.id!!,
                    (payload as State<Triple<Sections, Part, Content>?>).value?.third?.id!!,
                    "",
                ),
            )
            5 -> {
                val navController = receiver as NavController
                // The screen is navigated to with TabNavOptions built from the same controller and
                // the value 4, and navigate's Unit is returned.
                navController.navigate(payload as Screen, TabNavOptions(navController, 4))
            }
            6 -> {
                (payload as MutableState<String>).value = receiver as String
                Unit
            }
            7 -> (receiver as (ProductDetails) -> Unit).invoke(payload as ProductDetails)
            8 -> {
                val listState = receiver as LazyListState
                val messages = payload as State<List<*>>
                // Answers whether the list is scrolled short of its last message. With 10 messages
                // lastIndex is 9, so a last visible index of 6 gives 6 < 9, true, and an index of
                // 9 gives false. With nothing visible the index falls back to 0, which gives true
                // for two or more messages.
                if (messages.value.isNotEmpty()) {
                    (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) < messages.value.lastIndex
                } else {
                    false
                }
            }
            // The flag is cleared before the callback runs, so the callback already sees it as
            // false.
            9 -> {
                (payload as MutableState<Boolean>).value = false
                (receiver as () -> Unit).invoke()
            }
            10 -> {
                val content = receiver as Content
                // The payload is used as the Context, and the shared text is the title and the
                // body separated by a blank line.
                ShareHelper.shareTextWithAppLink(
                    payload as Context,
                    "${content.title}\n\n${content.content}",
                )
            }
            11 -> {
                // Only the text is passed on, and selection and composition are dropped.
                val textFieldValue = (payload as MutableState<TextFieldValue>).value.text
                (receiver as (String) -> Unit).invoke(textFieldValue)
            }
            // The id is passed as it is, so a null id reaches the callback as null.
            12 -> (receiver as (Int?) -> Unit).invoke((payload as Content).id)
            else -> {
                // Every other kind lands here. The array holds one strategy-mapped
                // name per element, in index order.
                val jsonNamingStrategy = payload as JsonNamingStrategy
                val descriptor = receiver as SerialDescriptor
                // A descriptor with no elements yields an empty array.
                Array(descriptor.elementsCount) { index ->
                    jsonNamingStrategy.serialNameForJson(
                        descriptor,
                        index,
                        descriptor.getElementName(index),
                    )
                }
            }
        }
    }
}
