/*
 * Converts touches on a layer view into TransformInfo values and hands each one to the layer.
 * ImageTouchListener picks a mode when the first finger lands and switches to PINCH on a second
 * finger, then back to DRAG when one of two fingers lifts. In each mode it records baseline values
 * when the mode starts, and every move builds a new transform from them and the view's current
 * state. Drag moves add to the view's present translation, so they only add up if gestureCallback
 * really applies each transform to the view, as SnapLayerGestureCallback does.
 */
package transform

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import multitouch.pointerAngle
import multitouch.pointerDistance
import multitouch.pointersInParent
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and rotates a layer by touch: one finger drags it, two fingers pinch and turn it,
 * a finger starting on the rotate handle turns it around its centre and one starting on the
 * resize handle scales it by its distance from the centre. Each change goes to gestureCallback
 * (which applies it) and to transformCallback; actionHandler hears when the gesture ends.
 */
class ImageTouchListener(
    context: Context,
    private val gestureCallback: (TransformInfo) -> Unit,
    private val rotateHandle: View,
    private val resizeHandle: View,
    private val actionHandler: (Any?) -> Unit,
    private val transformCallback: (Any?) -> Unit,
) : View.OnTouchListener {

    /**
     * NONE exists only between gestures; any move then produces nothing.
     */
    private enum class Mode { NONE, DRAG, PINCH, ROTATE, RESIZE }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mode = Mode.NONE
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Divides the current finger distance, so it is kept at 1 or more to avoid dividing by zero.
     */
    private var startDistance = 1f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f
    /**
     * Once true, the slop check is skipped for the rest of the gesture, and the end of the gesture
     * is reported.
     */
    private var moved = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                moved = false
                // The rotate handle is tested first, so it wins where the two handles overlap.
                mode = when {
                    hits(rotateHandle, event) -> Mode.ROTATE
                    hits(resizeHandle, event) -> Mode.RESIZE
                    else -> Mode.DRAG
                }
                if (mode != Mode.DRAG) startHandle(v, event)
            }
            // Only the second finger starts a pinch; a third finger leaves the baseline unchanged.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                mode = Mode.PINCH
                val p = pointersInParent(v, event)
                startDistance = pointerDistance(p).coerceAtLeast(1f)
                startAngle = pointerAngle(p)
                startScale = v.scaleX
                startRotation = v.rotation
            }
            MotionEvent.ACTION_MOVE -> {
                val info = when (mode) {
                    Mode.DRAG -> {
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        // With a slop of 8 px, a move of (3, 4) is 5 px and is ignored without
                        // advancing lastX. A later move of (6, 8) is 10 px and moves the layer the
                        // full 10 px.
                        if (!moved && hypot(dx, dy) < touchSlop) return true
                        lastX = event.rawX
                        lastY = event.rawY
                        current(v).copy(translationX = v.translationX + dx, translationY = v.translationY + dy)
                    }
                    Mode.PINCH -> if (event.pointerCount >= 2) {
                        val p = pointersInParent(v, event)
                        current(v).copy(
                            scale = (startScale * pointerDistance(p) / startDistance).coerceIn(MIN_SCALE, MAX_SCALE),
                            rotation = startRotation + pointerAngle(p) - startAngle,
                        )
                    } else null
                    Mode.ROTATE -> current(v).copy(rotation = startRotation + angleFromCentre(v, event) - startAngle)
                    Mode.RESIZE -> current(v).copy(
                        scale = (startScale * distanceFromCentre(v, event) / startDistance).coerceIn(MIN_SCALE, MAX_SCALE)
                    )
                    Mode.NONE -> null
                } ?: return true
                moved = true
                gestureCallback(info)
                transformCallback(info)
            }
            MotionEvent.ACTION_POINTER_UP -> if (event.pointerCount <= 2) {
                // The remaining finger drags on from where it is.
                mode = Mode.DRAG
                // The finger that is not lifting.
                val index = if (event.actionIndex == 0) 1 else 0
                val p = pointersInParent(v, event)
                // p is read as x, y pairs by pointer index. Adding the remaining finger's offset
                // from pointer 0 to pointer 0's raw position gives the remaining finger's screen
                // position, so the drag continues without a jump.
                lastX = event.rawX + p[2 * index] - p[0]
                lastY = event.rawY + p[2 * index + 1] - p[1]
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reports the view's final state, which holds the last applied transform.
                if (moved) actionHandler(current(v))
                mode = Mode.NONE
                moved = false
            }
        }
        return true
    }

    private fun startHandle(v: View, event: MotionEvent) {
        startDistance = distanceFromCentre(v, event).coerceAtLeast(1f)
        startAngle = angleFromCentre(v, event)
        startScale = v.scaleX
        startRotation = v.rotation
    }

    /**
     * Scale is taken from scaleX alone; width and height are the unscaled view size.
     */
    private fun current(v: View) = TransformInfo(
        rotation = v.rotation,
        scale = v.scaleX,
        translationX = v.translationX,
        translationY = v.translationY,
        width = v.width.toFloat(),
        height = v.height.toFloat(),
    )

    private fun hits(handle: View, event: MotionEvent): Boolean {
        if (handle.visibility != View.VISIBLE) return false
        val rect = Rect()
        if (!handle.getGlobalVisibleRect(rect)) return false
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    private fun centre(v: View): Pair<Float, Float> {
        val location = IntArray(2)
        (v.parent as? View ?: v).getLocationOnScreen(location)
        // The pivot's screen position, made up of the parent's screen origin plus the view's
        // offset, pivot and translation.
        return Pair(location[0] + v.left + v.pivotX + v.translationX, location[1] + v.top + v.pivotY + v.translationY)
    }

    private fun distanceFromCentre(v: View, event: MotionEvent): Float {
        val (cx, cy) = centre(v)
        return hypot(event.rawX - cx, event.rawY - cy)
    }

    private fun angleFromCentre(v: View, event: MotionEvent): Float {
        val (cx, cy) = centre(v)
        // Screen y grows downwards, so positive angles turn clockwise, the same way as
        // View.rotation.
        return Math.toDegrees(atan2((event.rawY - cy).toDouble(), (event.rawX - cx).toDouble())).toFloat()
    }

    private companion object {
        const val MIN_SCALE = 0.1f
        const val MAX_SCALE = 10f
    }
}

/** Applies a gesture's transform to the layer (its picture and its boundary together). */
class SnapLayerGestureCallback(
    private val layer: SnapLayerImageView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (TransformInfo) -> Unit {
    override fun invoke(info: TransformInfo) = layer.setTransformInfo(info)
}
