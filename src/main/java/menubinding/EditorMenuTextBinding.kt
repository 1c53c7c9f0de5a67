package menubinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import lockbinding.LayerUnlockBinding

/** The text layer's menu (layout editor_menu_text). */
class EditorMenuTextBinding(
    private val rootView: View,
    @JvmField val btnDone: TextView,
    @JvmField val btnOutline: LayerActionItemView,
    @JvmField val btnReset: ImageView,
    @JvmField val btnShadow: LayerActionItemView,
    @JvmField val llUnlock: LayerUnlockBinding,
    @JvmField val optionAdjust: LayerActionItemView,
    @JvmField val optionAlignment: LayerActionItemView,
    @JvmField val optionDelete: LayerActionItemView,
    @JvmField val optionDuplicate: LayerActionItemView,
    @JvmField val optionEditText: LayerActionItemView,
    @JvmField val optionLock: LayerActionItemView,
    @JvmField val optionStyle: LayerActionItemView,
    @JvmField val optionTransform: LayerActionItemView,
    @JvmField val preview: TextView,
    @JvmField val rvColor: EpoxyRecyclerView,
    @JvmField val scroller: NestedScrollView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
