package app.ui.actions

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.AndroidComposeView
import fm.FrameHandler
import gm.ComposeScope
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import app.context.AppContextProvider

/**
 * mode picks both the action and the type target is cast to. A target of the wrong type for its
 * mode fails with ClassCastException.
 */
class CallbackAction(
    val target: Any?,
    val flag: Boolean,
    val mode: Int
) : () -> Any? {
    constructor(view: AndroidComposeView, shouldEnable: Boolean) : this(
        view,
        shouldEnable,
        2
    )

    /**
     * Only mode 3 yields a value here. Every other mode returns Unit.
     */
    override fun invoke(): Any? = when (mode) {
        3 -> FrameHandler(target as ComposeScope, flag)
        else -> performAction()
    }

    @Suppress("UNCHECKED_CAST")
    fun performAction() {
        when (mode) {
            0 -> {
                val composer: OnBackPressedCallback = target as BackPressedCallback
                composer.isEnabled = flag
            }

            // The callback receives the inverse of flag.
            1 -> (target as (Boolean) -> Unit).invoke(!flag)

            2 -> {
                val composeView = target as AndroidComposeView
                if (flag) {
                    composeView.clearFocus()
                } else {
                    composeView.requestFocus()
                }
            }

            else -> {
                // Ensures HomeComposeActivity is initialized before navigating
                HomeComposeActivity.Companion
                val activity = target as SplashScreenActivity
                // Home is opened before the splash activity finishes.
                AppContextProvider.openHome(activity, flag)
                activity.finish()
            }
        }
    }
}
