package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's start as a user meets it: the launcher's splash hands on to home, which shows the tools. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensHomeWithTheTools() throws Exception {
        Activity splash = AppStart.launch();
        assertEquals(SplashScreenActivity.class, splash.getClass());

        Activity home = AppStart.awaitNextActivity(splash, 20_000);
        assertEquals(HomeComposeActivity.class, home.getClass());
        List<String> texts = AppStart.composeTexts(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_section_ai_tools)));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_subtitle_remove)));
    }
}
