package app.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.R

/**
 * The header row of a sub-menu: its title, a reset button and an on/off switch.
 * [switchView] is the switch under the name the slider listener reads.
 */
class SwitchRowBinding(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val btnReset: View,
    @JvmField val switchOnOff: SwitchMaterial,
) : ViewBinding {
    @JvmField val root: View = rootView
    @JvmField val switchView: SwitchMaterial = switchOnOff
    /** The done button of the sub menus that have one. */
    @JvmField val btnDone: View? = rootView.findViewById(ixvelio.app.remove.R.id.btn_done)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SwitchRowBinding = SwitchRowBinding(
            view,
            TemplateEmptyItemViewBinding.required(view, R.id.title),
            TemplateEmptyItemViewBinding.required(view, R.id.btn_reset),
            TemplateEmptyItemViewBinding.required(view, R.id.switch_on_off),
        )
    }
}
