/*
 * Suspends for three seconds and then passes the context and a multiple-permission launcher to
 * handleNotificationPermission; cancelling the calling scope during the delay skips the call.
 */
package app.lambdas

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.soldezo.handleNotificationPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedPermissionRequest(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        delay(3000)
        handleNotificationPermission(context, launcher)

    }
}
