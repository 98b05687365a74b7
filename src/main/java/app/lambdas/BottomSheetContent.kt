/*
 * Supplies the composable body of a bottom sheet, choosing by callbackType between a subscription
 * sheet fed by a product-list state and a chat sheet fed by a string state. invoke receives the
 * composer and changed flags as its second and third arguments and ignores the first. It skips
 * when Compose allows it. Otherwise it remembers callbacks built from first and second, then calls
 * premiumSheet or chatSheet with them and the state value.
 */
package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import app.travu.views.subscriptionScreen.SubscriptionScreen
import callbacks.BillingCallback
import com.android.billingclient.api.ProductDetails
import com.soldezo.MainActivity
import com.soldezo.MainActivityModel
import com.soldezo.views.chatScreen.ChatScreen
import unnamed.ActionCallback

// Composable lambdas are ComposableLambdas, which take the composer and changed flags as their
// last two arguments, so invoke can call them.
private val premiumSheet: @Composable (List<ProductDetails>, () -> Unit, () -> Unit, (Any?) -> Unit) -> Unit =
    { products, onBack, onOther, onPurchase -> SubscriptionScreen(products, onBack, onOther, onPurchase, false) }
private val chatSheet: @Composable (() -> Unit, () -> Unit, String) -> Unit =
    { onBack, onUpgrade, text -> ChatScreen(onBack, onUpgrade, text) }

/**
 * first, second and state are untyped because their meaning depends on callbackType: for 0 they
 * are a NavHostController, an (Any?) -> Unit purchase handler and a List<ProductDetails> state;
 * for any other value they are a MainActivity, a MainActivityModel and a MutableState<String>. A
 * mismatch throws ClassCastException at the casts.
 */
class BottomSheetContent(
    private val first: Any?,
    private val second: Any?,
    private val state: State<*>,
    private val callbackType: Int
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (callbackType) {
            0 -> {
                // Subscription sheet content
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // Skipping needs bit 0x10 set, bit 0x01 clear and a skipping composer; e.g.
                    // changed = 16 gives 16 and may skip, while changed = 17 gives 17 and always
                    // recomposes.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            949277440, changed, -1,
                            "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous> (MainActivity.kt:366)"
                        )
                    }
                    // Reading state.value during composition subscribes this content to it, so a
                    // new product list recomposes the sheet.
                    val products = state.value as List<ProductDetails>
                    // Remembered values are read back by position within this group, so the order
                    // of rememberedValue calls must stay the same on every composition.
                    composer.startReplaceGroup(5004770)
                    val navController = first as NavHostController
                    val navControllerChanged = composer.changedInstance(navController)
                    var backRemembered = composer.rememberedValue()
                    // Composer.Empty marks the first composition; a different navController
                    // instance also rebuilds the callback, so the back action never pops an old
                    // controller.
                    if (navControllerChanged || backRemembered == Composer.Empty) {
                        backRemembered = NavigationAction(navController, 1)
                        composer.updateRememberedValue(backRemembered)
                    }
                    val onBackNavigation = backRemembered as () -> Unit
                    var staticRemembered = composer.rememberedValue()
                    // This callback depends on no input, so it is created once and kept for the
                    // life of the group.
                    if (staticRemembered == Composer.Empty) {
                        staticRemembered = app.ui.ScreenSerializerProvider(3)
                        composer.updateRememberedValue(staticRemembered)
                    }
                    val staticAction = staticRemembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val onPurchase = second as (Any?) -> Unit
                    // changed compares by equality, unlike changedInstance, so an equal but new
                    // purchase handler keeps the earlier wrapper.
                    val onPurchaseChanged = composer.changed(onPurchase)
                    var purchaseRemembered = composer.rememberedValue()
                    if (onPurchaseChanged || purchaseRemembered == Composer.Empty) {
                        purchaseRemembered = BillingCallback(5, onPurchase)
                        composer.updateRememberedValue(purchaseRemembered)
                    }
                    val purchaseAction = purchaseRemembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    (premiumSheet as ComposableLambda).invoke(products, onBackNavigation, staticAction, purchaseAction, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Chat sheet content
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1344516681, changed, -1,
                            "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous> (MainActivity.kt:395)"
                        )
                    }
                    composer.startReplaceGroup(5004770)
                    val activity = first as MainActivity
                    val activityChanged = composer.changedInstance(activity)
                    var activityRemembered = composer.rememberedValue()
                    if (activityChanged || activityRemembered == Composer.Empty) {
                        activityRemembered = ConstantAction(activity, 2)
                        composer.updateRememberedValue(activityRemembered)
                    }
                    val activityAction = activityRemembered as () -> Unit
                    composer.endReplaceGroup()
                    // A separate group holds the callback that depends on both activity and model.
                    composer.startReplaceGroup(-1633490746)
                    val activityChangedAgain = composer.changedInstance(activity)
                    val model = second as MainActivityModel
                    // The non-short-circuit or runs both changedInstance checks every time,
                    // keeping each one's slot in place; with || a changed activity would skip the
                    // model check.
                    val anyChanged = activityChangedAgain or composer.changedInstance(model)
                    var modelRemembered = composer.rememberedValue()
                    if (anyChanged || modelRemembered == Composer.Empty) {
                        modelRemembered = ActionCallback(3, activity, model)
                        composer.updateRememberedValue(modelRemembered)
                    }
                    val modelAction = modelRemembered as () -> Unit
                    composer.endReplaceGroup()
                    (chatSheet as ComposableLambda).invoke(activityAction, modelAction, (state as MutableState<String>).value, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
