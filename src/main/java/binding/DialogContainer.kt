/*
 * Builds the tier sheet by inflating its layout and collecting the two tier buttons, the discount
 * label and the close view into one object. Callers get an instance from inflate and then use each
 * view through its field instead of looking it up by id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import ixvelio.app.remove.R

/** The tier choice sheet (layout dialog_tier_select): two tiers, the discount badge and close. */
class DialogContainer(
    @JvmField val root: View,
    @JvmField val firstTierButton: View,
    @JvmField val secondTierButton: View,
    @JvmField val discountLabel: TextView,
    @JvmField val ivClose: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogContainer {
            // Inflated with no parent and not attached, so the caller decides where the root goes.
            // With no parent, the layout_ attributes on the root are not applied.
            val view = inflater.inflate(R.layout.dialog_tier_select, null, false)
            // Arguments follow the constructor's order. Each id is looked up in the view that was
            // just inflated.
            return DialogContainer(
                view,
                required(view, R.id.first_tier_button),
                required(view, R.id.second_tier_button),
                required(view, R.id.discount_label),
                required(view, R.id.iv_close),
            )
        }
    }
}
