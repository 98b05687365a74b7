/*
 * Bundles many unrelated zero-argument callbacks into one class: each instance stores an integer
 * case and two untyped captured values, and invoke casts those values to the types that case
 * expects before running its body. The cases detach listeners and observers, build lazy layout
 * item providers from a content state, place lookahead children, track accessibility scroll
 * changes, run WorkManager database work, transform text field content and selection, and handle
 * drawer, snackbar and movable content state. A caller must pair each case number with values of
 * exactly the expected types, or the casts throw ClassCastException. Cases with nothing to return
 * yield Unit.
 */
package app.callbacks

import android.content.Context
import android.os.Build
import android.os.ProfilingManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.toVisualText
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.calculateFraction
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.Lifecycle
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.utils.reschedulePendingWorkers
import app.notify.AccessibilityStateCompat
import components.AccessibilityStateListener
import components.AnchoredDragDefaults
import app.notify.CompatibilityBridge
import lazygrid.LazyGridItemProviderImpl
import nodes.NodeLambdas
import nodes.RulersOwner
import observers.LifecycleObserverAdapter
import pager.PagerIntervalContent
import saveable.SaveableStateRegistryEntry
import snackbar.SnackbarHostState
import snackbar.SnackbarMatcher
import staggered.LazyStaggeredItemProviderImpl
import textinput.TextFieldSnapshot
import textinput.TextFieldTransformer
import work.DispatchRunnable
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small callbacks, chosen by [caseId], on the two captured values.
 */
public class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes the case to 15, so invoking the instance passes the database to the given function and
     * returns that function's result.
     */
    public constructor(function: Function1<*, *>, database: WorkDatabase) : this(15, function, database)

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(): Any? {
        // Any case number outside 0 to 28, negatives included, falls through to the else branch,
        // which treats the values as a composer and a movable content reference.
        return when (this.caseId) {
            // Case 0 stops delivery of all profiling results from the ProfilingManager to the
            // given sender.
            0 -> {
                (this.first as ProfilingManager).unregisterForAllProfilingResults(this.second as ProfilingResultSender)
                Unit
            }
            // Case 1 runs the measure result's rulers callback against the placeable's ruler
            // scope; when no rulers callback is set, nothing happens.
            1 -> {
                (this.first as RulersOwner).measureResult.rulers?.invoke((this.second as LookaheadCapablePlaceable).rulerScope)
                Unit
            }
            // Case 2 places the children of a lookahead pass. It clears the recorded place order
            // and notifies the alignment line owners before placement, then checks the order and
            // notifies them again afterwards, so the before and after hooks bracket exactly one
            // placeChildren call.
            2 -> {
                val passDelegate = this.first as LookaheadPassDelegate
                passDelegate.clearPlaceOrder()
                passDelegate.forEachChildAlignmentLinesOwner(NodeLambdas.beforePlaceChildren)
                val lookaheadDelegate = passDelegate.innerCoordinator.lookaheadDelegate
                // The inner delegate's placing-for-alignment flag is copied onto every child that
                // has a lookahead delegate, so the children placed next run in the same mode;
                // children without a delegate are skipped.
                if (lookaheadDelegate != null) {
                    val placingForAlignment = lookaheadDelegate.isPlacingForAlignment
                    val children = passDelegate.layoutNode.children
                    for (index in 0 until children.size) {
                        val childDelegate = children[index].outerCoordinator.lookaheadDelegate
                        if (childDelegate != null) {
                            childDelegate.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }

                (this.second as LookaheadDelegate).measureResult.placeChildren()
                // After placement, every child's flag is reset to false, so a later ordinary
                // placement does not keep running in alignment mode.
                val afterDelegate = passDelegate.innerCoordinator.lookaheadDelegate
                if (afterDelegate != null) {
                    afterDelegate.isPlacingForAlignment
                    val children = passDelegate.layoutNode.children
                    for (index in 0 until children.size) {
                        val childDelegate = children[index].outerCoordinator.lookaheadDelegate
                        if (childDelegate != null) {
                            childDelegate.isPlacingForAlignment = false
                        }
                    }
                }

                // This runs only after placeChildren, so it compares against the order recorded
                // during this placement, which was cleared at the start of the case.
                passDelegate.checkChildrenPlaceOrderForUpdates()
                passDelegate.forEachChildAlignmentLinesOwner(NodeLambdas.afterPlaceChildren)
                Unit
            }
            // Case 3 reads the current grid content from the state and builds a grid item provider
            // whose key index map is built from the state's nearest range and that same content.
            3 -> {
                val content = (this.first as State<*>).value as LazyGridIntervalContent
                val gridState = this.second as LazyGridState
                LazyGridItemProviderImpl(gridState, content, NearestRangeKeyIndexMap(gridState.nearestRange, content))
            }
            // Super-call accessors generated for AndroidComposeView.
            4 -> AndroidComposeView.`access$dispatchKeyEvent$s408734394`(this.first as AndroidComposeView, this.second as KeyEvent)
            5 -> AndroidComposeView.`access$dispatchGenericMotionEvent$s408734394`(this.first as AndroidComposeView, this.second as MotionEvent)
            // Case 6 detaches an interop view holder. removeViewInLayout takes the view out of the
            // handler without requesting a new layout pass. Both directions of the holder-to-node
            // mapping are then dropped; if the holder was not mapped, only the first removal runs.
            // Finally importantForAccessibility is set to 0, which is
            // View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
            6 -> {
                val view = this.first as AndroidComposeView
                val holder = this.second as AndroidViewHolder
                view.androidViewsHandler.removeViewInLayout(holder)
                view.androidViewsHandler.holderToLayoutNode.remove(holder)?.let { node ->
                    view.androidViewsHandler.layoutNodeToHolder.remove(node)
                }
                holder.importantForAccessibility = 0
                Unit
            }
            // Case 7 reacts to a scroll observed on one semantics node. Each axis delta is the
            // range's current value minus the last recorded value, or 0 when either is missing;
            // for example, a vertical value moving from 120 to 150 gives deltaY 30 and deltaX 0.
            7 -> {
                val scrollObservationScope = this.first as ScrollObservationScope
                val horizontalScrollAxisRange = scrollObservationScope.horizontalScrollAxisRange
                val verticalScrollAxisRange = scrollObservationScope.verticalScrollAxisRange
                val oldXValue = scrollObservationScope.oldXValue
                val oldYValue = scrollObservationScope.oldYValue
                val deltaX: Float
                val deltaY: Float
                if (horizontalScrollAxisRange != null && oldXValue != null) {
                    deltaX = horizontalScrollAxisRange.value() - oldXValue
                } else {
                    deltaX = 0.0f
                }
                if (verticalScrollAxisRange != null && oldYValue != null) {
                    deltaY = verticalScrollAxisRange.value() - oldYValue
                } else {
                    deltaY = 0.0f
                }
                // Accessibility state is refreshed only when at least one axis moved; when both
                // deltas are zero, only the recorded values below are updated.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val accessibilityDelegate = this.second as AndroidComposeViewAccessibilityDelegateCompat
                    // The id returned by n is the key for the bounds lookup in h() and for the
                    // range maps further down.
                    val virtualId = accessibilityDelegate.n(scrollObservationScope.semanticsNodeId)
                    val focusedBounds: SemanticsNodeWithAdjustedBounds? = accessibilityDelegate.h().get(accessibilityDelegate.o)
                    if (focusedBounds != null) {
                        // Recomputed screen bounds are pushed into the node info held in q, when q
                        // is not null.
                        try {
                            accessibilityDelegate.q?.setBoundsInScreen(accessibilityDelegate.b(focusedBounds))
                        } catch (e: IllegalStateException) {
                            // The old bounds stay if the node info refuses the update.
                        }
                    }
                    val hoverBounds: SemanticsNodeWithAdjustedBounds? = accessibilityDelegate.h().get(accessibilityDelegate.p)
                    if (hoverBounds != null) {
                        try {
                            accessibilityDelegate.r?.setBoundsInScreen(accessibilityDelegate.b(hoverBounds))
                        } catch (e: IllegalStateException) {
                            // The old bounds stay if the node info refuses the update.
                        }
                    }
                    // Schedules a redraw of the host view once the bounds have changed.
                    accessibilityDelegate.view.invalidate()
                    val scrolledBounds: SemanticsNodeWithAdjustedBounds? = accessibilityDelegate.h().get(virtualId)
                    if (scrolledBounds != null) {
                        val semanticsNode = scrolledBounds.semanticsNode
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                // The scroll ranges are stored under the id only when the scrolled
                                // entry has both a semantics node and a layout node, and then j is
                                // called with that layout node.
                                if (horizontalScrollAxisRange != null) {
                                    accessibilityDelegate.t.set(virtualId, horizontalScrollAxisRange)
                                }
                                if (verticalScrollAxisRange != null) {
                                    accessibilityDelegate.u.set(virtualId, verticalScrollAxisRange)
                                }
                                accessibilityDelegate.j(layoutNode)
                            }
                        }
                    }
                }
                // The last seen values are recorded on every call, even when no delta was found,
                // so the next call measures only the new change; an axis without a range keeps its
                // old value.
                if (horizontalScrollAxisRange != null) {
                    scrollObservationScope.oldXValue = horizontalScrollAxisRange.value()
                }
                if (verticalScrollAxisRange != null) {
                    scrollObservationScope.oldYValue = verticalScrollAxisRange.value()
                }
                Unit
            }
            // Case 8 unregisters the observer adapter from the lifecycle.
            8 -> {
                (this.first as Lifecycle).removeObserver(this.second as LifecycleObserverAdapter)
                Unit
            }
            // Case 9 builds a registry entry for the given registry and holder, starting from an
            // empty saved map.
            9 -> {
                val map = emptyMap<Any?, Any?>()
                SaveableStateRegistryEntry(this.first as SaveableStateRegistry, map, this.second as SaveableStateHolder)
            }
            // Case 10 mirrors case 3 for staggered grids, using the staggered state's nearest
            // range.
            10 -> {
                val content = (this.first as State<*>).value as LazyStaggeredGridIntervalContent
                val gridState = this.second as LazyStaggeredGridState
                LazyStaggeredItemProviderImpl(gridState, content, NearestRangeKeyIndexMap(gridState.nearestRange, content))
            }
            // Case 11 removes the constraint listener from the controller's a.
            11 -> {
                (this.first as BaseConstraintController<Any?>).a.removeListener(this.second as ConstraintListener<Any?>)
                Unit
            }
            // Case 12 mirrors case 3 for pager pages, using the pager state's nearest range.
            12 -> {
                val content = (this.first as State<*>).value as PagerIntervalContent
                val pagerState = this.second as PagerState
                PagerLazyLayoutItemProvider(pagerState, content, NearestRangeKeyIndexMap(pagerState.nearestRange, content))
            }
            // Case 13 resolves a rectangle. A provider that is present and returns a non-null Rect
            // wins. Otherwise attached coordinates give a Rect at the origin with their size, so
            // 200 by 80 becomes Rect(0, 0, 200, 80), and detached coordinates give null.
            13 -> {
                val rectProvider = this.first as Function0<*>?
                if (rectProvider != null) {
                    val rect = rectProvider.invoke() as Rect?
                    if (rect != null) {
                        // This returns from invoke directly, so the coordinates fallback is
                        // skipped.
                        return rect
                    }
                }
                val coordinates = (this.second as LayoutCoordinates).takeIf { it.isAttached }
                coordinates?.size?.toSize()?.toRect()
            }
            // Case 14 runs a DispatchRunnable with case 11, the work manager and the id inside one
            // database transaction. Pending workers are rescheduled only after runInTransaction
            // returns.
            14 -> {
                val workManager = this.first as WorkManagerImpl
                val workDatabase: RoomDatabase = workManager.workDatabase
                val id = this.second as UUID
                workDatabase.runInTransaction(DispatchRunnable(11, workManager, id))
                reschedulePendingWorkers(workManager)
                Unit
            }
            // Case 15 is the case the secondary constructor builds; it returns whatever the
            // captured function returns.
            15 -> (this.first as (WorkDatabase) -> Any?).invoke(this.second as WorkDatabase)
            // Case 16 writes the new value into the state only when its selection or composition
            // differs from the stored value, so a change that touches only the text leaves the
            // state untouched.
            16 -> {
                val value = this.first as TextFieldValue
                val textState = this.second as MutableState<TextFieldValue>
                if (value.selection != textState.value.selection || value.composition != textState.value.composition) {
                    textState.value = value
                }
                Unit
            }
            // Case 17 requests focus for the decorator node only while the selection state reports
            // that the field is not focused.
            17 -> {
                if (!(this.first as TextFieldSelectionState).isFocused) {
                    (this.second as TextFieldDecoratorModifierNode).requestFocus()
                }
                Unit
            }
            // Case 18 computes the visual form of the text after a codepoint transformation. It
            // prefers the text from the snapshot in e and falls back to a's value when e or its
            // value is null.
            18 -> {
                val textFieldState = this.first as TransformedTextFieldState
                val snapshotState = textFieldState.e
                val text: TextFieldCharSequence =
                    (snapshotState?.value as TextFieldSnapshot?)?.text ?: textFieldState.a.value
                val selectionWedgeAffinity = textFieldState.selectionWedgeAffinity
                val calculator = OffsetMappingCalculator()
                val visualText = text.toVisualText(this.second as CodepointTransformation, calculator)
                // If toVisualText hands back the same instance, the transformation changed nothing
                // and the case returns null. Otherwise the selection and the composition, if any,
                // are mapped to visual offsets through the calculator that toVisualText filled.
                if (visualText !== text) {
                    val selection = TextFieldTransformer.mapToVisual(text.selection, calculator, selectionWedgeAffinity)
                    val composition = text.composition
                    val visualComposition = if (composition != null) {
                        TextFieldTransformer.mapToVisual(composition, calculator, selectionWedgeAffinity)
                    } else {
                        null
                    }
                    TextFieldSnapshot(TextFieldCharSequence(visualText, selection, visualComposition), calculator)
                } else {
                    null
                }
            }
            // Case 19 applies the output transformation to a's current value, using the shared
            // transformer h and the state's wedge affinity, and returns that result.
            19 -> {
                val transformer = TransformedTextFieldState.h
                val textFieldState = this.first as TransformedTextFieldState
                TextFieldTransformer.applyOutputTransformation(
                    transformer,
                    textFieldState.a.value,
                    this.second as OutputTransformation,
                    textFieldState.selectionWedgeAffinity
                )
            }
            // Case 20 builds the text of a message that names the handle being dragged and the
            // handle the callback was defined on.
            20 -> "Selection Handle drag cancelled for draggingHandle: " +
                (this.first as TextFieldSelectionState).draggingHandle + " definedOn: " + (this.second as Handle)
            // Cases 21 and 22 read the current magnifier size from the state and compute the
            // magnifier center, for a selection manager and a text field selection manager
            // respectively.
            21 -> {
                val magnifierSize = (this.second as MutableState<*>).value as IntSize
                calculateSelectionMagnifierCenterAndroid(this.first as SelectionManager, magnifierSize)
            }
            22 -> {
                val magnifierSize = (this.second as MutableState<*>).value as IntSize
                calculateSelectionMagnifierCenterAndroid(this.first as TextFieldSelectionManager, magnifierSize)
            }
            // Case 23 gives the drawer offset's position between the state's value and 0, clamped
            // to 0 to 1. For example, a value of -300 and an offset of -150 give 0.5.
            // requireOffset throws if the drawer has no offset yet.
            23 -> calculateFraction(
                (this.second as MutableFloatState).floatValue,
                0.0f,
                (this.first as DrawerState).requireOffset()
            )
            // Case 24 creates a drawer state from the initial value and the predicate that
            // confirms value changes.
            24 -> DrawerState(this.first as DrawerValue, this.second as (DrawerValue) -> Boolean)
            // Case 25 removes the queued entries that a SnackbarMatcher built for the given data
            // matches, unless that data is the one currently shown. After a removal, the host's
            // scope is invalidated when it is present.
            25 -> {
                val hostState = this.second as SnackbarHostState
                val current = hostState.current
                val snackbarData = this.first as SnackbarData
                if (snackbarData != current) {
                    hostState.items.removeAll(SnackbarMatcher(snackbarData, 5))
                    hostState.scope?.invalidate()
                }
                Unit
            }
            // Case 26 returns the preferences DataStore file for the context, named by the
            // delegate's e.
            26 -> (this.first as Context).preferencesDataStoreFile((this.second as PreferenceDataStoreSingletonDelegate).e)
            // Case 27 detaches the listener from the accessibility manager. The state change
            // listener is always removed and the touch exploration listener when it is set. The
            // services state listener is removed only on API 33 or later, where
            // AccessibilityManager supports that listener type.
            27 -> {
                val listener = this.first as AccessibilityStateListener
                val accessibilityManager = this.second as AccessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                val touchExplorationListener = listener.touchExplorationListener
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val switchAccessListener = listener.switchAccessListener
                    if (switchAccessListener != null) {
                        AccessibilityStateCompat.removeServicesStateListener(
                            accessibilityManager,
                            CompatibilityBridge.asAccessibilityStateListener(switchAccessListener)
                        )
                    }
                }
                Unit
            }
            // Case 28 moves the draggable to the anchor of the target value. When the target has a
            // position, it drags there and clears dragTarget; a NaN position means there is no
            // anchor for that value, and the drag is skipped. In both cases, b is then called with
            // the target.
            28 -> {
                val draggableState = this.first as AnchoredDraggableState<Any?>
                val dragScope = draggableState.anchoredDragScope
                val anchors = draggableState.anchors
                val target = this.second
                val positionOf = anchors.positionOf(target)
                if (!positionOf.isNaN()) {
                    AnchoredDragDefaults.dragTo(dragScope, positionOf, 0.0f, 2, null)
                    draggableState.dragTarget = null
                }
                draggableState.b(target)
                Unit
            }
            else -> {
                val reference = this.second as MovableContentStateReference
                val content = reference.content
                val locals = reference.locals
                val parameter = reference.parameter
                (this.first as ComposerImpl).m(content, locals, parameter, true)
                Unit
            }
        }
    }
}
