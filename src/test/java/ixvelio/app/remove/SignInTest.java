package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.lifecycle.AppPrefs;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import ixvelio.app.remove.screen.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.BackendStandIn;

/** Signing in from the settings' account row. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static Activity openSignIn() throws Exception {
        Activity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.setting_account_row).performClick();
        Activity login = AppStart.awaitNextActivity(settings, 10_000);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Firebase's apps outlive a test: the next one starts with nobody signed in, as a new install does. */
    @After
    public void signOut() {
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).signOut();
    }

    /** Google's sign-in, with no Google account on the device, comes back cancelled: the screen says it failed. */
    @Test
    public void cancelledGoogleSignInShowsTheFailure() throws Exception {
        Activity login = openSignIn();

        AppStart.clickText(login, login.getString(R.string.login_with_google));
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginActivity.REQUEST_GOOGLE_SIGN_IN, google.requestCode);
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, new Intent());

        String failed = login.getString(R.string.login_failed);
        AppStart.idleUntil(() -> AppStart.composeTexts(login).contains(failed), 5_000);
        assertNull(FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).getCurrentUser());
        assertFalse(login.isFinishing());
    }

    /** Apple's sign-in goes through: the app fetches the user from the backend, stores its token and closes sign-in. */
    @Test
    public void providerSignInFetchesTheUserAndCloses() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            Activity login = openSignIn();
            FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
            auth.answerProviderSignInForTest("user-9", "grace@example.com", "Grace Hopper");

            AppStart.clickText(login, login.getString(R.string.login_with_apple));

            AppStart.idleUntil(login::isFinishing, 10_000);
            assertEquals("grace@example.com", auth.getCurrentUser().getEmail());
            String token = AppPrefs.readString(login, "FIREBASE_JWT_TOKEN");
            assertTrue(token, token != null && !token.isEmpty());
        } finally {
            backend.stop();
        }
    }
}
