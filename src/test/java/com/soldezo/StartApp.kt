/*
 * Runs the app once under Robolectric so that its screen can be read from outside the test suite.
 * start turns system properties into an optional launch intent and a list of taps, drives an
 * AppDriver through them, prints the texts, then draws every window onto one bitmap. main runs
 * that single test through JUnitCore.
 */
package com.soldezo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start outside the tests: runs MainActivity under Robolectric, taps the texts given in
 * -Dclicks (';'-separated), then prints what the screen shows, one text per line, and saves it, sheets and dialogs
 * included, as a PNG (-Dpng, default target/screen.png). -Dextras passes the launch intent's extras, e.g.
 * sectionId=1,partId=1,contentId=2,sectionTileKey=Chapter One.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Kept in a field rather than a local so that tearDown can close it even when start fails
     * partway.
     */
    private var app: AppDriver? = null

    @After
    fun tearDown() {
        app?.close()
    }

    @Test
    fun start() {
        // Entries without '=' are dropped, and each value keeps everything after the first '='.
        // For example, "a=1=2,b" gives a to "1=2" and no b; a repeated key keeps its last value.
        val extras = System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        // With no extras the driver gets null rather than an intent that carries none.
        val intent = if (extras.isEmpty()) null else
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        val driver = AppDriver(intent).also { app = it }
        System.getProperty("clicks").orEmpty().split(';').filter { it.isNotBlank() }.forEach { driver.click(it.trim()) }
        driver.idle(3000)
        driver.texts().forEach(::println)
        val screen = driver.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Each window is drawn at its own screen offset onto a bitmap sized to the decor view,
        // with later windows over earlier ones. save and restore keep one window's translation
        // from shifting the next.
        driver.windows().forEach { view ->
            val at = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val png = File(System.getProperty("png") ?: "target/screen.png")
        // parentFile is null for a bare file name, so no directory is made then.
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.err.println("screen saved to $png")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // The exit code is 0 only when the test passed, so a calling script can check it.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
