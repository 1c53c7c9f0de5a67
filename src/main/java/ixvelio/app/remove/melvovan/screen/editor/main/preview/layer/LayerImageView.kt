/*
 * Displays a layer bitmap scaled to the view's width and keeps two bitmaps: the unmodified source
 * and the bitmap currently shown, which may be filtered. setImageBitmap replaces both and requests
 * a new layout. setFilter runs applyAdjusts on the source in the view's coroutine scope and swaps
 * in the result. The scale and rotation setters copy their values into initialInfo, and
 * transformInfo combines the live view transform with initialInfo's image and aspect sizes for
 * drawLayer.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import extensions.captureBitmap
import extensions.fitToParent
import extensions.notifyPosition
import extensions.readTransform
import extensions.recycleBitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layers.LayerContainerView
import render.applyAdjusts
import render.drawBitmapLayer
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import extensions.viewScope

open class LayerImageView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    LayerContainerView {

    override val transformInfo: LayerTransformInfo
        get() {
            // The live transform comes from readTransform, but the image and aspect size fields
            // are always taken from initialInfo.
            return readTransform().copy(
                imageWidth = initialInfo.imageWidth,
                imageHeight = initialInfo.imageHeight,
                aspectWidth = initialInfo.aspectWidth,
            )
        }
    override var initialInfo: LayerTransformInfo = LayerTransformInfo()
        set(value) {
            field = value
        }
    override val view: View
        get() = this

    /**
     * The shown and exported bitmap; it is the source itself until a filter result replaces it.
     */
    var bitmap: Bitmap? = null
        private set
    /**
     * The unfiltered input that every setFilter call starts from, so repeated filters do not
     * compound.
     */
    private var sourceBitmap: Bitmap? = null
    private var filterJob: Job? = null

    override suspend fun drawLayer(canvas: Canvas) {
        val transformInfo = transformInfo
        bitmap?.let {
            drawBitmapLayer(canvas, it, transformInfo)
        }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        // Cancelling first stops a pending filter from publishing a result computed from the old
        // source.
        filterJob?.cancel()
        sourceBitmap.recycleBitmap()
        sourceBitmap = bitmap
        this.bitmap = bitmap
        // The view is sized from its bitmap (onMeasure), so a new bitmap needs a new layout.
        requestLayout()
        invalidate()
    }

    override fun toBitmap(filter: Boolean): Bitmap? {
        return captureBitmap(filter)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            val matrix = Matrix()
            // The bitmap is scaled to the canvas width, keeping its aspect ratio; a 2000 px bitmap
            // on a 500 px canvas is drawn at 0.25.
            val scale = canvas.width.toFloat() / it.width
            matrix.postScale(scale, scale)
            canvas.drawBitmap(it, matrix, null)
        }
    }

    override fun setX(x: Float) {
        super.setX(x)
        notifyPosition(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        notifyPosition(y = y)
    }

    override fun setScaleX(scaleX: Float) {
        // NaN is ignored, so neither the view nor initialInfo receives it.
        if (scaleX.isNaN()) return
        super.setScaleX(scaleX)
        initialInfo = initialInfo.copy(scaleX = scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        if (scaleY.isNaN()) return
        super.setScaleY(scaleY)
        initialInfo = initialInfo.copy(scaleY = scaleY)
    }

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        initialInfo = initialInfo.copy(rotation = rotation)
    }

    open fun setFilter(filters: List<LayerAdjust>) {
        val src = sourceBitmap ?: return
        // Captured before launching: the bitmap shown at call time, which is recycled once the
        // result is ready.
        val dest = bitmap

        filterJob?.cancel()
        filterJob = viewScope().launch {
            val filtered = applyAdjusts(src, filters)
            // The identity check keeps the source alive, since later filters read from it.
            if (dest !== src) dest?.recycle()
            bitmap = filtered
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (bitmap != null) {
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
            // Example: with 1080 px available, imageWidth 600 and aspectWidth 1200, the view is
            // 540 px wide; an 800×600 bitmap then gives 540·600/800 = 405 px of height, using
            // integer arithmetic.
            val realWidth = (maxWidth * initialInfo.imageWidth / initialInfo.aspectWidth).toInt()
            val realHeight = realWidth * bitmap!!.height / bitmap!!.width
            setMeasuredDimension(realWidth, realHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        // After each layout, the view's own size and its parent's size are passed to fitToParent.
        fitToParent(width, height, parentView.width, parentView.height)
    }

}
