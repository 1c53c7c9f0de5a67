package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.screen.developer.DeveloperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The developer screen, started from its own launcher entry (no screen of the app links to it). */
@RunWith(RobolectricTestRunner.class)
public class DeveloperTest {
    /** After a start, the screen shows the app's log lines; its menu copies them and clears the stored preferences. */
    @Test
    public void menuCopiesTheLogsAndClearsThePreferences() throws Exception {
        AppStart.home();
        AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", true);

        DeveloperActivity developer = (DeveloperActivity) AppStart.launch(RuntimeEnvironment.getApplication().getString(R.string.developer_title));
        String logs = AppStart.findView(developer.getWindow().getDecorView(), TextView.class, view -> view.length() > 0)
                .getText().toString();
        RoboMenu menu = new RoboMenu(developer);
        developer.onCreateOptionsMenu(menu);

        ((RoboMenuItem) menu.findItem(DeveloperActivity.MENU_COPY_LOGS)).click();
        ClipboardManager clipboard = (ClipboardManager) developer.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The app may log more between showing and copying; what was shown last is copied.
        String lastShown = logs.substring(logs.lastIndexOf('\n') + 1);
        assertTrue(copied, copied.contains(lastShown));
        assertEquals("Logs were copied to the clipboard", ShadowToast.getTextOfLatestToast());

        assertTrue(AppPrefs.getBoolean(developer, "IS_SUPER_ERASE_ONBOARDING_SHOWN", false));
        ((RoboMenuItem) menu.findItem(DeveloperActivity.MENU_CLEAR_PREFERENCES)).click();
        assertFalse(AppPrefs.getBoolean(developer, "IS_SUPER_ERASE_ONBOARDING_SHOWN", false));
    }
}
