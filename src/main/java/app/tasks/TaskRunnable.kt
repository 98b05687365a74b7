/*
 * Performs one of many small actions on an untyped target, chosen by the integer taskKind given to
 * the constructor. run() switches on taskKind, casts target to the type that branch expects and
 * performs one action. Examples are cancelling a job or future, closing a resource, replaying
 * queued input commands, building a search bar load animation, writing a queue to
 * SharedPreferences and running a socket accept loop. Any taskKind outside 0 to 28 falls to that
 * accept loop. Only kind 0 checks for a null target. The other branches cast directly and throw if
 * target is null or of another type.
 */
package app.tasks

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.ProcessLifecycleOwner

import animation.DispatchingAnimatorListener

import app.background.AbtPayloadRunnable

import channel.ChannelTask
import channel.ConnectionRequester

import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.search.a_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.Uninterruptibles
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations

import concurrent.DeferredExecution
import concurrent.IndexedRunnable

import endicon.DropdownIconDelegate
import endicon.TextFieldIconDelegate

import input.InputCommand

import interop.InvokeCallback

import io.grpc.internal.SerializingExecutor
import io.grpc.internal.k_2

import messaging.TitleBarContentLambda

import runnables.RunnableSlot

import server.SocketServer
import server.SocketTransport

import sheet.SettlingTracker

import storage.PersistedQueue

import widget.ViewWrapper

import java.io.Closeable
import java.io.IOException
import java.net.Socket
import java.util.ArrayDeque
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.logging.Level

import kotlinx.coroutines.Job

/** Runs one of several small tasks on [target], chosen by [taskKind]. */
class TaskRunnable(@JvmField val target: Any?, @JvmField val taskKind: Int) : Runnable {

    /**
     * Used by kind 21. It clears e under the lock held in c. Only when d is zero and f is false
     * does it invoke b and call fullyDrawnReported(); otherwise this pass reports nothing.
     */
    private fun reportFullyDrawn() {
        val reporter = target as FullyDrawnReporter
        synchronized(reporter.c) {
            reporter.e = false
            if (reporter.d == 0 && !reporter.f) {
                reporter.b.invoke()
                reporter.fullyDrawnReported()
            }
        }
    }

    /**
     * Most branches return after their action. Kinds 11 to 14 simply reach the end of the when,
     * which has the same effect.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                // A null target is tolerated only in this branch.
                if (target != null) {
                    (target as Job).cancel()
                }
                return
            }

            1 -> {
                // Failures from close() are logged at WARNING through ClosingFuture.d and not
                // rethrown, so run() completes normally. Errors and other non-RuntimeException
                // throwables still propagate.
                try {
                    (target as Closeable).close()
                } catch (e: IOException) {
                    ClosingFuture.d.log(Level.WARNING, "thrown by close()", e)
                } catch (e2: RuntimeException) {
                    ClosingFuture.d.log(Level.WARNING, "thrown by close()", e2)
                }
                return
            }

            // Passing false means a task that is already running is not interrupted; only a task
            // that has not yet run is stopped.
            2 -> {
                (target as ScheduledFuture<*>).cancel(false)
                return
            }

            3 -> {
                val execution = target as DeferredExecution
                // Wait for the future; its outcome does not matter here
                try {
                    // A cancelled future throws CancellationException, which is a
                    // RuntimeException, so it is swallowed like a failure. Uninterruptibles keeps
                    // waiting through interrupts and re-sets the thread's interrupt flag before
                    // returning.
                    Uninterruptibles.getUninterruptibly(execution.future)
                } catch (e: ExecutionException) {
                } catch (e: RuntimeException) {
                } catch (e: Error) {
                }
                // The action runs on this thread only after the wait, so it never starts before
                // the future has finished.
                execution.action.execute()
                return
            }

            4 -> {
                val composeView = target as AndroidComposeView

                // G0 is cleared first. A0 must then be non-null, or the !! throws, and its
                // actionMasked must be ACTION_HOVER_EXIT, or error() throws IllegalStateException.
                // Only after both checks is the event passed to r.
                composeView.G0 = false

                val currentHoverEvent = composeView.A0!!

                if (currentHoverEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }

                composeView.r(currentHoverEvent)
                return
            }

            5 -> {
                val accessibilityDelegate = target as AndroidComposeViewAccessibilityDelegateCompat

                // Each step has its own trace section, with endSection in finally, so a throw
                // still closes the section and begin/end calls stay paired.
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout on d runs before c(), so c() always sees the state after
                    // measureAndLayout returns.
                    accessibilityDelegate.d.measureAndLayout()
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    accessibilityDelegate.c()
                } finally {
                    Trace.endSection()
                }

                // M is reset only after both traced steps return; an exception from either leaves
                // M unchanged.
                accessibilityDelegate.M = false
                return
            }

            6 -> {
                (target as CarouselLayoutManager).F()
                return
            }

            7 -> {
                val viewWrapper = target as ViewWrapper
                val wrappedView = viewWrapper.view

                // The wrapped view is detached only when its parent is a ViewGroup. A view with no
                // parent, or with a parent of another type, is left untouched.
                val parent = wrappedView.parent
                if (parent is ViewGroup) {
                    parent.removeView(wrappedView)
                }
                return
            }

            8 -> {
                val textInputServiceAndroid = (target as TextInputServiceAndroid)
                // n is nulled on every path, including the early return below.
                textInputServiceAndroid.n = null

                val view =
                    textInputServiceAndroid.a

                // If a is not focused and the view that is focused in the window is a text editor,
                // the queued commands are cleared without any call on b.
                if (!view.isFocused) {
                    val focused =
                        view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        textInputServiceAndroid.m.clear()
                        return
                    }
                }

                // Both flags start as null, meaning no change. The loop collapses the whole queue
                // into at most one restart decision and one show or hide decision.
                var restartInput: Boolean? = null
                var showSoftInput: Boolean? = null
                val queue =
                    textInputServiceAndroid.m
                for (i in queue.indices) {
                    val command = queue[i] as InputCommand
                    // The first two commands set both flags; the others only toggle the keyboard
                    when (command.ordinal) {
                        0 -> {
                            restartInput = true
                            showSoftInput = true
                        }

                        1 -> {
                            restartInput = false
                            showSoftInput = false
                        }

                        // A keyboard command only counts while restartInput is not false. After an
                        // ordinal-1 command, later keyboard commands are ignored. Trace: ordinals
                        // [1, 2] give restartInput=false and showSoftInput=false, so b hides and
                        // then restarts. Ordinals [0, 3] give restartInput=true, with
                        // showSoftInput decided by whether command 3 is ShowKeyboard.
                        2, 3 -> {
                            if (restartInput != false) {
                                showSoftInput = command == InputCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is emptied before any call on b, so the same commands are not replayed
                // by a later pass.
                queue.clear()

                // Order depends on the flag. A true restart happens before the show or hide, while
                // a false restart happens after it, as traced above.
                if (restartInput == true) {
                    textInputServiceAndroid.b.restartInput()
                }

                if (showSoftInput != null) {
                    if (showSoftInput) {
                        textInputServiceAndroid.b.showSoftInput()
                    } else {
                        textInputServiceAndroid.b.hideSoftInput()
                    }
                }

                if (restartInput == false) {
                    textInputServiceAndroid.b.restartInput()
                }
                return
            }

            9 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
                return
            }

            // h ends true only when it was true and i is false. Every other combination stores
            // false; for example, h=true and i=true gives false.
            10 -> {
                val foregroundNotifier = target as ForegroundNotifier
                val wasSet = foregroundNotifier.h

                var newValue = false

                if (wasSet) {
                    if (!foregroundNotifier.i) {
                        newValue = true
                    }
                }

                foregroundNotifier.h = newValue
                return
            }

            11 -> RippleHostView.a(target as RippleHostView)

            12 -> {
                val searchBar = (target as SearchBar)
                val animationHelper = searchBar.g0
                // Every callback in a is told the animation started before any animator is built.
                // An entry of another type would fail the cast.
                for (listener in animationHelper.a) {
                    (listener as SearchBar.OnLoadAnimationCallback).onAnimationStart()
                }

                val textView =
                    searchBar.textView
                val centerView = searchBar.centerView
                val secondaryActionMenuItemView = ToolbarUtils.getSecondaryActionMenuItemView(searchBar)
                // The set waits 250 ms, then runs the text fade-in and, if the secondary menu item
                // exists, its fade-in together, each over 250 ms.
                val animatorSet = AnimatorSet()
                animatorSet.startDelay = 250L
                val textFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
                textFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
                val interpolator: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR
                textFadeIn.interpolator = interpolator
                textFadeIn.duration = 250L
                animatorSet.play(textFadeIn)
                if (secondaryActionMenuItemView != null) {
                    val secondaryFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
                    secondaryFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(secondaryActionMenuItemView))
                    secondaryFadeIn.interpolator = interpolator
                    secondaryFadeIn.duration = 250L
                    animatorSet.play(secondaryFadeIn)
                }
                // The set gets a_2 as its listener and is stored in d before anything starts it.
                animatorSet.addListener(a_2(animationHelper))
                animationHelper.d = animatorSet
                // Text and secondary item are set to zero alpha first, so they stay hidden until
                // the fade-in runs.
                textView.alpha = 0.0f
                if (secondaryActionMenuItemView != null) {
                    secondaryActionMenuItemView.alpha = 0.0f
                }
                // There are three ways animatorSet starts. An AnimatableView center starts it from
                // its own animation callback. Any other center view first runs its own fade
                // sequence. With no center view, it starts at once.
                if (centerView is AnimatableView) {
                    (centerView as AnimatableView).startAnimation { animatorSet.start() }
                } else if (centerView != null) {
                    centerView.alpha = 0.0f
                    centerView.visibility = View.VISIBLE
                    val nullPush = ValueAnimator.ofFloat(0.0f, 1.0f)
                    nullPush.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    nullPush.interpolator = interpolator
                    // With h true, the center fades in over 250 ms after a 500 ms delay, is fully
                    // visible from 750 ms, and fades out from 1500 ms to 1750 ms. With h false,
                    // the fade-in is instant and the fade-out runs from 750 ms to 1000 ms.
                    nullPush.duration = if (animationHelper.h) 250L else 0L
                    nullPush.startDelay = if (animationHelper.h) 500L else 0L
                    val animatorWaveScalePop = ValueAnimator.ofFloat(1.0f, 0.0f)
                    animatorWaveScalePop.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    animatorWaveScalePop.interpolator = interpolator
                    animatorWaveScalePop.duration = 250L
                    animatorWaveScalePop.startDelay = 750L
                    val animatorSetSecondaryFadePush = AnimatorSet()
                    animatorSetSecondaryFadePush.playSequentially(nullPush, animatorWaveScalePop)
                    animationHelper.e = animatorSetSecondaryFadePush
                    // The sequence is kept in e, and its events go to
                    // DispatchingAnimatorListener(3, centerView, animatorSet). On this path
                    // animatorSet is not started directly here.
                    animatorSetSecondaryFadePush.addListener(DispatchingAnimatorListener(3, centerView, animatorSet))
                    animatorSetSecondaryFadePush.start()
                } else {
                    animatorSet.start()
                }
            }

            13 -> {
                val lock = FirebaseInstallations.m
                with(target as FirebaseInstallations) { b(false) }
            }

            14 -> {
                (target as InvokeCallback).invoke()
            }

            15 -> {
                val tracker = (target as SettlingTracker)
                // settlePosted is cleared on every path before the settle step.
                tracker.settlePosted = false
                val behavior =
                    tracker.behavior as SideSheetBehavior<*>

                val viewDragHelper = behavior.p

                // While p exists and continueSettling(true) returns true, settling continues
                // toward targetState. Otherwise a(targetState) is called only when n equals 2, and
                // in every other case nothing happens.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    val state = behavior.n

                    if (state == 2) {
                        behavior.a(tracker.targetState)
                    }
                } else {
                    tracker.continueSettlingToState(tracker.targetState)
                }
                return
            }

            16 -> {
                val persistedQueue = (target as PersistedQueue)
                // The queue is written while holding its own monitor, so no other code
                // synchronized on the same deque can change it mid-write. Every element is
                // followed by the separator, including the last. With elements x and y and
                // separator ",", the stored string is "x,y,", and an empty queue stores an empty
                // string.
                synchronized(persistedQueue.queue as ArrayDeque<*>) {
                    val editor =
                        (persistedQueue.preferences as SharedPreferences).edit()
                    val key = persistedQueue.key as String
                    val builder = StringBuilder()
                    val iterator = (persistedQueue.queue as ArrayDeque<*>).iterator()
                    while (iterator.hasNext()) {
                        builder.append(iterator.next() as String)
                        builder.append(persistedQueue.separator as String)
                    }
                    // commit() writes synchronously on this thread; its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }

            17 -> {
                val titleBarContentLambda =
                    (target as TitleBarContentLambda)
                // A null action is printed as "null". trySetResult(null) has no effect if
                // completion has already been completed.
                val action = titleBarContentLambda.intent.action
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + action + " finishing."
                )
                titleBarContentLambda.completion.trySetResult(null)
                return
            }

            18 -> {
                ProcessLifecycleOwner.run {
                    (target as ProcessLifecycleOwner).run {

                        // Pause is handled before stop, always in this order.
                        dispatchPauseIfNeeded()
                        dispatchStopIfNeeded()
                    }
                }
                return
            }

            19 -> {
                val runnableSlot = (target as RunnableSlot)
                // pending is cleared only after run() returns. If it throws, pending stays set. An
                // empty slot does nothing.
                val pending = runnableSlot.pending
                if (pending != null) {
                    pending.run()
                    runnableSlot.pending = null
                }
                return
            }

            20 -> {
                ComponentDialog.a(target as ComponentDialog)
                return
            }

            21 -> {
                reportFullyDrawn()
                return
            }

            22 -> {
                ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
                return
            }

            23 -> {
                (target as TextFieldIconDelegate).applyIconState(true)
                return
            }

            24 -> {
                val dropdownDelegate = (target as DropdownIconDelegate)
                // isPopupShowing is read once, so the icon and popupShowing receive the same
                // value.
                val showing = dropdownDelegate.autoCompleteView.isPopupShowing
                dropdownDelegate.applyIconState(showing)
                dropdownDelegate.popupShowing = showing
                return
            }

            25 -> {
                (target as TextInputLayout).j.requestLayout()
                return
            }

            26 -> {
                val handleOwner = (target as k_2)
                val handle = handleOwner.e
                // e is cancelled only if it exists and isPending is true. d is cleared in every
                // case, even when e is null.
                if (handle != null && handle.isPending) {
                    handleOwner.e.cancel()
                }
                handleOwner.d = null
                return
            }

            27 -> {
                (target as ConnectionRequester).requestConnection()
                return
            }

            28 -> {
                val channelTask = (target as ChannelTask)
                val channelCore = channelTask.channel
                // The channel's scheduler is given an IndexedRunnable with index 19; no channel
                // work runs directly in this branch.
                channelCore.run { scheduler.schedule(IndexedRunnable(channelCore, 19)) }
                return
            }

            else -> {
                val server = (target as SocketServer)
                try {
                    // Loops until accept fails. Each accepted socket is wrapped in a
                    // SocketTransport and reported to the listener.
                    while (true) {
                        val accepted: Socket

                        try {
                            accepted = server.serverSocket.accept()
                        } catch (e: IOException) {
                            // A closed socket after shutdown ends the loop normally
                            if (server.shutdown) {
                                break
                            } else {
                                throw e
                            }
                        }

                        val transport = SocketTransport(server.config, accepted)
                        // If transportCreated returns null, checkNotNull throws
                        // NullPointerException with message "listener". That ends the loop through
                        // the catch below and shuts the server down.
                        transport.listener = Preconditions.checkNotNull(
                            server.listener.transportCreated(transport),
                            "listener"
                        )

                        // Each transport gets its own SerializingExecutor over its executor, so
                        // work submitted through it runs one task at a time in order.
                        // AbtPayloadRunnable(23, ...) is the first task.
                        val executor = SerializingExecutor(transport.executor)
                        executor.execute(AbtPayloadRunnable(23, transport, executor))
                    }
                } catch (e2: Throwable) {
                    // Any throwable, except an accept failure after shutdown, is logged as SEVERE
                    // here and ends the loop.
                    SocketServer.logger.log(
                        Level.SEVERE,
                        "Accept loop failed",
                        e2
                    )
                }

                // Reached after either exit from the loop, a normal break on shutdown or a logged
                // failure, so the listener hears of the shutdown in both cases.
                server.listener.serverShutdown()
            }
        }
    }
}
