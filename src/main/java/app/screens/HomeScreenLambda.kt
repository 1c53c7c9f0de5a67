/*
 * Supplies the composable body for a navigation destination, drawing the activity's home content
 * for kind 0 and its templates content for any other kind.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class HomeScreenLambda(
    val activity: NorviTraHomeComposeActivity,
    val navController: NavHostController,
    val kind: Int,
) : (Any, NavBackStackEntry, Composer, Int) -> Unit {
    fun renderContent(scope: Any, it: NavBackStackEntry, composer: Composer) {
        when (kind) {
            0 -> {
                // Neither branch uses the scope, the back stack entry or the caller's changed
                // flags; both pass a fixed 72 instead.
                NorviTraHomeComposeActivity.homeContent(activity, navController, composer, 72)
            }
            else -> {
                NorviTraHomeComposeActivity.templatesContent(activity, navController, composer, 72)
            }
        }
    }

    override fun invoke(scope: Any, it: NavBackStackEntry, composer: Composer, changed: Int) {
        renderContent(scope, it, composer)
    }
}
