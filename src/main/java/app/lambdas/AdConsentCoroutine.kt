/*
 * Coroutine body that calls showAdConsent on the given activity, passing that same activity as
 * argument.
 */
package app.lambdas

import com.soldezo.MainActivity
import kotlinx.coroutines.CoroutineScope

class AdConsentCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        activity.showAdConsent(activity)

    }
}
