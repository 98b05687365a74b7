/*
 * No-argument navigation callback whose actionType picks one fixed move: 0 navigates to a new
 * Screen.Chat, 2, 5, 7 and 9 navigate to Screen.SearchView, and 1, 3, 4, 6, 8 and every other
 * value, negatives included, pop the back stack.
 */
package app.lambdas

import androidx.navigation.NavHostController
import com.soldezo.Screen

class NavigationAction(
    private val controller: NavHostController,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> controller.navigate(Screen.Chat())
            1 -> controller.popBackStack()
            2 -> controller.navigate(Screen.SearchView)
            3 -> controller.popBackStack()
            4 -> controller.popBackStack()
            5 -> controller.navigate(Screen.SearchView)
            6 -> controller.popBackStack()
            7 -> controller.navigate(Screen.SearchView)
            8 -> controller.popBackStack()
            9 -> controller.navigate(Screen.SearchView)
            else -> controller.popBackStack()
        }
    }
}
