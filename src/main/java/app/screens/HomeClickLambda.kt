/*
 * Maps one click handler to four home screen actions by kind: 0 opens the premium plan screen, 1
 * opens settings, 2 goes back, and any other kind launches the image picker. The pro and settings
 * paths log an analytics event with an empty bundle before starting their screen.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.ActivityIntents
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity

class HomeClickLambda(
    val activity: NorviTraHomeComposeActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onProClick()
            1 -> onSettingClick()
            2 -> activity.onBackPressed()
            else -> onPickerClick()
        }
    }

    private fun onProClick() {
        Bundle().also { bundle ->
            Firebase.analytics.logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_BUTTON_PRO", bundle)
        }
        activity.startActivity(ActivityIntents.premiumPlanIntent(activity, "passport_maker_home_pro_icon", null, 12))
    }

    private fun onSettingClick() {
        Bundle().also { bundle ->
            Firebase.analytics.logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_SETTING", bundle)
        }
        activity.startActivity(Intent(
            activity,
            SettingActivity::class.java,
        ))
    }

    private fun onPickerClick() {
        // The picker is launched through the activity's pickImageLauncher instead of
        // startActivity, so the activity receives the picker's result.
        activity.pickImageLauncher.launch(Intent(
            activity,
            ImagePickerActivity::class.java,
        ).also { intent ->
            intent.putExtra("FEATURE", "passport_maker")
            intent.putExtra("SHOULD_SEND_RESULT", true)
        })
    }
}
