/*
 * Binds the locked-layer panel: bind finds the unlock button under the given root by its id and
 * wraps both views, and IncludedBinding builds on it.
 */
package lockbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R

/** The "locked layer" panel of the layer menus: its container and its unlock button. */
class LayerUnlockBinding(
    @JvmField val root: View,
    @JvmField val llLockBtnUnlock: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): LayerUnlockBinding {
            // A root without this button throws and names the missing id, so a binding never holds
            // a null button.
            val unlock = ViewBindings.findChildViewById<View>(view, R.id.ll_lock_btn_unlock)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.ll_lock_btn_unlock)
                )
            return LayerUnlockBinding(view, unlock)
        }
    }
}
