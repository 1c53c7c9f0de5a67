/*
 * Builds the information dialog by inflating its layout and collecting the three text views and
 * the confirm and cancel controls into one object. Callers get an instance through inflate, then
 * fill the texts and attach click handling through the fields.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import ixvelio.app.remove.R

/** The information dialog (layout dialog_info): title, subtitle, body, confirm and cancel. */
class InfoDialogBinding(
    @JvmField val root: View,
    @JvmField val titleView: TextView,
    @JvmField val subtitleView: TextView,
    @JvmField val bodyView: TextView,
    @JvmField val confirmButton: View,
    @JvmField val confirmView: TextView,
    @JvmField val cancelButton: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InfoDialogBinding {
            // Inflated with no parent and not attached, so the caller places the root. The root's
            // own layout_ attributes are ignored.
            val view = inflater.inflate(R.layout.dialog_info, null, false)
            // confirm_button is kept as a plain View and confirm_text as a TextView, so the label
            // can be set separately from the control.
            return InfoDialogBinding(
                view,
                required(view, R.id.title),
                required(view, R.id.subtitle),
                required(view, R.id.body),
                required(view, R.id.confirm_button),
                required(view, R.id.confirm_text),
                required(view, R.id.cancel_button),
            )
        }
    }
}
