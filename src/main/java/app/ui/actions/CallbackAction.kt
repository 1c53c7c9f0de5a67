/*
 * Runs one of four side effects when invoked, picking by mode how to cast target and use flag;
 * target must have the type that mode expects, or the cast throws ClassCastException.
 */
package app.ui.actions

import androidx.activity.OnBackPressedCallback
import android.view.View
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import app.context.AppContextProvider

class CallbackAction(
    val target: Any?,
    val flag: Boolean,
    val mode: Int
) : () -> Any? {
    /**
     * Fixes mode 2, so the view drops focus when shouldEnable is true and requests it when false.
     */
    constructor(view: View, shouldEnable: Boolean) : this(
        view,
        shouldEnable,
        2
    )

    /** Every mode returns Unit. */
    override fun invoke(): Any? = performAction()

    @Suppress("UNCHECKED_CAST")
    fun performAction() {
        when (mode) {
            0 -> {
                val composer: OnBackPressedCallback = target as OnBackPressedCallback
                composer.isEnabled = flag
            }

            // Negated: flag true calls the callback with false.
            1 -> (target as (Boolean) -> Unit).invoke(!flag)

            2 -> {
                val composeView = target as View
                if (flag) {
                    composeView.clearFocus()
                } else {
                    composeView.requestFocus()
                }
            }

            else -> {
                val activity = target as SplashScreenActivity
                AppContextProvider.openHome(activity, flag)
                activity.finish()
            }
        }
    }
}
