/*
 * Sends the route of each collected back stack entry to analytics as a screen view.
 */
package app.lambdas

import androidx.navigation.NavBackStackEntry
import com.soldezo.helper.AnalyticsManager
import kotlinx.coroutines.flow.FlowCollector

/** Reports each destination the user reaches as a screen view. */
object BackStackEntryCollector : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // Entries whose destination has no route are not reported.
        value.destination.route?.let { AnalyticsManager.shared.trackScreenView(it) }
    }
}
