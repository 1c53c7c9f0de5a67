package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the layer editor's preview. Touches that start outside the canvas unselect the layers.
 */
class EditorPreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Called when the space around the canvas is tapped. */
    var outsideClickListener: (() -> Unit)? = null

    init {
        setOnClickListener { outsideClickListener?.invoke() }
    }
}
