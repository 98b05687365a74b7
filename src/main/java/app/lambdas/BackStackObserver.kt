/*
 * Coroutine body that collects the controller's current back-stack entry flow, handing each
 * emitted entry to BackStackEntryCollector.
 */
package app.lambdas

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class BackStackObserver(
    private val controller: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        controller.currentBackStackEntryFlow.collect(BackStackEntryCollector)

    }
}
