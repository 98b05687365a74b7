/*
 * Gives Compose text a State telling whether the EmojiCompat font has loaded. If EmojiCompat is
 * already configured, the state is built at construction. Otherwise it is built on the first
 * fontLoaded read after configuration and is then cached in fontLoadState. Before configuration,
 * reads return a state held by EmojiCompatStatus_androidKt, and nothing is cached.
 */
package app.text.platform

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.`DefaultImpl$getFontLoadState$initCallback$1`
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate
import androidx.compose.ui.text.platform.EmojiCompatStatus_androidKt
import androidx.emoji2.text.EmojiCompat

class EmojiStatusDelegate : EmojiCompatStatusDelegate {
    var fontLoadState: State<Boolean>? = if (EmojiCompat.isConfigured()) {
        createFontLoadState()
    } else {
        null
    }

    fun createFontLoadState(): State<Boolean> {
        val emojiFontLoadState = EmojiCompat.get()
        // A font that has already loaded gets a fixed LoadedFontState(true), so no init callback
        // is registered.
        if (emojiFontLoadState.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return LoadedFontState(true)
        }

        // state updator for load state changes
        val mutableStateIsLoaded = mutableStateOf(false)
        val loadStateListener = `DefaultImpl$getFontLoadState$initCallback$1`(mutableStateIsLoaded, this)
        emojiFontLoadState.registerInitCallback(loadStateListener)

        return mutableStateIsLoaded
    }

    /** A [State] which represents current loading state of [EmojiCompat] library. */
    override val fontLoaded: State<Boolean>
        get() {
            if (fontLoadState != null) {
                return fontLoadState!!
            }

            return if (EmojiCompat.isConfigured()) {
                fontLoadState = createFontLoadState()
                fontLoadState!!
            } else {
                EmojiCompatStatus_androidKt.a
            }
        }
}
