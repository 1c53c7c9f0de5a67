/*
 * Each gesture runs in order: ACTION_DOWN records where the finger started and the target's
 * transform, a second finger records the pinch baseline, every ACTION_MOVE writes a new transform
 * through preview.setTransformOf (which also moves the selection frame), and ACTION_UP either
 * turns a still touch into a tap or reports the whole gesture once through transformCallback.
 * State lives only in these fields between events; targetView is set from outside and cleared by
 * clearSelection.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Touches on the preview's canvas. A tap selects the layer under the finger (or taps the selected
 * one again); one finger drags the selected layer, two fingers scale and turn it. A locked
 * (disabled) layer does not move.
 */
class LayerTouchListener(private val preview: EditorPreviewView) : View.OnTouchListener {

    /** The selected layer, the one gestures move. */
    var targetView: View? = null

    /**
     * Another name for targetView; reading or writing either changes the same field.
     */
    var selectedView: View?
        get() = targetView
        set(value) {
            targetView = value
        }

    /**
     * Distance in pixels a finger must travel before the touch counts as a drag instead of a tap.
     */
    private val touchSlop = ViewConfiguration.get(preview.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    /**
     * The target's transform at ACTION_DOWN; compared with the end transform so one gesture gives
     * one before/after pair.
     */
    private var startInfo: LayerTransformInfo? = null
    private var startSpan = 0f
    private var startAngle = 0f
    /**
     * Transform when the second finger landed; scale and rotation are applied to it rather than to
     * the current one, so changes do not compound from event to event.
     */
    private var pinchInfo: LayerTransformInfo? = null
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Read once so every branch of this event works on the same layer.
        val target = targetView
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                moved = false
                startInfo = target?.let { preview.transformOf(it) }
            }
            // Only the second finger starts a pinch; marking moved stops the gesture from ending
            // as a tap.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2 && target != null) {
                startSpan = span(event)
                startAngle = angle(event)
                pinchInfo = preview.transformOf(target)
                moved = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Once set, moved stays true until the next ACTION_DOWN.
                if (!moved && hypot(event.x - downX, event.y - downY) > touchSlop) moved = true
                // The background and disabled layers never move, but moved is still set, so such a
                // drag does not end as a tap.
                if (moved && target != null && target.isEnabled && target !== preview.layerContainerView.backgroundView) {
                    val width = v.width.toFloat()
                    val height = v.height.toFloat()
                    val current = preview.transformOf(target) ?: return true
                    if (event.pointerCount >= 2) {
                        val base = pinchInfo ?: current
                        if (startSpan > 0f) {
                            // Example: fingers start 200 px apart and are now 300 px apart, so
                            // factor is 1.5 and a base scale of 2 becomes 3.
                            val factor = span(event) / startSpan
                            // The turn in degrees since the pinch began is added to the base
                            // rotation.
                            val rotation = base.rotation + (angle(event) - startAngle)
                            preview.setTransformOf(
                                target,
                                current.copy(
                                    scaleX = base.scaleX * factor,
                                    scaleY = base.scaleY * factor,
                                    rotation = rotation,
                                ),
                            )
                        }
                    } else if (width > 0 && height > 0) {
                        // Moves are stored as fractions of the canvas size: 54 px across a 1080 px
                        // wide canvas adds 0.05 to centerX.
                        val dx = (event.x - lastX) / width
                        val dy = (event.y - lastY) / height
                        preview.setTransformOf(target, current.copy(centerX = current.centerX + dx, centerY = current.centerY + dy))
                    }
                }
                // Updated on every move, even when nothing moved, so the next drag step starts
                // from the finger's latest spot.
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pinchInfo = null
                // The finger left on the screen goes on dragging from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                // With two fingers down, this is the finger that is left.
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancelled touch is never treated as a tap.
                if (!moved && event.actionMasked == MotionEvent.ACTION_UP) {
                    val hit = preview.findLayerAt(event.x, event.y)
                    // Tapping the selected layer again asks to edit it; any other hit, the
                    // background included, asks to select it by id.
                    if (hit === target && target !== preview.layerContainerView.backgroundView) {
                        preview.editCallback?.invoke(hit)
                    } else {
                        preview.selectCallback?.invoke(hit.id)
                    }
                } else if (target != null) {
                    val before = startInfo
                    val after = preview.transformOf(target)
                    // Nothing is reported when the gesture left the transform unchanged.
                    if (before != null && after != null && before != after) {
                        preview.transformCallback?.invoke(target, before, after)
                    }
                }
                pinchInfo = null
                startInfo = null
            }
        }
        // Consuming every event keeps the whole gesture coming to this listener.
        return true
    }

    /**
     * Distance between the first two pointers.
     */
    private fun span(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    /**
     * Angle in degrees of the line from pointer 0 to pointer 1.
     */
    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
