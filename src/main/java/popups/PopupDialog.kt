package popups

import android.app.Dialog
import app.popup.AlertDialogFragment
import app.popup.DialogAction

/**
 * A message popup whose confirm button is a DialogAction: the action gives the button's label
 * (unless positiveText is set) and decides what pressing it does, closing the popup included.
 */
class PopupDialog : AlertDialogFragment() {

    /** The confirm button. */
    @JvmField var action: DialogAction? = null

    /** Gravity of the message text. */
    @JvmField var gravity: Int = android.view.Gravity.START

    override fun confirmLabel(): String = positiveText ?: action?.label ?: super.confirmLabel()

    override fun confirm(dialog: Dialog?) {
        val button = action
        if (button != null) button.onAction(dialog) else super.confirm(dialog)
    }

    override fun gravityOfMessage(): Int = gravity
}
