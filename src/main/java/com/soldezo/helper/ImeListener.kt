/*
 * Exposes a Compose state that becomes true while the on-screen keyboard appears to be open,
 * updated by a global layout listener on the current view.
 */
package com.soldezo.helper

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun rememberImeState(): State<Boolean> {
    val imeState = remember { mutableStateOf(false) }
    val view = LocalView.current

    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val heightDiff = view.rootView.height - view.height
            // Heights are in pixels; a root taller than this view by more than 100 counts as the
            // keyboard being shown.
            val isImeVisible = heightDiff > 100
            imeState.value = isImeVisible
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return imeState
}
