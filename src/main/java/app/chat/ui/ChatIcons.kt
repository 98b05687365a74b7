/*
 * Two icon composables for the chat screen: a play or pause icon from a drawable, left untinted so
 * its own colours show, and the standard filled close icon.
 */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.soldezo.R

@Composable
fun PlayPauseIcon() {
    Icon(painterResource(R.drawable.play), contentDescription = "Play or pause", tint = Color.Unspecified)
}

@Composable
fun CloseIcon() {
    Icon(Icons.Filled.Close, contentDescription = "Close")
}
