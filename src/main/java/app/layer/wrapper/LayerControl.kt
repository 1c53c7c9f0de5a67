package app.layer.wrapper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/**
 * A layer of the preview that the editor moves and renders as one: the picture with its outline and
 * shadow. transformInfo and setTransform work on the main picture; the others follow it.
 */
interface LayerControl {
    val view: View
    val parentView: View
    val transformInfo: LayerTransformInfo
    fun setTransform(info: LayerTransformInfo)
    fun applyZoom(value: Float)
    fun applyRotation(value: Float)
    fun applyFlip(value: Float)
    fun applyOpacity(value: Float)
    fun applyOffset(value: Float)

    /** The layer's picture as shown, a copy when copy is true. */
    fun getBitmapCopy(copy: Boolean): Bitmap?

    /** Draws the layer (shadow, outline, picture) onto an export canvas. */
    suspend fun drawLayers(canvas: Canvas)
}
