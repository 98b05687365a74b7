package com.soldezo.helper

import android.content.Context
import com.soldezo.AppResources

object PlayStoreHelper {

    /**
     * Returns the link appended to shared text
     */
    fun getPlayStoreLink(context: Context): String {
        context.packageName

        return "https://share.example/kenya"
    }

    /**
     * Creates a shareable text message with the message you want to share, the app name and the app link
     */
    fun createShareTextWithAppLink(
        originalContent: String,
        context: Context
    ): String {
        val path = getPlayStoreLink(context)

        val appName = context.getString(AppResources.string.app_name)
        // The share_message resource is formatted with the app name as its argument.
        val shareMessage = context.getString(AppResources.string.share_message, appName)

        // A blank line separates the content from the message, and a space precedes the link. For
        // "Hi" this gives "Hi", a blank line, then "<message> <link>".
        return "$originalContent\n\n$shareMessage $path"
    }
}
