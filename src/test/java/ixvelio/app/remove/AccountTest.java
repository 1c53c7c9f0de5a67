package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import ixvelio.app.remove.screen.account.AccountInfoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

/** The signed-in user's account, from the settings' account row. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** A signed-in free user sees their name, email and no subscription, and can sign out. */
    @Test
    public void accountShowsTheUserAndSignsOut() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
            auth.signInForTest("user-7", "ada@example.com", "Ada Lovelace", "google.com");
            Activity home = AppStart.awaitNextActivity(AppStart.launch(), 20_000);
            AppStart.clickText(home, home.getString(R.string.home_content_description_settings));
            Activity settings = AppStart.awaitNextActivity(home, 10_000);

            settings.findViewById(R.id.setting_account_row).performClick();
            Activity account = AppStart.awaitNextActivity(settings, 10_000);

            assertEquals(AccountInfoActivity.class, account.getClass());
            List<String> texts = AppStart.composeTexts(account);
            assertTrue(texts.toString(), texts.contains("Ada Lovelace"));
            assertTrue(texts.toString(), texts.contains("ada@example.com"));
            assertTrue(texts.toString(), texts.contains(account.getString(R.string.account_subscription_none)));
            AppStart.clickText(account, account.getString(R.string.account_sign_out));
            AppStart.idleUntil(() -> auth.getCurrentUser() == null && account.isFinishing(), 5_000);
        } finally {
            backend.stop();
        }
    }
}
