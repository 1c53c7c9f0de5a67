/*
 * Builds the home screen content in three nested layers chosen by kind: kind 2 wraps a kind 1
 * instance in a composable lambda and runs it, kind 1 places a kind 0 instance inside AppTheme,
 * and kind 0 creates the navigation controller and a NavHost that starts at the "home" route. Kind
 * 0 also installs a disposable effect through TemplateSelectLambda, so the new-intent listener
 * stays registered only while this content is in composition.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import navgraph.HomeNavGraphBuilder
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import theme.AppTheme

class HomeActivityContentLambda(
    val activity: NorviTraHomeComposeActivity,
    val kind: Int,
) : (Composer, Int) -> Unit {
    fun renderScreen(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When changed masked by 0xb equals 2, the caller reports no change, so while the
                // composer is skipping, the whole group is reused instead of rebuilt.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val navController = rememberNavController(arrayOf<Navigator<*>>(), composer)
                NavHost(navController, "home", null, null, null, null, null, null, null, HomeNavGraphBuilder(20, activity, navController), composer, 8, 508)
                // Because the effect is keyed on Unit, it runs once when the content enters
                // composition, and the callback it returns runs when the content leaves.
                DisposableEffect(Unit, TemplateSelectLambda(activity, 2), composer)
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                AppTheme(false, composableLambda(composer, 781982273, true, HomeActivityContentLambda(activity, 0)), composer, 48, 1)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Wraps the themed content in a composable lambda and runs it
                val content = HomeActivityContentLambda(activity, 1)
                composableLambdaInstance(-1824457590, true, content).invoke(composer, 0)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderScreen(composer, changed)
    }
}
