/*
 * Checks what each settings row does by tapping it and reading the intent Robolectric records
 * instead of starting the target screen. Settings is reached from the home screen's settings
 * button through openSettings, which the sign-in tests also reuse. The rate and share rows show
 * dialog fragments, found by tag, and the editor row opens a screen whose super-erase switch must
 * keep its value in a newly built instance.
 */
package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.popup.RatingDialogFragment;

import ixvelio.app.remove.screen.login.LoginActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings rows, opened from home's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static Activity openSettings() throws Exception {
        Activity home = AppStart.home();
        // The button is found by its content-description text.
        AppStart.clickText(home, home.getString(R.string.home_content_description_settings));
        Activity settings = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    private static Intent tap(Activity settings, int row) {
        settings.findViewById(row).performClick();
        // Taking the next started intent removes it from Robolectric's queue, so each tap's check
        // sees only the intent that tap started.
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The failure message names the row by its resource entry name, so a row that starts
        // nothing is identified.
        assertNotNull(settings.getResources().getResourceEntryName(row) + " opened nothing", next);
        return next;
    }

    /** Terms, FAQ, support mail, the plans, the remover settings and (nobody signed in) sign-in. */
    @Test
    public void rowsOpenTheirPages() throws Exception {
        Activity settings = openSettings();

        Intent terms = tap(settings, R.id.setting_terms);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(settings.getString(R.string.terms_of_service_url)), terms.getData());
        assertEquals(Uri.parse(settings.getString(R.string.faq_url)), tap(settings, R.id.setting_faq).getData());
        Intent mail = tap(settings, R.id.setting_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The expected subject is built from the same string resource, formatted with the version
        // literal the test passes.
        assertEquals(settings.getString(R.string.rating_email_subject, "6.8.0"), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent plans = tap(settings, R.id.setting_premium_plan);
        assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
        // The plans row and the pro banner open the same plans screen and differ only in their
        // source extra.
        assertEquals("setting_premium_plan", plans.getStringExtra("source"));
        assertEquals("setting_premium_banner", tap(settings, R.id.unlock_pro_banner).getStringExtra("source"));
        assertEquals(EditorSettingActivity.class.getName(), tap(settings, R.id.setting_editor).getComponent().getClassName());
        // Sign-in opens because the tests run with nobody signed in.
        assertEquals(LoginActivity.class.getName(), tap(settings, R.id.setting_account_row).getComponent().getClassName());
    }

    /** Rate shows the rating dialog; share app shows its dialog, whose share button sends the app's link. */
    @Test
    public void rateAndShareRowsShowTheirDialogs() throws Exception {
        FragmentActivity settings = (FragmentActivity) openSettings();

        settings.findViewById(R.id.setting_rate).performClick();
        // The condition is already true; the call only gives the main looper a turn, so the dialog
        // fragment is added before it is looked up by tag.
        AppStart.idleUntil(() -> true, 100);
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment") instanceof RatingDialogFragment);

        settings.findViewById(R.id.setting_share).performClick();
        AppStart.idleUntil(() -> true, 100);
        DialogFragment share = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        share.requireDialog().findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the intent it offers in EXTRA_INTENT, so the send intent is
        // read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("https://"));
    }

    /** The remover settings keep the super-erase switch as the user sets it. */
    @Test
    public void removerSettingsKeepSuperErase() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_editor).performClick();
        EditorSettingActivity editor = (EditorSettingActivity) AppStart.awaitNextActivity(settings, 10_000);
        // The switch starts off in a fresh run.
        assertEquals(false, editor.getViewModel().getVelvaVelEnabled().getValue());

        AppStart.clickText(editor, "super_erase_switch");

        // A newly built settings screen has to read the switch back as on, which shows the value
        // was kept beyond the first instance.
        EditorSettingActivity again = Robolectric.buildActivity(EditorSettingActivity.class).setup().get();
        AppStart.idleUntil(() -> again.getViewModel().getVelvaVelEnabled().getValue(), 10_000);
    }
}
