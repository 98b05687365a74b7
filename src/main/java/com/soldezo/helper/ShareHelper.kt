package com.soldezo.helper

import android.app.Activity
import android.content.Context
import android.content.Intent

object ShareHelper {
    /** Opens the share sheet with the text, the app's share message and its link. */
    fun shareTextWithAppLink(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, PlayStoreHelper.createShareTextWithAppLink(text, context))
        }
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
