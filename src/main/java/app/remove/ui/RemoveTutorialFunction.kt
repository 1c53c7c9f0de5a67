/*
 * Two ready-made no-argument callbacks. tutorialAction stores SHOWN_REMOVAL_TUTORIAL as true in
 * AppPrefs and returns Unit, and sdkCheck returns false only on API levels 24 and 25.
 */
package app.remove.ui

import android.os.Build
import app.lifecycle.AppPrefs
import app.context.AppContextProvider

fun interface RemoveTutorialFunction : () -> Any {

    companion object {
        @JvmField val tutorialAction = RemoveTutorialFunction {
            AppPrefs.putBoolean(AppContextProvider.appContext(), "SHOWN_REMOVAL_TUTORIAL", true)
            Unit
        }

        @JvmField val sdkCheck = RemoveTutorialFunction {
            Build.VERSION.SDK_INT !in listOf(25, 24)
        }
    }
}
