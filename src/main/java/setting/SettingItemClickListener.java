/*
 * One click listener type serves every tappable row of the settings screen. The id fixed at
 * construction picks the action: closing the screen, showing the rating or share dialog, toggling
 * the settings switch, opening the privacy options form or the editor settings, and opening the
 * terms or FAQ URLs. Other ids send feedback email, open the premium screen from two distinct
 * entry points, or open the account or login screen. Several branches first log a Firebase
 * Analytics event with an empty bundle, so the event records only that the row was tapped.
 */
package setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding.ActivitySettingBinding;

import app.popup.RatingDialogFragment;
import app.popup.ShareAppDialog;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.account.AccountInfoActivity;
import ixvelio.app.remove.screen.login.LoginActivity;
import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity;

import app.core2.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import constants.setting.SettingStrings;


import app.admob.AdsConfig;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class SettingItemClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    /**
     * Ids 0 to 10 have their own branches. Any other value takes the default account branch.
     */
    public final int id;

    public SettingItemClickListener(SettingActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Action string shared by the terms and FAQ intents, which pair it with a URL taken from
        // string resources.
        String intentAction = SettingStrings.intentAction;
        switch (this.id) {
            case 0: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                break;
            }
            case 1: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_RATE", bundle);
                // The tag names the dialog inside the activity's fragment manager.
                new RatingDialogFragment().show(this.activity.getSupportFragmentManager(), "RatingDialogFragment");
                break;
            }
            case 2: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_SHARE", bundle);
                // The tag passed here differs from the class name ShareAppDialog.
                new ShareAppDialog().show(this.activity.getSupportFragmentManager(), "ShareDialogFragment");
                break;
            }
            case 3: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SettingActivity settingActivity = this.activity;
                ActivitySettingBinding activitySettingBinding = settingActivity.binding;
                // The switch can only be flipped once the activity's view binding exists.
                // Otherwise this throws.
                if (activitySettingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchMaterial switchMaterial = (SwitchMaterial) activitySettingBinding.settingSwitch;
                // Android calls any OnCheckedChangeListener attached to the switch when its state
                // changes, so tapping the row behaves like tapping the switch.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                break;
            }
            case 4:
                int marker0 = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AdsConfig adsConfig = (AdsConfig) this.activity.adsConfig.getValue();
                // Shows the consent platform's privacy options form. Its dismissal, including any
                // form error, goes to NoOpSettingListener, which ignores it.
                UserMessagingPlatform.showPrivacyOptionsForm(this.activity, new NoOpSettingListener());
                break;
            case 5:
                int marker1 = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.startActivity(new Intent(this.activity, EditorSettingActivity.class));
                break;
            case 6: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_TOS", bundle);
                Intent intent = new Intent(intentAction, Uri.parse(this.activity.getString(R.string.terms_of_service_url)));
                // startActivity throws when no installed app can handle the intent. The catch
                // turns that into a tap with no visible effect.
                try {
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 7: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(SettingStrings.faqEvent, bundle);
                Intent intent = new Intent(intentAction, Uri.parse(this.activity.getString(R.string.faq_url)));
                // Same handling as the terms branch: a failure to launch the FAQ URL is swallowed.
                try {
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 8: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_FEEDBACK", bundle);
                SettingActivity settingActivity0 = this.activity;
                // The version text "6.8.0" fills the placeholder in the email subject resource.
                String string = settingActivity0.getString(R.string.rating_email_subject, "6.8.0");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ColorUtils.sendEmail(settingActivity0, string);
                break;
            }
            case 9: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int premiumMarker = PremiumPlanActivity.marker;
                // The source string "setting_premium_plan" separates this entry point from the
                // banner entry in id 10. Both pass null and 12 unchanged.
                Intent intent = IntentFactory.createPremiumIntent(this.activity,
                        "setting_premium_plan", null, 12);
                this.activity.startActivity(intent);
                break;
            }
            case 10: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int premiumMarker = PremiumPlanActivity.marker;
                Intent intent = IntentFactory.createPremiumIntent(this.activity,
                        "setting_premium_banner", null, 12);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                int marker = SettingActivity.marker;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The current login flag is read synchronously from the view model's uiState at
                // tap time.
                if (((UiState) ((SettingViewModel) activity.viewModel.getValue()).uiState.getValue()).isLoggedIn == true) {
                    Intent intent;
                    // the companion's class id selects which screen is opened
                    switch (AccountInfoActivity.CLASS_ID) {
                        // Only a class id of 20 opens the account info screen. Any other value
                        // opens login. For example, logged in with AccountInfoActivity.CLASS_ID
                        // equal to 20 opens account info.
                        case 20:
                            intent = new Intent(this.activity, AccountInfoActivity.class);
                            break;
                        default:
                            intent = new Intent(this.activity, LoginActivity.class);
                            break;
                    }
                    this.activity.startActivity(intent);
                } else {
                    Intent intent;
                    // When logged out, the choice is driven by LoginActivity.CLASS_ID instead. The
                    // same rule applies: 20 opens account info, and anything else opens login.
                    switch (LoginActivity.CLASS_ID) {
                        case 20:
                            intent = new Intent(this.activity, AccountInfoActivity.class);
                            break;
                        default:
                            intent = new Intent(this.activity, LoginActivity.class);
                            break;
                    }
                    this.activity.startActivity(intent);
                }
            }
        }
    }

}
