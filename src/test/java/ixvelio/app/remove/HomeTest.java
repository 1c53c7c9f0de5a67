package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What home itself offers, tapped as the user taps it after the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void toolTileOpensThePickerForThatTool() throws Exception {
        Activity home = AppStart.awaitNextActivity(AppStart.launch(), 20_000);

        AppStart.clickText(home, home.getString(R.string.home_subtitle_remove));

        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(ImagePickerActivity.class, picker.getClass());
        assertEquals("remove_object", picker.getIntent().getStringExtra("FEATURE"));
    }

    @Test
    public void settingsButtonOpensTheSettings() throws Exception {
        Activity home = AppStart.awaitNextActivity(AppStart.launch(), 20_000);

        AppStart.clickText(home, home.getString(R.string.home_content_description_settings));

        assertEquals(SettingActivity.class, AppStart.awaitNextActivity(home, 10_000).getClass());
    }
}
