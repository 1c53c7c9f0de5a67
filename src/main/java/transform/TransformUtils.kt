package transform

import android.view.View
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/** Reads a view's placement the way the passport steps keep it. */
object TransformUtils {
    /** The view's rotation, scale (x), translation and size now. */
    @JvmStatic
    fun captureTransform(view: View): NorviTraLayerTransformInfo = NorviTraLayerTransformInfo(
        rotation = view.rotation,
        scale = view.scaleX,
        translationX = view.translationX,
        translationY = view.translationY,
        width = view.width.toFloat(),
        height = view.height.toFloat(),
    )
}
