/*
 * Helpers for the main activity. JvmName puts them in the class MainActivityKt.
 * handleNotificationPermission requests POST_NOTIFICATIONS through the caller's launcher only on
 * API 33 and above, and only when it is not yet granted. showToast shows a long toast.
 */
@file:JvmName("MainActivityKt")

package com.soldezo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {

}

fun handleNotificationPermission(
    context: Context,
    requestPermissionLauncher: ActivityResultLauncher<Array<String>>
) {
    // Below TIRAMISU, POST_NOTIFICATIONS is not a runtime permission, so nothing is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The result goes to the launcher's own callback, which is set by the caller.
            requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}

fun showToast(context: Context , message:String){
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_LONG
    ).show()
}
