/*
 * Binds the views of the background editing layout. inflate finds each one by id and passes them
 * by position, so its argument order must follow the constructor. The eraser canvas is reachable
 * as both vSnapPad and editBackground, which hold the same object, and the save button as both
 * save and saveButton.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView

/**
 * The background editing page of the background eraser (layout fragment_edit_background).
 * [editBackground] and [saveButton] are the canvas and the save button under the names the page's
 * state consumer reads.
 */
class FragmentEditBackgroundBinding internal constructor(
    @JvmField val root: View,
    @JvmField val back: View,
    @JvmField val save: SaveButton,
    @JvmField val undo: View,
    @JvmField val redo: View,
    @JvmField val preview: View,
    @JvmField internal val vSnapPad: EditBackgroundView,
    @JvmField val tabs: TabLayout,
    @JvmField val rvBackground: EpoxyRecyclerView,
    @JvmField val label: TextView,
    @JvmField val slider: Slider,
    @JvmField val magicCutBanner: View,
    @JvmField val blockView: View,
) : ViewBinding {
    @JvmField internal val editBackground: EditBackgroundView = vSnapPad
    @JvmField val saveButton: SaveButton = save

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditBackgroundBinding {
            // Inflated against parent so that root gets layout params of the parent's type, but
            // never attached by the inflater itself; the next line does any attaching.
            val view = inflater.inflate(R.layout.fragment_edit_background, parent, false)
            // With attachToParent true and parent null, nothing is added and root stays detached.
            // With a parent, the view is added after its existing children.
            if (attachToParent) parent?.addView(view)
            // The canvas comes from the id vSnapPad and the background list from rv_background.
            return FragmentEditBackgroundBinding(
                view,
                required(view, R.id.back),
                required(view, R.id.save),
                required(view, R.id.undo),
                required(view, R.id.redo),
                required(view, R.id.preview),
                required(view, R.id.vSnapPad),
                required(view, R.id.tabs),
                required(view, R.id.rv_background),
                required(view, R.id.label),
                required(view, R.id.slider),
                required(view, R.id.magic_cut_banner),
                required(view, R.id.blockView),
            )
        }
    }
}
