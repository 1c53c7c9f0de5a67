package layers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/**
 * A view that draws one layer of the layer editor (the background, or the main, outline or shadow
 * picture of a layer). The view is sized from initialInfo and placed with its centre at
 * (centerX, centerY) of its parent; transformInfo reads the live transform back.
 */
interface LayerContainerView {
    val view: View

    /** The transform the view shows now. */
    val transformInfo: LayerTransformInfo

    /** The transform the view was last given; kept in step as the view moves. */
    var initialInfo: LayerTransformInfo

    /** The view the layer is placed in; its size is the canvas size. */
    val parentView: View
        get() = view.parent as? View ?: view

    /** Draws the layer onto an export canvas, scaled from the parent's size to the canvas's. */
    suspend fun drawLayer(canvas: Canvas)

    suspend fun drawLayers(canvas: Canvas) = drawLayer(canvas)

    /** The layer as shown, or null before it has a size. */
    fun toBitmap(filter: Boolean): Bitmap?

    /**
     * Puts the view where info says: its size follows imageWidth / aspectWidth on the next layout,
     * and rotation and scale are applied at once.
     */
    fun setTransform(info: LayerTransformInfo) {
        initialInfo = info
        view.rotation = info.rotation
        view.scaleX = info.scaleX
        view.scaleY = info.scaleY
        val parent = parentView
        if (view.width > 0 && parent !== view && parent.width > 0) {
            view.x = info.centerX * parent.width - view.width / 2f
            view.y = info.centerY * parent.height - view.height / 2f
        }
        view.requestLayout()
    }

    /** Scales the layer to value, keeping a mirrored axis mirrored. */
    fun applyZoom(value: Float) {
        view.scaleX = if (view.scaleX < 0) -value else value
        view.scaleY = if (view.scaleY < 0) -value else value
    }

    /** Turns the layer to value degrees. */
    fun applyRotation(value: Float) {
        view.rotation = value
    }

    /** Mirrors the layer horizontally when value is negative. */
    fun applyFlip(value: Float) {
        val size = kotlin.math.abs(view.scaleX)
        view.scaleX = if (value < 0) -size else size
    }

    /** Sets the layer's opacity, 0 to 1. */
    fun applyOpacity(value: Float) {
        view.alpha = value.coerceIn(0f, 1f)
    }

    /** Moves the layer sideways by value, a fraction of the canvas width. */
    fun applyOffset(value: Float) {
        val parent = parentView
        if (parent !== view && parent.width > 0) {
            view.x = view.x + value * parent.width
        }
    }
}
