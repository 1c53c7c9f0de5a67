package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The introduction, opened as the splash's onboarding route opens it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /** Paging through to the start marks onboarding shown and offers the plans, whose close goes on to home. */
    @Test
    public void finishingOnboardingOffersThePlansThenHome() throws Exception {
        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class)).setup().get();
        Button next = AppStart.findView(onboarding.getWindow().getDecorView(), Button.class, view -> true);

        next.performClick();
        next.performClick();
        assertEquals(onboarding.getString(R.string.onboarding_start), next.getText().toString());
        next.performClick();

        assertTrue(AppPrefs.getBoolean(onboarding, OnboardingActivity.KEY_SHOWN, false));
        assertTrue(onboarding.isFinishing());
        Activity premium = AppStart.awaitNextActivity(onboarding, 10_000);
        assertEquals(PremiumPlanActivity.class, premium.getClass());
        assertEquals("onboarding", premium.getIntent().getStringExtra("source"));
        premium.findViewById(R.id.premium_close).performClick();
        assertEquals(HomeComposeActivity.class, AppStart.awaitNextActivity(premium, 10_000).getClass());
    }
}
