/*
 * Renders a Share button that draws a fixed Text composable into a bitmap and hands it to the
 * system share sheet. The tap only sets a remembered flag. A LaunchedEffect keyed on that flag
 * then runs captureComposableToBitmap, then shareBitmap, and clears the flag. Capture briefly
 * attaches a ComposeView to the activity's decor view, sizes it and draws it onto a canvas.
 * Sharing writes a PNG to the cache directory and exposes it through FileProvider.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Composable button to capture and share composables
@Composable
fun CaptureAndShareComposableButton() {
    val context = LocalContext.current
    var isCaptured by remember { mutableStateOf(false) }

    Button(onClick = { isCaptured = true }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Share ")
            Icon(Icons.Default.Share, contentDescription = "Share")
        }
    }

    if (isCaptured) {
        // The effect starts when the flag turns true. Resetting the flag to false at the end
        // removes this block from composition, so the next tap changes the state again and starts
        // a fresh capture.
        LaunchedEffect(isCaptured) {
            val bitmap = captureComposableToBitmap(context) {
                Text("This is the composable to capture")
            }
            shareBitmap(context, bitmap)
            isCaptured = false
        }
    }
}

// Preview function for the composable button
@Preview
@Composable
fun PreviewShareButton() {
    CaptureAndShareComposableButton()
}

// Helper function to capture a composable as a bitmap
fun captureComposableToBitmap(context: Context, composableContent: @Composable () -> Unit): Bitmap {
    val composeView = ComposeView(context).apply {
        setContent {
            composableContent()
        }
    }

    val layoutListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            composeView.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }
    // The listener removes itself at the first pre-draw pass and returns true so that pass still
    // draws.
    composeView.viewTreeObserver.addOnPreDrawListener(layoutListener)
    // The content composes only once the view is attached to a window, so it is attached to the
    // activity's window for the capture and taken off after it.
    val root = (context as Activity).window.decorView as ViewGroup
    root.addView(composeView)

    // Passing the UNSPECIFIED mode with no size lets the content take whatever width and height it
    // wants; a zero result makes createBitmap throw.
    composeView.measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )
    composeView.layout(
        0, 0,
        composeView.measuredWidth,
        composeView.measuredHeight
    )

    val bitmap = Bitmap.createBitmap(
        composeView.measuredWidth,
        composeView.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = android.graphics.Canvas(bitmap)
    composeView.draw(canvas)
    root.removeView(composeView)

    return bitmap
}

// Helper function to share the captured bitmap
fun shareBitmap(context: Context, bitmap: Bitmap) {
    // The name in cacheDir is fixed, so each share overwrites the previous image.
    val file = File(context.cacheDir, "captured_composable.png")
    try {
        // use closes the stream even if compress throws; PNG ignores the quality value.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        Toast.makeText(context, "Error saving image", Toast.LENGTH_SHORT).show()
        return
    }

    try {
        // Needs a FileProvider declared under this authority, with a path covering the cache
        // directory, to turn the file into a content URI.
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = "image/png"
        }
        context.startActivity(Intent.createChooser(intent, "Share Image"))
    } catch (e: IOException) {
        e.printStackTrace()
        Toast.makeText(context, "Error saving image", Toast.LENGTH_SHORT).show()
    }
}
