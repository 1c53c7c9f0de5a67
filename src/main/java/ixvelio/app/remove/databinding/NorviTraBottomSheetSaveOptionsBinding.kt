/*
 * Connects the views of the save options sheet to fields. inflate builds the layout without
 * attaching it, adds it to the parent only when asked, and passes the close, compose and continue
 * views found by required to the constructor. The constructor then finds price itself, and
 * requireNotNull throws an IllegalArgumentException naming price when the layout has none. A
 * binding is therefore only valid for a view built from norvitra_bottom_sheet_save_options.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import ixvelio.app.remove.R

/** The passport photo's save options sheet (layout norvitra_bottom_sheet_save_options). */
class NorviTraBottomSheetSaveOptionsBinding(
    @JvmField val root: View,
    @JvmField val close: View,
    @JvmField val composeView: ComposeView,
    @JvmField val buttonContinue: View,
) : ViewBinding {
    /** The price of the selected option, under the options. */
    @JvmField val price: TextView = requireNotNull(root.findViewById<TextView>(R.id.price)) { "Missing required view with ID: price" }

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NorviTraBottomSheetSaveOptionsBinding {
            // Inflating with attach false returns the sheet's own view rather than the parent, so
            // root and the lookups below refer to the sheet; with attachToParent true but a null
            // parent, nothing is added.
            val view = inflater.inflate(R.layout.norvitra_bottom_sheet_save_options, parent, false)
            if (attachToParent) parent?.addView(view)
            return NorviTraBottomSheetSaveOptionsBinding(
                view, required(view, R.id.close), required(view, R.id.compose_view), required(view, R.id.button_continue),
            )
        }
    }
}
