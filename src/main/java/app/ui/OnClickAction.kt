package app.ui

import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment

/**
 * Click listener that closes the thing it was made for: kind 17 dismisses a dialog fragment and
 * kind 18 a popup window. Any other kind, or a target of another type, closes nothing.
 */
class OnClickAction(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            DISMISS_DIALOG -> (target as? DialogFragment)?.dismissAllowingStateLoss()
            DISMISS_POPUP -> (target as? PopupWindow)?.dismiss()
        }
    }

    companion object {
        const val DISMISS_DIALOG = 17
        const val DISMISS_POPUP = 18
    }
}
