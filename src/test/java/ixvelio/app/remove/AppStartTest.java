package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's start as a user meets it: the launcher's splash hands on to home (on a first launch through the onboarding). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Through the onboarding of a first launch (OnboardingTest) to home, which shows the tools. */
    @Test
    public void launcherOpensHomeWithTheTools() throws Exception {
        Activity home = AppStart.home();

        assertEquals(HomeComposeActivity.class, home.getClass());
        List<String> texts = AppStart.composeTexts(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_section_ai_tools)));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_subtitle_remove)));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.home_subtitle_remove_background)));
    }

    /** On a later launch a signed-in user whom the backend does not know is signed out and reaches home asked to go premium. */
    @Test
    public void rejectedSessionReachesHomeWithThePremiumOffer() throws Exception {
        List<String> userInfoAuthorizations = new CopyOnWriteArrayList<>();
        HttpServer backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        backend.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/api/users/v1/userInfo")) {
                userInfoAuthorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            }
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        backend.start();
        try {
            FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
            auth.signInForTest("user-1", "user@example.com", "User", "google.com");
            // An earlier launch went through the onboarding.
            AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), OnboardingActivity.KEY_SHOWN, true);

            Activity home = AppStart.home();

            assertEquals(HomeComposeActivity.class, home.getClass());
            assertTrue(home.getIntent().getBooleanExtra("bundle_should_open_premium", false));
            assertNull(auth.getCurrentUser());
            // The user's ID token goes to the backend under the Bearer scheme.
            assertTrue(userInfoAuthorizations.toString(),
                    userInfoAuthorizations.stream().anyMatch(value -> value.matches("Bearer \\S+")));
        } finally {
            backend.stop(0);
        }
    }
}
