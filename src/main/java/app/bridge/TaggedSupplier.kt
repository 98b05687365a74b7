/*
 * Provides a no-argument callback that picks its action from the integer tag given at construction
 * and casts the stored target to the type that branch expects. A target of the wrong type fails
 * with a ClassCastException. Branches either return a value read or built from target, or perform
 * a side effect and return Unit. Tag 17 hands its work to a TaggedRunnable with tag 10, run inside
 * a database transaction.
 */
package app.bridge

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.work.Worker
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import drawing.DrawingNode
import editing.TextInputNode
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import okio.internal.ResourceFileSystem
import textinput.InterceptorHolder
import toggle.ToggleNode
import workers.TaggedRunnable

/**
 * No-argument callback whose behaviour is selected by [tag] and which acts on [target].
 */
class TaggedSupplier(
    val target: Any?,
    val tag: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (tag) {
            // Returns the negation of startDragImmediately.
            0 -> return !(target as DragGestureNode).startDragImmediately()
            // tryReceive does not suspend; getOrNull yields null when the channel is empty or
            // closed.
            1 -> return (target as Channel<*>).tryReceive().getOrNull()
            2 -> return (target as ScrollableNode).isAttached
            3 -> return (target as Worker).getForegroundInfo()
            4 -> {
                (target as SubcomposeLayoutState).forceRecomposeChildren(); return Unit
            }
            5 -> {
                (target as ModifierLocalManager).triggerUpdates(); return Unit
            }
            6 -> {
                val fileSystem = target as ResourceFileSystem
                // The with block makes the file system the receiver, so the toClasspathRoots
                // extension resolves on fileSystem.a.
                return with(fileSystem) { fileSystem.a.toClasspathRoots() }
            }
            7 -> {
                (target as BackwardsCompatNode).updateModifierLocalConsumer(); return Unit
            }
            8 -> {
                (target as AndroidPlatformTextInputSession).i.cancel(); return Unit
            }
            9 -> {
                (target as AndroidTextToolbar).b = null; return Unit
            }
            // The cast throws if the current value is null or of another type.
            10 -> return (target as InterceptorHolder).interceptor.value as PlatformTextInputInterceptor
            11 -> return (target as WindowInfo).isWindowFocused
            12 -> {
                (target as LazyLayoutItemAnimator).j?.invalidateDraw(); return Unit
            }
            // Returns the stored rectangle unchanged.
            13 -> return target as Rect
            14 -> {
                (target as ToggleNode).also { it.onValueChange.invoke(!it.value) }; return Unit
            }
            15 -> {
                (target as DrawingNode).invalidateDraw(); return Unit
            }
            16 -> {
                (target as RectManager).also {
                    // h is cleared before dispatching, and endSection sits in finally, so the
                    // trace section closes even when a callback throws.
                    it.h = null
                    Trace.beginSection("OnPositionedDispatch")
                    try { it.dispatchCallbacks() } finally { Trace.endSection() }
                }; return Unit
            }
            17 -> {
                (target as WorkManagerImpl).also {
                    val database = it.workDatabase
                    // The runnable receives both the database and the manager and runs inside one
                    // transaction.
                    database.runInTransaction(TaggedRunnable(10, database, it))
                }; return Unit
            }
            18 -> {
                (target as WorkDatabase).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast(); return Unit
            }
            19 -> return (target as LegacyTextFieldState).layoutResult
            // Each call creates a new scroller position for the given orientation.
            20 -> return TextFieldScrollerPosition(target as Orientation)
            21 -> {
                // When textLayoutResult is null, the right-hand side is null and is compared
                // against text.
                return (target as TextLinkScope).let { it.text == it.textLayoutResult?.layoutInput?.text }
            }
            // requireView ties this manager to the view hosting the node at call time.
            22 -> return ComposeInputMethodManager((target as TextInputNode).requireView())
            // Builds a description string that embeds the current visual text.
            23 -> return "createInputConnection(value=\"${(target as TransformedTextFieldState).visualText}\")"
            24 -> return (target as CursorAnchorInfoController).a()
            25 -> return (target as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager
            // Creates a basic connection for the request's view with fullEditor set to false; tag
            // 28 does the same for the service's view.
            26 -> return BaseInputConnection((target as LegacyTextInputMethodRequest).view, false)
            27 -> return (target as androidx.compose.ui.text.input.InputMethodManagerImpl).a.context
                .getSystemService("input_method") as InputMethodManager
            28 -> return BaseInputConnection((target as TextInputServiceAndroid).view, false)
            else -> {
                // Every tag outside 0 to 28 lands here. It clears the substitution, invalidates
                // the node and returns true.
                return true.also {
                    (target as TextAnnotatedStringNode).let { node ->
                        node.clearSubstitution()
                        node.invalidateForTranslate()
                    }
                }
            }
        }
    }
}
