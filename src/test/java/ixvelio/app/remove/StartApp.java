package ixvelio.app.remove;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/** The README's start command: launcher, then the screen it hands on to, each drawn to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The app's backend (base_endpoint, port 8080) is the local stand-in for this run.
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            Activity splash = AppStart.launch();
            System.out.println("started " + splash.getClass().getName() + " -> " + AppStart.picture(splash, "1-splash"));
            Activity next = AppStart.awaitNextActivity(splash, 20_000);
            System.out.println("then " + next.getClass().getName() + " -> " + AppStart.picture(next, "2-home"));
            System.out.println("it shows " + AppStart.composeTexts(next));
        } finally {
            backend.stop();
        }
    }
}
