package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.contentscreen.compose.UseFontsFeatureGate
import com.soldezo.views.contentScreen.FontCustomizationButton
import com.soldezo.views.contentScreen.themes
import com.soldezo.views.subscriptionScreen.SubscriptionFeature
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager

/**
 * Several small lambdas merged into one class; [kind] selects which one runs:
 * 0 accepts text of at most [element] characters, 1 fills the theme row,
 * and any other value passes a chunk of [target] to [callback].
 */
public class TextLimitAndListLambda(
    public val element: Int,
    public val callback: (Any?) -> Any?,
    public val target: Any?,
    public val kind: Int,
) : (Any?) -> Any? {

    /**
     * Always uses kind 2, the chunking mode, with target as the text.
     */
    public constructor(target: CharSequence, element: Int, callback: (Any?) -> Any?) : this(element, callback, target, 2)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val newValue = arg as String
                val length = newValue.length
                @Suppress("UNCHECKED_CAST")
                val overLimit = target as MutableState<Boolean>
                // Text of exactly element characters is still accepted. Longer text never reaches
                // callback and only sets the flag to true.
                if (length <= element) {
                    callback(newValue)
                    overLimit.value = false
                } else {
                    overLimit.value = true
                }
                return Unit
            }
            1 -> {
                val scope = arg as LazyListScope
                val list = themes
                // One button per font in themes' order; the gate opens a locked font's premium
                // prompt instead. Here target is used as a () -> Unit rather than a flag.
                @Suppress("UNCHECKED_CAST")
                scope.itemsIndexed(list) { index, theme ->
                    FontCustomizationButton(
                        theme.label, theme.fontFamily, index == element,
                        SubscriptionFeatureManager.getInstance().canUseFeature(SubscriptionFeature.UseFonts, index),
                        UseFontsFeatureGate(index, callback, target as () -> Unit) as () -> Unit
                    )
                }
                return Unit
            }
            else -> {
                // arg is the start offset. It must lie within the text, because only the end is
                // clamped. Text of length 10 with element 4 and start 8 gives end 12, clamped to
                // 10.
                val start = arg as Int
                val end = element + start
                val text = target as CharSequence
                // A negative end catches element + start overflowing Int, which then also falls
                // back to the text length.
                return callback(text.subSequence(start, if (end < 0 || end > text.length) text.length else end))
            }
        }
    }
}
