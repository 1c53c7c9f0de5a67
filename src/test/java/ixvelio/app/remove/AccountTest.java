package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.billing.SubscriptionSyncer;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import ixvelio.app.remove.screen.account.AccountInfoActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

/** The signed-in user's account, from the settings' account row. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** A signed-in free user sees their name, email and no subscription, and can sign out, which revokes Google's access too. */
    @Test
    public void accountShowsTheUserAndSignsOut() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
            // The test sign-in sets the uid, email, display name and provider, and the account
            // screen is expected to show the name and email.
            auth.signInForTest("user-7", "ada@example.com", "Ada Lovelace", "google.com");
            Activity settings = SettingsTest.openSettings();

            settings.findViewById(R.id.setting_account_row).performClick();
            // Waits up to 10,000 ms for the activity that the row's click starts.
            Activity account = AppStart.awaitNextActivity(settings, 10_000);

            assertEquals(AccountInfoActivity.class, account.getClass());
            // Each assertion's message is the whole list, so a failure shows what the screen did
            // show.
            List<String> texts = AppStart.composeTexts(account);
            assertTrue(texts.toString(), texts.contains("Ada Lovelace"));
            assertTrue(texts.toString(), texts.contains("ada@example.com"));
            assertTrue(texts.toString(), texts.contains(account.getString(R.string.account_subscription_none)));
            // Clearing the flag first means the wait below only passes if this sign-out sets it.
            GoogleSignInClient.accessRevoked = false;
            AppStart.clickText(account, account.getString(R.string.account_sign_out));
            // Polls up to 5 s until all three hold together: no current user, the screen finishing
            // and Google access revoked.
            AppStart.idleUntil(() -> auth.getCurrentUser() == null && account.isFinishing() && GoogleSignInClient.accessRevoked, 5_000);
        } finally {
            backend.stop();
        }
    }

    /** A signed-in subscriber (a web subscription from the backend) sees until when, and the update-payment link opens the subscription's payment page. */
    @Test
    public void subscriberSeesTheExpiryAndUpdatesThePayment() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            // The expiry is in epoch seconds: now plus 30 × 24 × 3600 = 2,592,000 s, which is 30
            // days.
            long expires = System.currentTimeMillis() / 1000 + 30 * 24 * 3600;
            backend.subscribeForTest("user-8", "sub-42", expires);
            FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).signInForTest("user-8", "grace@example.com", "Grace Hopper", "google.com");
            Activity settings = SettingsTest.openSettings();
            settings.findViewById(R.id.setting_account_row).performClick();
            Activity account = AppStart.awaitNextActivity(settings, 10_000);

            // The expected text turns the expiry back into milliseconds (× 1000) and formats it as
            // dd/MM/yyyy in the default locale.
            String until = account.getString(R.string.account_subscription_active,
                    new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(expires * 1000));
            String update = account.getString(R.string.account_update_payment);
            // Polls rather than asserting at once, because both texts must appear before the
            // click.
            AppStart.idleUntil(() -> AppStart.composeTexts(account).containsAll(List.of(until, update)), 5_000);
            AppStart.clickText(account, update);
            // The shadow records the started intent instead of opening a browser, and its URL
            // carries the subscription id, so sub-42 gives /subscription/sub-42/payment_method.
            Intent page = shadowOf(account).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("http://127.0.0.1:8080/subscription/sub-42/payment_method", page.getDataString());
        } finally {
            backend.stop();
            // Signing out clears the stored subscription, which would make later tests' user premium.
            SubscriptionSyncer syncer = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(SubscriptionSyncer.class), null, null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.signOutFirebase(c));
        }
    }
}
