package layoutinclude

import android.view.View
import androidx.viewbinding.ViewBinding
import lockbinding.LayerUnlockBinding

/**
 * An included "locked layer" panel, as the layer menus hold it: the panel and its unlock button.
 */
class IncludedBinding(
    @JvmField val root: View,
    @JvmField val llLockBtnUnlock: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): IncludedBinding = LayerUnlockBinding.bind(view).let { IncludedBinding(it.root, it.llLockBtnUnlock) }
    }
}
