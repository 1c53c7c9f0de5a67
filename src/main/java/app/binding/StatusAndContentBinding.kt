package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A screen made of a status-bar spacer above its content, both in a vertical LinearLayout; the
 * insets listener sizes the one and pads the other.
 */
class StatusAndContentBinding(
    @JvmField val root: View,
    @JvmField val statusBar: View,
    @JvmField val contentLayout: View,
) : ViewBinding {
    override fun getRoot(): View = root
}
