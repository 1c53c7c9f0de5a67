package app.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/**
 * A message popup: an optional icon and title, the message (plain or styled text) and up to two
 * buttons. The confirm button runs onConfirm, the cancel button (shown only with onCancel)
 * runs onCancel; onDismiss runs whenever the popup goes away.
 */
open class AlertDialogFragment : DialogFragment() {

    @JvmField var title: String? = null
    @JvmField var message: CharSequence? = null
    @JvmField var iconRes: Int? = null
    @JvmField var positiveText: String? = null
    @JvmField var negativeText: String? = null

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /** Gravity of the message text. */
    var messageGravity: Int = Gravity.START

    // The same settings under the names some screens set them by.
    var negativeAction: (() -> Unit)?
        get() = onCancel
        set(value) { onCancel = value }
    var icon: Int?
        get() = iconRes
        set(value) { iconRes = value }
    var textGravity: Int
        get() = messageGravity
        set(value) { messageGravity = value }

    /** Whatever the screen wants back with the popup; the popup itself does not read it. */
    var payload: Any? = null

    /** Label of the confirm button. */
    protected open fun confirmLabel(): String = positiveText ?: getString(R.string.common_ok)

    /** Runs when the confirm button is pressed; the popup then closes. */
    protected open fun confirm(dialog: Dialog?) {
        onConfirm?.invoke()
        dialog?.dismiss()
    }

    /** Whether there is a cancel button. */
    protected open fun hasCancel(): Boolean = onCancel != null || negativeText != null

    protected open fun gravityOfMessage(): Int = messageGravity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        title?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        iconRes?.takeIf { it != 0 }?.let { builder.setIcon(it) }
        builder.setPositiveButton(confirmLabel(), null)
        if (hasCancel()) {
            builder.setNegativeButton(negativeText ?: getString(R.string.common_cancel)) { dialog, _ ->
                onCancel?.invoke()
                dialog.dismiss()
            }
        }
        val dialog = builder.create()
        dialog.setOnShowListener {
            // Set here rather than through the builder, so the popup decides when it closes.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { confirm(dialog) }
            dialog.findViewById<TextView>(android.R.id.message)?.gravity = gravityOfMessage()
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
