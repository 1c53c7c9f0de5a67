package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView

/** A layer of the layer editor: its image, outline and shadow, and the "tap to replace" hint. */
class LayerWrapperBinding(
    @JvmField val root: View,
    @JvmField val main: LayerImageView,
    @JvmField val outline: LayerImageView,
    @JvmField val shadow: LayerImageView,
    @JvmField val tapToReplace: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
