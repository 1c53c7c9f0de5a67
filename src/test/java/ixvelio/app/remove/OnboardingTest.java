/*
 * Drives a first launch under Robolectric from the splash through the onboarding pages to the
 * plans screen and then home. Each step waits, through AppStart.awaitNextActivity, for the
 * activity the step before it started, so the clicks and waits must keep this order.
 */
package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The introduction that a first launch opens. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The launcher's splash opens the onboarding on a first launch; paging through to the start marks it
     * shown and offers the plans, whose close goes on to home.
     */
    @Test
    public void firstLaunchOnboardsThenOffersThePlansThenHome() throws Exception {
        Activity splash = AppStart.launch();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        Activity onboarding = AppStart.awaitNextActivity(splash, 20_000);
        assertEquals(OnboardingActivity.class, onboarding.getClass());

        // The predicate accepts any view, so the first Button in the onboarding's view tree is
        // taken as the next button.
        Button next = AppStart.findView(onboarding.getWindow().getDecorView(), Button.class, view -> true);

        // Two clicks page forward; only then should the button read the start label.
        next.performClick();
        next.performClick();
        assertEquals(onboarding.getString(R.string.onboarding_start), next.getText().toString());
        next.performClick();

        // Read right after the last click with no wait, so the flag must be stored by the time the
        // click returns.
        assertTrue(AppPrefs.getBoolean(onboarding, OnboardingActivity.KEY_SHOWN, false));
        assertTrue(onboarding.isFinishing());
        Activity premium = AppStart.awaitNextActivity(onboarding, 10_000);
        assertEquals(PremiumPlanActivity.class, premium.getClass());
        // The "source" extra tells the plans screen it was opened from the onboarding.
        assertEquals("onboarding", premium.getIntent().getStringExtra("source"));
        premium.findViewById(R.id.premium_close).performClick();
        assertEquals(HomeComposeActivity.class, AppStart.awaitNextActivity(premium, 10_000).getClass());
    }
}
