/*
 * Shows the editor's background layer as either an image loaded asynchronously through Coil or a
 * solid color, and draws the same content onto an export canvas in drawLayer. setData clears the
 * previous request, transform and content, then starts the image load or applies the color, and
 * finally applies the item's transform, lock and visibility. Whether an image bitmap has arrived
 * decides how the view is measured, whether position changes are reported through notifyPosition,
 * and which branch drawLayer takes. After each layout the view is fitted to its parent.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import extensions.captureBitmap
import extensions.fitToParent
import extensions.notifyPosition
import extensions.parseColor
import extensions.readTransform
import layers.LayerContainerView
import render.drawBitmapLayer
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import utils.fitSize

class LayerBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ShapeableImageView(context, attrs, defStyle), LayerContainerView {

    /**
     * Item from the last setData call; drawLayer returns early while it is null.
     */
    private var backgroundItem: EditorMenuBackgroundItem? = null
    /**
     * Set only when the loaded drawable is a BitmapDrawable; while it is null, onMeasure uses the
     * default path and setX/setY skip notifyPosition.
     */
    private var imageBitmap: Bitmap? = null
    /**
     * Handle of the pending image request, kept so the next setData can dispose it before loading
     * the next item.
     */
    private var imageRequestDisposable: Disposable? = null

    override val transformInfo: LayerTransformInfo
        get() = readTransform()

    override var initialInfo: LayerTransformInfo = LayerTransformInfo()
        set(value) {
            field = value
        }

    override val view: View
        get() = this

    fun setData(backgroundItem: EditorMenuBackgroundItem) {
        // Disposing first stops a slow earlier load from replacing the new item's content when it
        // finishes.
        imageRequestDisposable?.dispose()
        imageRequestDisposable = null
        rotation = 0f
        translationX = 0f
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        // Until the new load completes, the view measures by the default path and drawLayer takes
        // the color branch, or draws nothing if there is no color.
        imageBitmap = null
        setImageBitmap(null)
        setBackgroundColor(Color.TRANSPARENT)
        this.backgroundItem = backgroundItem
        // A uri takes priority over a color; with neither, the view stays transparent and empty.
        if (backgroundItem.uri != null) {
            val imageRequest =
                ImageRequest.Builder(context).data(backgroundItem.uri)
                    .target { result ->
                        imageBitmap = (result as? BitmapDrawable)?.bitmap
                        setImageDrawable(result)
                    }.build()
            imageRequestDisposable = context.imageLoader.enqueue(imageRequest)
        } else if (backgroundItem.color != null) {
            setBackgroundColor(backgroundItem.color.parseColor())
        }
        setTransform(backgroundItem.transformInfo)
        // Locked items are disabled, and hidden items are GONE, so they take no layout space.
        isEnabled = backgroundItem.isLocked.not()
        visibility = if (backgroundItem.isShow.not()) GONE else VISIBLE
    }

    override suspend fun drawLayer(canvas: Canvas) {
        val item = backgroundItem ?: return
        if (imageBitmap != null) {
            drawBitmapLayer(canvas, imageBitmap!!, transformInfo)
        } else if (item.color != null) {
            // A temporary bitmap the size of the view is filled and recycled after each draw; a
            // 1080×1920 view allocates 1080·1920·4 ≈ 8.3 MB per call.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(item.color.parseColor())
            drawBitmapLayer(canvas, bitmap, transformInfo)
            bitmap.recycle()
        }
    }

    fun setFilter(filters: List<LayerAdjust>) {
        // Adjustments are not applied to the background layer.
    }

    override fun setX(x: Float) {
        super.setX(x)
        // The view still moves, but only an image background reports its new position.
        if (imageBitmap == null) return
        notifyPosition(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        if (imageBitmap == null) return
        notifyPosition(y = y)
    }

    override fun toBitmap(filter: Boolean): Bitmap? {
        return captureBitmap(filter)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (imageBitmap != null) {
            // Example: a 2000×1000 bitmap gives a ratio of 2. A negative imageWidth means no
            // stored size, so fitSize fits that ratio into the available box. Otherwise, with 1080
            // px available, imageWidth 500 and aspectWidth 1000, the view is 540 px wide and 270
            // px tall.
            val ratio = imageBitmap!!.width.toFloat() / imageBitmap!!.height
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            if (initialInfo.imageWidth < 0) {
                val boxSize = fitSize(
                    ratio,
                    widthSize,
                    MeasureSpec.getSize(heightMeasureSpec),
                )
                setMeasuredDimension(boxSize.width, boxSize.height)
            } else {
                val realWidth = (widthSize * (initialInfo.imageWidth.toFloat() / initialInfo.aspectWidth)).toInt()
                setMeasuredDimension(realWidth, (realWidth / ratio).toInt())
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // fitToParent is skipped when the parent is not a View.
        val parentView = parent as? View ?: return
        val width = right - left
        val height = bottom - top
        fitToParent(width, height, parentView.width, parentView.height)
    }

}
