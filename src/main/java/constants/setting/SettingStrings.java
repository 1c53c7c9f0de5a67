package constants.setting;

import android.content.Intent;

/**
 * Strings the settings rows use: the intent action their web links open with, and the analytics
 * event of the FAQ row (named like the other rows' SETTING_CLICK_ events).
 */
public final class SettingStrings {
    public static final String intentAction = Intent.ACTION_VIEW;
    public static final String faqEvent = "SETTING_CLICK_FAQ";

    private SettingStrings() {
    }
}
