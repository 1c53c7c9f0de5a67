package app.tutorial

import android.os.Bundle
import android.view.View
import app.context.AppContextProvider
import app.editor3.BaseToolActivity
import app.lifecycle.AppPrefs
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The remove-object tutorial's taps. Each one ends the tutorial step through onDone (the screen's
 * way of closing its overlay); kind says what was tapped: 0 the backdrop, 1 the action button,
 * 2 the auto-AI option, 3 the brush option. Picking an option also marks its tutorial as seen.
 */
class TutorialClickListener(
    @Suppress("unused") private val activity: BaseToolActivity,
    private val onDone: Function0<*>?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val event = when (kind) {
            0 -> "TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS"
            1 -> "TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON"
            2 -> {
                AppPrefs.putBoolean(AppContextProvider.getAppContext(), "SHOWN_AI_TUTORIAL", true)
                "TUTORIAL_VIEW_AUTO_AI_CLICK_AUTO_AI"
            }
            else -> {
                AppPrefs.putBoolean(AppContextProvider.getAppContext(), "show_brush", true)
                "TUTORIAL_VIEW_AUTO_AI_CLICK_BRUSH"
            }
        }
        onDone?.invoke()
        Firebase.analytics.logEvent(event, Bundle())
    }
}
