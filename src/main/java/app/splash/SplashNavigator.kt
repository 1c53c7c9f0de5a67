/*
 * Leaves the splash screen. Index zero opens onboarding; any other index opens the premium plan
 * screen with the source "splash_screen". In both cases the intent is started and the splash
 * activity is finished.
 */
package app.splash

import android.content.Intent
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.picker.IntentFactory
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class SplashNavigator(private val activity: SplashScreenActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        (if (index != 0) {
            IntentFactory.createPremiumPlanIntent(activity, "splash_screen", null, 12)
        } else {
            Intent(activity, OnboardingActivity::class.java)
        })
            .let { activity.startActivity(it); activity.finish(); }
    }
}
