/*
 * Forwards a composition call to the activity's home content for kind 0, or to its templates
 * content for any other kind, reusing the flags captured at construction.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class HomeContentLambda(
    val activity: NorviTraHomeComposeActivity,
    val navController: NavHostController,
    val flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // OR-ing with 1 sets the lowest bit of the stored flags before updateChangedFlags
            // runs; for example, stored flags of 72 become 73.
            0 -> NorviTraHomeComposeActivity.homeContent(activity, navController, composer, updateChangedFlags(flags or 1))
            else -> NorviTraHomeComposeActivity.templatesContent(activity, navController, composer, updateChangedFlags(flags or 1))
        }
    }
}
