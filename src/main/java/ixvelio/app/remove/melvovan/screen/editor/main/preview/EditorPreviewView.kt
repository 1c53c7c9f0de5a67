package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import app.editor.layer.LayerClickListener
import app.layer.wrapper.LayerControl
import app.layer.wrapper.LayerWrapperView
import app.media.dpToPx
import extensions.onClick
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import layers.LayerContainerView
import kotlin.math.abs

/**
 * The layer editor's preview: the canvas (layerContainerView) centred in the available space, the
 * selection frame drawn around the selected layer and the layer's delete and more buttons. Touches
 * on the canvas select a layer (tap) and move, scale and turn the selected one (drag, pinch).
 */
class EditorPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The delete and more buttons shown at the selected layer's corners. */
    class LayerControlsBinding(
        @JvmField val containerLayout: FrameLayout,
        @JvmField val iconView: ImageView,
        @JvmField val deleteView: ImageView,
    )

    val layerContainerView: LayerLayout = LayerLayout(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    val boundaryView: LayerBoundaryView = LayerBoundaryView(context, null).also {
        it.visibility = View.GONE
        it.isClickable = false
        addView(it, LayoutParams(0, 0))
    }

    val layerBinding: LayerControlsBinding = run {
        val size = dpToPx(28f)
        val container = FrameLayout(context)
        val delete = ImageView(context).apply {
            setImageResource(R.drawable.ic_close)
            contentDescription = context.getString(R.string.common_delete)
        }
        val more = ImageView(context).apply {
            setImageResource(R.drawable.ic_plus_black_24dp)
            contentDescription = context.getString(R.string.common_more)
        }
        container.addView(delete, LayoutParams(size, size, Gravity.TOP or Gravity.START))
        container.addView(more, LayoutParams(size, size, Gravity.TOP or Gravity.END))
        container.visibility = View.GONE
        addView(container, LayoutParams(0, 0))
        LayerControlsBinding(container, more, delete)
    }

    /** The delete button was tapped; gets the selected layer's id. */
    var deleteCallback: ((Int) -> Unit)? = null

    /** An item of the more menu was tapped; gets the item's view and the layer's id. */
    var moreCallback: ((View, Int) -> Unit)? = null

    /** The selected layer was tapped again; gets its view. */
    var editCallback: ((View) -> Unit)? = null

    /** A layer (or the background, by its id) was tapped. */
    var selectCallback: ((Int) -> Unit)? = null

    /** A drag or pinch on a layer ended; gets its view and the transforms before and after it. */
    var transformCallback: ((View, LayerTransformInfo, LayerTransformInfo) -> Unit)? = null

    val multiTouchListener = LayerTouchListener(this)

    /** The background layer's view id. */
    val backgroundId: Int
        get() = layerContainerView.backgroundView.id

    /** Where the background sits now. */
    val backgroundTransformInfo: LayerTransformInfo
        get() = layerContainerView.backgroundView.transformInfo

    init {
        clipChildren = false
        layerContainerView.setOnTouchListener(multiTouchListener)
    }

    /** The transform of the layer view (a picture or text layer, or the background). */
    fun transformOf(view: View): LayerTransformInfo? = when (view) {
        is LayerControl -> view.transformInfo
        is LayerContainerView -> view.transformInfo
        else -> null
    }

    fun setTransformOf(view: View, info: LayerTransformInfo) {
        when (view) {
            is LayerControl -> view.setTransform(info)
            is LayerContainerView -> view.setTransform(info)
        }
        if (view.isSelected) updateControls(view)
    }

    /** Unselects every layer and hides the frame and buttons. */
    fun clearSelection() {
        layerContainerView.backgroundView.isSelected = false
        layerContainerView.children.forEach { it.isSelected = false }
        multiTouchListener.targetView = null
        boundaryView.visibility = View.GONE
        layerBinding.containerLayout.visibility = View.GONE
    }

    fun showBorder(view: View) {
        boundaryView.visibility = View.VISIBLE
        updateControls(view)
    }

    /** Shows the buttons of a picture or text layer; the background has none. */
    fun showControls(view: View) {
        attachControls(view)
        updateControls(view)
    }

    fun attachControls(view: View) {
        val isLayer = view is LayerWrapperView
        layerBinding.containerLayout.visibility = if (isLayer) View.VISIBLE else View.GONE
        boundaryView.visibility = View.VISIBLE
        layerBinding.deleteView.onClick(LayerClickListener(this, view, 0))
        layerBinding.iconView.onClick(LayerClickListener(this, view, 1))
    }

    /** The box, in this view's coordinates, that the layer's picture covers. */
    private fun boundsOf(view: View): FloatArray? {
        val target: View = (view as? LayerWrapperView)?.mainView ?: view
        if (target.width <= 0 || target.height <= 0) return null
        var x = target.x
        var y = target.y
        var parent = target.parent as? View
        while (parent != null && parent !== this) {
            x += parent.x
            y += parent.y
            parent = parent.parent as? View
        }
        val w = target.width * abs(target.scaleX)
        val h = target.height * abs(target.scaleY)
        val cx = x + target.width / 2f
        val cy = y + target.height / 2f
        return floatArrayOf(cx, cy, w, h, target.rotation)
    }

    /** Fits the frame and the buttons to where the layer is now. */
    fun updateControls(view: View) {
        val bounds = boundsOf(view) ?: return
        val (cx, cy, w, h) = bounds
        val padding = dpToPx(6f)
        val frameW = (w + padding * 2).toInt()
        val frameH = (h + padding * 2).toInt()
        boundaryView.layoutParams = LayoutParams(frameW, frameH)
        boundaryView.x = cx - frameW / 2f
        boundaryView.y = cy - frameH / 2f
        boundaryView.rotation = bounds[4]
        boundaryView.updateDrawingRect()
        val buttons = dpToPx(28f)
        val controls = layerBinding.containerLayout
        controls.layoutParams = LayoutParams(frameW + buttons, frameH + buttons)
        controls.x = cx - (frameW + buttons) / 2f
        controls.y = cy - (frameH + buttons) / 2f
        controls.rotation = bounds[4]
        boundaryView.invalidate()
    }

    /** The topmost visible layer under (x, y) of the canvas, or the background. */
    fun findLayerAt(x: Float, y: Float): View {
        val layers = layerContainerView.children.filter { it is LayerWrapperView && it.visibility == View.VISIBLE }
            .toList().asReversed()
        for (layer in layers) {
            val main = (layer as LayerWrapperView).mainView
            if (main.width <= 0) continue
            val cx = main.x + main.width / 2f
            val cy = main.y + main.height / 2f
            // Undo the layer's rotation around its centre, then test the scaled box.
            val angle = Math.toRadians(-main.rotation.toDouble())
            val dx = x - cx
            val dy = y - cy
            val rx = (dx * Math.cos(angle) - dy * Math.sin(angle)).toFloat()
            val ry = (dx * Math.sin(angle) + dy * Math.cos(angle)).toFloat()
            if (abs(rx) <= main.width * abs(main.scaleX) / 2f && abs(ry) <= main.height * abs(main.scaleY) / 2f) {
                return layer
            }
        }
        return layerContainerView.backgroundView
    }
}
