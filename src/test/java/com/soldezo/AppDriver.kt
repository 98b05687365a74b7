/*
 * A test harness that starts MainActivity under Robolectric and works with the screen through the
 * Compose semantics trees of every window the activity owns. Construction installs a logging
 * uncaught-exception handler, builds and sets up the activity, then idles once. Queries such as
 * nodes, texts and hasText walk the trees afresh on each call. Actions such as click, back, type
 * and imeAction run a semantics action and then idle so the screen catches up. close must end each
 * test so that no frame is left for the next one.
 */
package com.soldezo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Starts MainActivity under Robolectric and drives its screen through the Compose semantics tree. */
class AppDriver(intent: Intent? = null) {
    /**
     * This init runs before the activity is built, because the controller property below it starts
     * the activity.
     */
    init {
        // Once an activity has run, Firebase's sessions library fails on a background thread
        // here (no bound service) and Crashlytics would then end the process: log instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught on ${thread.name}: $e") }
    }

    /**
     * setup() drives the activity through create, start, post-create, resume and visible, so it is
     * on screen when construction ends.
     */
    val controller: ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()
    /**
     * A getter, so it always returns the controller's current activity.
     */
    val activity: MainActivity get() = controller.get()

    /**
     * This must follow controller, because idle reaches the activity through roots and windows.
     */
    init {
        idle()
    }


    /** Runs the main looper, letting animations and pending work finish. */
    fun idle(millis: Long = 1000) {
        // Splits the time into ten steps, with a layout pass after each. For example, the default
        // 1000 ms runs ten 100 ms steps, so animations advance frame by frame; the last call then
        // runs whatever is due.
        repeat(10) {
            ShadowLooper.idleMainLooper(millis / 10, TimeUnit.MILLISECONDS)
            roots().forEach { it.measureAndLayoutForTest() }
        }
        ShadowLooper.idleMainLooper()
    }

    /** The Compose roots of every window (dialogs and sheets open their own), bottom first. */
    private fun roots(): List<RootForTest> {
        // Searches depth-first and returns the first root found, so a window holding two Compose
        // roots yields only the first.
        fun find(view: View): RootForTest? = when {
            view is RootForTest -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return windows().mapNotNull(::find)
    }

    /** The activity's window and those it opened, bottom first. */
    fun windows(): List<View> {
        // Reads the framework's private list of window root views through reflection. If the
        // mViews field is missing, this throws.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Unwraps ContextWrappers until an Activity appears, so a dialog window built on a wrapped
        // activity context counts as this activity's.
        fun Context.owner(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.owner()
        return windows.filterIsInstance<View>()
            .filter { it.isAttachedToWindow && (it === activity.window.decorView || it.context.owner() === activity) }
    }

    /** Every semantics node on screen, the topmost window's first. */
    fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Reversed so the topmost window comes first. An index of 0 in click therefore prefers an
        // open dialog over the screen behind it.
        roots().reversed().forEach { root ->
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        return all
    }

    /**
     * Joins text, editable text and content descriptions, so matching also finds icon descriptions
     * and typed field contents.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text).orEmpty()) +
            (config.getOrNull(SemanticsProperties.EditableText)?.text?.let(::listOf).orEmpty()) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun hasText(text: String, substring: Boolean = false) =
        texts().any { if (substring) it.contains(text) else it == text }

    /** Clicks the nearest clickable node that shows the text (or holds it below). */
    fun click(text: String, substring: Boolean = false, index: Int = 0) {
        // index counts matches in nodes() order; for example, index 1 picks the second node
        // showing the text.
        val node = nodes().filter { n -> n.texts().any { if (substring) it.contains(text) else it == text } }.getOrNull(index)
            ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        var target: SemanticsNode? = node
        // Climbs through parents until a node has OnClick, so a label inside a clickable card
        // clicks the card.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        requireNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)) { "nothing clickable shows $text" }.action?.invoke()
        idle()
    }

    /** The system back button. */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Types into the index-th text field on screen. */
    fun type(text: String, index: Int = 0) {
        // Throws IndexOutOfBoundsException when there are not index+1 text fields on screen.
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
    }

    /** Presses the keyboard's action key (search, send...) on the index-th text field. */
    fun imeAction(index: Int = 0) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.OnImeAction) != null }[index]
        field.config[SemanticsActions.OnImeAction].action?.invoke()
        idle()
    }

    /** Idles until the condition holds, for work that finishes on other threads; false on time-out. */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean): Boolean {
        // Each round checks, sleeps 100 ms and idles 100 ms, so the default 10 seconds allows 100
        // rounds plus one final check.
        repeat(seconds * 10) {
            if (condition()) return true
            Thread.sleep(100)
            idle(100)
        }
        return condition()
    }

    /**
     * Ends the activity and runs out the frames it left scheduled: Compose's main-thread dispatcher
     * outlives a test, and a frame dropped unrun would stall it in the next test.
     */
    fun close() {
        controller.pause().stop().destroy()
        settle()
    }

    companion object {
        /** The launch intent of a notification's deep link to an article. */
        fun articleIntent(sectionId: Int, partId: Int, contentId: Int, sectionTitle: String): Intent =
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("sectionId", "$sectionId").putExtra("partId", "$partId")
                .putExtra("contentId", "$contentId").putExtra("sectionTileKey", sectionTitle)

        /** Runs the main looper for a second of time, so no scheduled frame is left unrun. */
        fun settle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }
}
