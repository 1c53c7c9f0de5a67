/*
 * Turns a view's touch stream into moves, scaling and rotation. ACTION_DOWN picks a mode from
 * where the finger lands and records the baseline that later moves are measured from. A second
 * finger switches to pinch, and ACTION_UP or ACTION_CANCEL tells the callback whether anything
 * changed. The mode, the last position, the start values and the changed flag are shared across
 * events, so a gesture must begin with ACTION_DOWN.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import android.view.View
import multitouch.pointerAngle
import multitouch.pointerDistance
import multitouch.pointersInParent
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and rotates a graphic layer: one finger drags it, two fingers pinch and turn it,
 * and a finger on [rotateHandle] or [resizeHandle] turns or scales it around its centre.
 * [callback] hears when a gesture starts and ends.
 */
class GestureTouchListener(
    context: Context,
    private val callback: GestureCallback,
    private val rotateHandle: View?,
    private val resizeHandle: View?,
    @Suppress("UNUSED_PARAMETER") unusedStart: Any?,
    @Suppress("UNUSED_PARAMETER") unusedEnd: Any?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : View.OnTouchListener {

    /**
     * setScale clamps to these bounds on both axes; for example, a start scale of 1 with fingers
     * spreading from 100 to 1000 px gives 10, which is kept at 8.
     */
    private val minScale = 0.2f
    private val maxScale = 8f
    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop

    private enum class Mode { NONE, DRAG, PINCH, ROTATE_HANDLE, RESIZE_HANDLE }

    private var mode = Mode.NONE
    private var lastX = 0f
    private var lastY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f
    /**
     * At release this flag picks the callback: onGraphicChanged when any move was applied,
     * onGraphicTapped otherwise.
     */
    private var changed = false

    private fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        val parent = view.parent as? View
        val x = event.rawX
        val y = event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                callback.onGestureStarted()
                changed = false
                lastX = x
                lastY = y
                // The rotate handle is tested first, so it wins where the two handles overlap.
                mode = when {
                    isOn(rotateHandle, event) -> Mode.ROTATE_HANDLE
                    isOn(resizeHandle, event) -> Mode.RESIZE_HANDLE
                    else -> Mode.DRAG
                }
                if (mode == Mode.ROTATE_HANDLE || mode == Mode.RESIZE_HANDLE) {
                    // Saves the finger's distance and angle from the view centre, so later moves
                    // scale and turn relative to this grip.
                    startFromCentre(view, x, y)
                }
            }
            // Only the second finger sets the pinch baseline; a third finger leaves it as it is.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                mode = Mode.PINCH
                val p = pointersInParent(view, event)
                startDistance = pointerDistance(p)
                startAngle = pointerAngle(p)
                startScale = view.scaleX
                startRotation = view.rotation
            }
            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    Mode.DRAG -> {
                        val dx = x - lastX
                        val dy = y - lastY
                        // lastX and lastY stay at the down point until the slop is passed. With a
                        // slop of 8, a move of 5,5 (7.07 px) does nothing, and a later 6,6 (8.49
                        // px) moves the view by the full 6,6. After that, every move applies.
                        if (changed || hypot(dx, dy) > touchSlop) {
                            view.translationX += dx
                            view.translationY += dy
                            lastX = x
                            lastY = y
                            changed = true
                        }
                    }
                    Mode.PINCH -> if (event.pointerCount >= 2 && startDistance > 0f) {
                        val p = pointersInParent(view, event)
                        // The new scale is the start scale times the current finger spread over
                        // the start spread; the startDistance check avoids dividing by zero.
                        setScale(view, startScale * pointerDistance(p) / startDistance)
                        view.rotation = startRotation + (pointerAngle(p) - startAngle)
                        changed = true
                    }
                    Mode.ROTATE_HANDLE, Mode.RESIZE_HANDLE -> {
                        val (cx, cy) = centreOnScreen(view)
                        val distance = hypot(x - cx, y - cy)
                        val turn = Math.toDegrees(atan2((y - cy).toDouble(), (x - cx).toDouble())).toFloat()
                        // Only the resize handle scales; both handles rotate.
                        if (mode == Mode.RESIZE_HANDLE && startDistance > 0f) {
                            setScale(view, startScale * distance / startDistance)
                        }
                        view.rotation = startRotation + (turn - startAngle)
                        changed = true
                    }
                    Mode.NONE -> Unit
                }
            }
            // Lifting a finger ends the pinch, and the finger left down does not drag until a new
            // ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> if (mode == Mode.PINCH) {
                mode = Mode.NONE
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mode = Mode.NONE
                callback.onGestureEnded(changed)
                parent?.invalidate()
            }
        }
        // Every event is consumed, so this view keeps getting the rest of the gesture.
        return true
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean = onTouchEvent(view, event)

    private fun setScale(view: View, scale: Float) {
        val s = scale.coerceIn(minScale, maxScale)
        view.scaleX = s
        view.scaleY = s
    }

    private fun startFromCentre(view: View, x: Float, y: Float) {
        val (cx, cy) = centreOnScreen(view)
        startDistance = hypot(x - cx, y - cy)
        startAngle = Math.toDegrees(atan2((y - cy).toDouble(), (x - cx).toDouble())).toFloat()
        startScale = view.scaleX
        startRotation = view.rotation
    }

    private fun centreOnScreen(view: View): Pair<Float, Float> {
        val location = IntArray(2)
        (view.parent as? View ?: view).getLocationOnScreen(location)
        // Adds the parent's screen position, the view's layout offset, its translation and half
        // its size, which gives the same screen space as rawX and rawY.
        val cx = location[0] + view.left + view.translationX + view.width / 2f
        val cy = location[1] + view.top + view.translationY + view.height / 2f
        return cx to cy
    }

    private fun isOn(handle: View?, event: MotionEvent): Boolean {
        if (handle == null || handle.visibility != View.VISIBLE) return false
        val location = IntArray(2)
        handle.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        // The bounds are inclusive and in screen pixels; a missing or hidden handle never matches.
        return x >= location[0] && x <= location[0] + handle.width * 1f &&
            y >= location[1] && y <= location[1] + handle.height * 1f
    }
}
