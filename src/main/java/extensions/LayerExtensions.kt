@file:JvmName("LayerExtensions")

package extensions

import editor.menu.callbacks.EditorItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import layers.LayerContainerView

/**
 * The transform the layer view shows now: its rotation and scale, and its centre as a fraction of
 * the parent's size. The sizes come from initialInfo. Before the parent is laid out the last given
 * transform is returned.
 */
fun LayerContainerView.readTransform(): LayerTransformInfo {
    val v = view
    val parent = parentView
    if (parent === v || parent.width <= 0 || parent.height <= 0 || v.width <= 0) {
        return initialInfo.copy(rotation = v.rotation, scaleX = v.scaleX, scaleY = v.scaleY)
    }
    return initialInfo.copy(
        rotation = v.rotation,
        scaleX = v.scaleX,
        scaleY = v.scaleY,
        centerX = (v.x + v.width / 2f) / parent.width,
        centerY = (v.y + v.height / 2f) / parent.height,
    )
}

/**
 * Places a laid out layer view of width x height so that its centre is at initialInfo's centre in
 * a parent of parentWidth x parentHeight.
 */
fun LayerContainerView.fitToParent(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
    if (parentWidth <= 0 || parentHeight <= 0) return
    val info = initialInfo
    view.x = info.centerX * parentWidth - width / 2f
    view.y = info.centerY * parentHeight - height / 2f
}

/**
 * Keeps initialInfo's centre in step after the view was moved to x (or y), so that a later layout
 * puts it back where it was moved to.
 */
fun LayerContainerView.notifyPosition(x: Float? = null, y: Float? = null) {
    val v = view
    val parent = parentView
    if (parent === v || v.width <= 0 || v.height <= 0) return
    var info = initialInfo
    if (x != null && parent.width > 0) info = info.copy(centerX = (x + v.width / 2f) / parent.width)
    if (y != null && parent.height > 0) info = info.copy(centerY = (y + v.height / 2f) / parent.height)
    initialInfo = info
}

/** A replaceable picture still showing the template's sample. */
fun EditorItem.isSampleItem(): Boolean = isReplaceable && !wasReplaced

fun EditorItem.isSampleLayer(): Boolean = isSampleItem()
