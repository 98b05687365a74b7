/*
 * Opens the content screen named by a deep link, but only when the section, part and content IDs
 * are all present; if any is null it does nothing.
 */
package com.soldezo

import androidx.navigation.NavHostController

/**
 * This lambda function handles the deep link navigation for the MainActivity.
 * @param sectionId The ID of the section to navigate to.
 * @param partId The ID of the part within the section.
 * @param contentId The ID of the specific content within the part.
 * @param mainActivity The MainActivity instance where the deep link is being handled.
 * @param navController The NavHostController used for navigation within the app.
 * @param route The text passed as the first value of the [Screen.Content] destination.
 */
class DeepLinkNavigationLambda(
    private val sectionId: Int?,
    private val partId: Int?,
    private val contentId: Int?,
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val route: String?
) {
    suspend fun run() {
        if (sectionId != null && partId != null && contentId != null) {
            // The four extras are cleared first, so code that reads this same intent again no
            // longer finds them.
            mainActivity.intent?.removeExtra("sectionTileKey")
            mainActivity.intent?.removeExtra("sectionId")
            mainActivity.intent?.removeExtra("partId")
            mainActivity.intent?.removeExtra("contentId")
            // route.toString() on a null route gives the text "null"; the last argument is always
            // empty here.
            navController.navigate(Screen.Content(
                route.toString(),
                sectionId,
                partId,
                contentId,
                ""
            ) )
        }
    }
}
