package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import graphicview.BaseGraphicView
import graphicview.GraphicViewListener
import kotlin.math.min

/**
 * The layer of stickers and texts over the photo. [graphicContainer] holds the layers on screen;
 * [graphicViews] remembers every layer ever added, so that undo can bring back a removed one by
 * its id. One layer at a time shows its frame and handles.
 */
class EditorGraphicView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), GraphicViewListener {

    val graphicContainer: FrameLayout = FrameLayout(context)

    private val allGraphics = ArrayList<View>()

    /** Every layer added so far, removed or not. */
    val graphicViews: List<View> get() = allGraphics

    /** Told when layers are added, removed or changed by the user. */
    var onLayersChanged: (() -> Unit)? = null

    /** Told when the user taps a layer without moving it. */
    var onLayerTapped: ((BaseGraphicView) -> Unit)? = null

    /** The side of a new layer: a third of the shorter side of the photo area. */
    val itemSize: Int
        get() {
            val side = min(width, height)
            return if (side > 0) side / 3 else (120 * resources.displayMetrics.density).toInt()
        }

    init {
        addView(graphicContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        clipChildren = false
        graphicContainer.clipChildren = false
        // A tap on the empty photo area drops the selection.
        graphicContainer.setOnClickListener { hideBoundaries() }
    }

    /** Adds [view] on top, selected. */
    fun addGraphic(view: BaseGraphicView) {
        if (!allGraphics.contains(view)) allGraphics.add(view)
        view.listener = this
        graphicContainer.addView(view)
        select(view)
        onLayersChanged?.invoke()
    }

    /** The ids of the layers on screen, bottom first. */
    fun viewIds(): List<Int> = graphicContainer.children.map { it.id }.toList()

    /** Hides every layer's frame and handles (before export, or when nothing is selected). */
    fun hideBoundaries() {
        graphicContainer.children.filterIsInstance<BaseGraphicView>().forEach { showFrame(it, false) }
    }

    fun select(view: BaseGraphicView) {
        graphicContainer.children.filterIsInstance<BaseGraphicView>().forEach { showFrame(it, it === view) }
        view.bringToFront()
    }

    private fun showFrame(view: BaseGraphicView, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        view.boundaryContainer.background?.alpha = if (visible) 255 else 0
        view.findViewById<View>(ixvelio.app.remove.R.id.view_bounding)?.visibility = visibility
        view.closeIconView.visibility = visibility
        view.findViewById<View>(ixvelio.app.remove.R.id.ic_rotate)?.visibility = visibility
        view.findViewById<View>(ixvelio.app.remove.R.id.ic_resize)?.visibility = visibility
    }

    override fun onGraphicSelected(view: BaseGraphicView) = select(view)

    override fun onGraphicChanged(view: BaseGraphicView) {
        onLayersChanged?.invoke()
    }

    override fun onGraphicTapped(view: BaseGraphicView) {
        onLayerTapped?.invoke(view)
    }

    override fun onGraphicRemoved(view: BaseGraphicView) {
        graphicContainer.removeView(view)
        onLayersChanged?.invoke()
    }
}
