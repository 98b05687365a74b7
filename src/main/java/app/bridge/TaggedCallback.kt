/*
 * Provides a one-argument callback that picks its action from the integer tag given at
 * construction and casts both the stored target and the argument p1 to the types that branch
 * expects. Each tag assumes one target type, so a mismatched target or argument fails with a
 * ClassCastException. Most branches forward to a method on target, some fill in the argument
 * itself (inspector info, semantics, draw scope), and a few build a new object. Branches that only
 * cause side effects return Unit; the others return the forwarded or built value.
 */
package app.bridge

import android.os.CancellationSignal
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.MultiProcessCoordinator
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.toRawQuery
import awaiting.CancellableHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import lazylayout.CachedContentEntry
import okio.ForwardingFileSystem
import okio.Path
import textinput.ConnectionRegistry

/**
 * One-argument callback whose behaviour is selected by [tag] and which acts on [target].
 */
class TaggedCallback(
    val target: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?,
    ): Any? = when (tag) {
        0 -> (target as DragGestureNode).x.invoke(p1 as PointerInputChange)
        1 -> {
            (target as ScrollableNode).L.onFocusBoundsChanged(p1 as LayoutCoordinates); Unit
        }
        // performScroll is called with logic as the implicit receiver, so a member extension
        // declared on ScrollingLogic can resolve, and logic.i is passed as its second argument.
        2 -> (target as ScrollingLogic).let { logic ->
            with(logic) { logic.j.performScroll(p1 as Offset, logic.i) }
        }
        3 -> (target as OffsetPredicate).predicate.invoke(p1 as Offset)
        // Cancels any pending continuation with the given cause, which may be null, then clears
        // the field so a repeated call finds nothing to cancel.
        4 -> {
            (target as CancellableHolder).also { it.continuation?.cancel(p1 as Throwable?); it.continuation = null }; Unit
        }
        5 -> (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")
        6 -> {
            (p1 as InspectorInfo).also {
                // Fills the inspector entry in place; the padding values come from target, and p1
                // only receives them.
                it.name = "padding"
                it.properties["paddingValues"] = (target as PaddingValues)
            }; Unit
        }
        // The delta is negated going in and the result negated coming out: for p1 = 10, onScroll
        // gets -10f, and if it returns -4f this branch returns 4f.
        7 -> -(target as LazyListState).onScroll(-(p1 as Number).toFloat())
        8 -> -(target as LazyGridState).onScroll(-(p1 as Number).toFloat())
        // p1 is ignored; a new disposable wrapping the registry is returned on each call.
        9 -> ProvideLocalsDisposable(target as DisposableSaveableStateRegistry)
        10 -> {
            (p1 as DrawScope).also {
                // The canvas is read before the call; when j is null nothing is drawn.
                val canvas = it.drawContext.canvas
                (target as GraphicsLayerOwnerLayer).j?.invoke(canvas, it.drawContext.graphicsLayer)
            }; Unit
        }
        11 -> {
            (p1 as NullableInputConnectionWrapper).also {
                // The wrapper's delegate is disposed before it leaves the registry. Only the first
                // equal reference is removed, and the empty check runs even when nothing matched,
                // so an already empty list triggers onAllConnectionsClosed again.
                it.disposeDelegate()
                val registry = target as ConnectionRegistry
                val index = registry.connections.indexOfFirst { reference -> reference == it }
                if (index >= 0) registry.connections.removeAt(index)
                if (registry.connections.size == 0) registry.onAllConnectionsClosed()
            }; Unit
        }
        12 -> CachedItemDisposable(target as CachedContentEntry)
        13 -> PinnableItemDisposable(target as c_2)
        // With no registry, every value counts as savable and true is returned.
        14 -> (target as SaveableStateRegistry?)?.canBeSaved(p1 as Any) ?: true
        // Returns the stored span unchanged and ignores p1.
        15 -> target as StaggeredGridItemSpan
        16 -> -(target as LazyStaggeredGridState).onScroll(-(p1 as Number).toFloat())
        // Unlike the lazy list, grid and staggered grid branches, the pager delta is passed
        // through without sign flips.
        17 -> (target as PagerState).performScroll((p1 as Number).toFloat())
        // Only a non-null cause cancels the signal; a null argument leaves it untouched.
        18 -> {
            (p1 as Throwable?)?.let {
                (target as CancellationSignal).cancel()
            }; Unit
        }
        19 -> {
            (p1 as SemanticsPropertyReceiver).role = target as Role; Unit
        }
        // Runs the raw query built from the WorkQuery against the given database, then maps the
        // rows through WORK_INFO_MAPPER.
        20 -> WorkSpec.WORK_INFO_MAPPER.apply(
            (p1 as WorkDatabase).rawWorkInfoDao().getWorkInfoPojos((target as WorkQuery).toRawQuery())
        ) as List<*>
        // The cursor handle position is taken from the provider at the moment this callback runs.
        21 -> {
            (p1 as SemanticsPropertyReceiver).set(SelectionHandleInfoKey, SelectionHandleInfo(
                handle = Handle.Cursor,
                position = (target as OffsetProvider).provide(),
                anchor = SelectionHandleAnchor.Middle,
                visible = true,
            ))
        }
        22 -> {
            (p1 as FocusState).also {
                // Losing focus hides the password; gaining focus does nothing here.
                if (!it.isFocused) (target as SecureTextFieldController).passwordInputTransformation.hide()
            }; Unit
        }
        23 -> {
            val delta = (p1 as Number).toFloat()
            // This local target shadows the property for the rest of the branch.
            val target = (target as TextFieldScrollerPosition)
            // Example with offset 30 and maximum 100: delta 80 gives newOffset 110, clipped to a
            // delta of 70, so offset becomes 100. Delta -50 gives newOffset -20, clipped to -30,
            // so offset becomes 0.
            val newOffset = target.offset + delta
            // Keep the scroll offset within [0, maximum].
            val coercedDelta = when {
                newOffset > target.maximum -> {
                    target.maximum - target.offset
                }
                newOffset < 0f -> {
                    -target.offset
                }
                else -> {
                    delta
                }
            }
            target.offset += coercedDelta
            // Returns the amount actually applied, which may be less than the requested delta.
            coercedDelta
        }
        24 -> {
            (target as RecordingInputConnection).a(p1 as EditCommand); Unit
        }
        25 -> {
            // Returns true after storing the substitution; the node keeps the full annotated
            // string, while tag 26 keeps only its plain text.
            true.also {
                (target as TextAnnotatedStringNode).let { node ->
                    node.setSubstitution(p1 as AnnotatedString)
                    node.invalidateForTranslate()
                }
            }
        }
        26 -> {
            true.also {
                (target as TextStringSimpleNode).let { node ->
                    node.setSubstitution((p1 as AnnotatedString).text)
                    node.invalidateForTranslate()
                }
            }
        }
        27 -> {
            (p1 as Throwable?).also {
                val store = target as DataStoreImpl<Any?>
                // A non-null cause is published to store.h as a Final state; the connection is
                // closed only when store.j reports that it is initialized, whatever the cause.
                if (it != null) store.h.tryUpdate(Final(it))
                if (store.j.isInitialized()) store.storageConnection.close()
            }; Unit
        }
        // Builds a new coordinator from the scope's coroutine context and the given file on each
        // call.
        28 -> MultiProcessCoordinator((target as CoroutineScope).coroutineContext, p1 as File)
        else -> {
            (target as BottomAppBarScrollBehavior).also {
                // Every tag outside 0 to 28 lands here; a delta of 12 lowers heightOffset by 12.
                it.state.heightOffset -= (p1 as Number).toFloat()
            }; Unit
        }
    }
}
