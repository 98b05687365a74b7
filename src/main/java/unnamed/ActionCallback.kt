package unnamed

import com.soldezo.MainActivity
import com.soldezo.MainActivityModel
import com.soldezo.Screen
import com.soldezo.data.Bookmark
import com.soldezo.data.Content
import com.soldezo.data.Part
import com.soldezo.data.Sections
import com.soldezo.helper.ShareHelper
import observers.LifecycleEffectObserver
import lambdas.SearchLambda
import serializers.SealedBuilderLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.namingStrategy

// Runs one of several captured actions, chosen by [kind].
class ActionCallback(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : () -> Any? {

    /**
     * Kind fixes the types of receiver and payload, and each branch casts to them without
     * checking, so a mismatch throws ClassCastException. Action branches return Unit, kind 8
     * returns a Boolean, and kinds 14 to 17 return descriptors or maps.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (receiver as (Bookmark) -> Unit).invoke(payload as Bookmark)
            1 -> NavController.NavControllerNavigatorState.a(
                receiver as NavController.NavControllerNavigatorState,
                payload as NavBackStackEntry,
            )
            2 -> (receiver as DialogNavigator).dismiss(payload as NavBackStackEntry)
            3 -> {
                (receiver as MainActivity).premiumSheetState.value = false
                (payload as MainActivityModel).showPremiumBottomSheet = true
                Unit
            }
            // Every id read below uses !!, so this throws NullPointerException when the state
            // holds no triple or any id is null.
            4 -> (receiver as NavHostController).navigate(
                Screen.Content(
                    title = (payload as State<Triple<Sections, Part, Content>?>).value?.first?.title.toString(),
                    categoryId = (payload as State<Triple<Sections, Part, Content>?>).value?.first?.id!!,
                    subCategoryId = (payload as State<Triple<Sections, Part, Content>?>).value?.second?.id!!,
                    contentId = (payload as State<Triple<Sections, Part, Content>?>).value?.third?.id!!,
                    screenPath = "",
                ),
            )
            5 -> {
                val navController = receiver as NavController
                navController.navigate(payload as Screen, SearchLambda(navController, 4))
            }
            6 -> {
                (payload as MutableState<String>).value = receiver as String
                Unit
            }
            7 -> (receiver as (ProductDetails) -> Unit).invoke(payload as ProductDetails)
            // True when the last message is not visible yet. With 10 messages and index 7 as the
            // last visible item, 7 < 9 gives true. No visible items count as index 0. An empty
            // list gives false.
            8 -> {
                val listState = receiver as LazyListState
                val messages = payload as State<List<*>>
                if (messages.value.isNotEmpty()) {
                    (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) < messages.value.lastIndex
                } else {
                    false
                }
            }
            // The flag is set false before the callback runs, so the callback already sees it
            // cleared.
            9 -> {
                (payload as MutableState<Boolean>).value = false
                (receiver as () -> Unit).invoke()
            }
            10 -> {
                val content = receiver as Content
                ShareHelper.shareTextWithAppLink(
                    payload as Context,
                    "${content.title}\n\n${content.content}",
                )
            }
            11 -> {
                val textFieldValue = (payload as MutableState<TextFieldValue>).value.text
                (receiver as (String) -> Unit).invoke(textFieldValue)
            }
            12 -> (receiver as (Int?) -> Unit).invoke((payload as Content).id)
            13 -> (receiver as Lifecycle).removeObserver(payload as LifecycleEffectObserver)
            14 -> buildSerialDescriptor(
                serialName = receiver as String,
                kind = PolymorphicKind.SEALED,
                builder = SealedBuilderLambda(payload as SealedClassSerializer<*>, 0),
            )
            15 -> {
                val serializer = receiver as EnumSerializer<*>
                // A non-null serializer.b is returned as is. Otherwise an EnumDescriptor named by
                // payload is built with one non-optional element per entry of serializer.a, in
                // that order.
                serializer.b ?: EnumDescriptor(payload as String, serializer.a.size).apply {
                    serializer.a.forEach { enum ->
                        addElement(enum.name, false)
                    }
                }
            }
            16 -> buildSerialDescriptor(
                serialName = receiver as String,
                kind = StructureKind.OBJECT,
                builder = SearchLambda(payload as ObjectSerializer<*>, 17),
            )
            17 -> {
                val json = payload as Json
                val descriptor = receiver as SerialDescriptor
                // Only enum descriptors get case-insensitive keys, and only when the Json config
                // asks for them.
                val caseInsensitive = json.configuration.decodeEnumsCaseInsensitive &&
                    descriptor.kind == SerialKind.ENUM
                val strategy = namingStrategy(descriptor, json)
                val result = mutableMapOf<String, Int>()
                repeat(descriptor.elementsCount) { index ->
                    val annotation = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    if (annotation != null) {
                        for (name in annotation.names) {
                            // Locale.ROOT keeps lowercasing independent of the device locale.
                            val key = if (caseInsensitive) name.lowercase(Locale.ROOT) else name
                            a(result, descriptor, key, index)
                        }
                    }

                    // When keys are case-sensitive and no naming strategy is set, this is null, so
                    // only JsonNames aliases are added for the element.
                    val name = if (caseInsensitive) {
                        descriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else {
                        strategy?.serialNameForJson(
                            descriptor,
                            index,
                            descriptor.getElementName(index),
                        )
                    }
                    if (name != null) {
                        a(result, descriptor, name, index)
                    }
                }
                // An empty result is replaced by the shared emptyMap().
                if (result.isEmpty()) emptyMap() else result
            }
            else -> {
                // Every kind above 17 or below 0 lands here. The array holds one strategy-mapped
                // name per element, in index order.
                val jsonNamingStrategy = payload as JsonNamingStrategy
                val descriptor = receiver as SerialDescriptor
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
