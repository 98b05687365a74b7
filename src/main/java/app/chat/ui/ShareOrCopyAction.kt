/*
 * Handles a message's text according to kind. Kind 0 shares it through ShareHelper with the
 * context, and any other value copies it to the clipboard and confirms with a toast.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.soldezo.helper.ShareHelper

class ShareOrCopyAction(val context: Context, val kind: Int) : Function1<String, Unit> {
  override fun invoke(content: String) {
    when (kind) {
      0 -> ShareHelper.shareTextWithAppLink(context, content)
      else -> {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        val clipboard = context.getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Chat message", content))
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
      }
    }
  }
}
