package ixvelio.app.remove;

import android.app.Activity;

import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import standin.BackendStandIn;

/**
 * The README's start command: launcher, then the screens it hands on to as a first launch does (the
 * onboarding, the plans it offers, home), each drawn to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final Map<Class<?>, String> NAMES = Map.of(SplashScreenActivity.class, "splash",
            OnboardingActivity.class, "onboarding", PremiumPlanActivity.class, "plans", HomeComposeActivity.class, "home");

    @Test
    public void start() throws Exception {
        // The app's backend (base_endpoint, port 8080) is the local stand-in for this run.
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            int[] count = {0};
            Activity home = AppStart.home(screen -> {
                String name = ++count[0] + "-" + NAMES.getOrDefault(screen.getClass(), screen.getClass().getSimpleName());
                try {
                    System.out.println((count[0] == 1 ? "started " : "then ") + screen.getClass().getName()
                            + " -> " + AppStart.picture(screen, name));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            System.out.println("it shows " + AppStart.composeTexts(home));
        } finally {
            backend.stop();
        }
    }
}
