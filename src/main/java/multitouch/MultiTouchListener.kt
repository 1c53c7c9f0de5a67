package multitouch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Lets the user move, pinch-scale and rotate the view it is set on: one finger drags it, two
 * fingers scale it by their change in distance and rotate it by their change in angle. The scale
 * stays within [minScale]..[maxScale]. When the last finger lifts, [onTransformEnd] gets the view,
 * so the caller can read and keep the new transform.
 */
class MultiTouchListener(
    context: Context,
    private val onTransformEnd: ((View) -> Unit)? = null,
    private val minScale: Float = 0.2f,
    private val maxScale: Float = 10f,
) : View.OnTouchListener {

    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var startSpan = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f
    private var moved = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                lastRawX = event.rawX
                lastRawY = event.rawY
                moved = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                val parent = pointersInParent(view, event)
                startSpan = pointerDistance(parent)
                startAngle = pointerAngle(parent)
                startScale = view.scaleX
                startRotation = view.rotation
            }

            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                val parent = pointersInParent(view, event)
                val currentSpan = pointerDistance(parent)
                val currentAngle = pointerAngle(parent)
                if (startSpan > 0f) {
                    val scale = (startScale * currentSpan / startSpan).coerceIn(minScale, maxScale)
                    view.scaleX = scale
                    view.scaleY = scale
                }
                view.rotation = startRotation + currentAngle - startAngle
                moved = true
            } else if (event.findPointerIndex(activePointerId) == 0) {
                // Raw coordinates, because the view's own coordinates move with the view.
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY
                if (moved || hypot(dx, dy) > touchSlop) {
                    view.translationX += dx
                    view.translationY += dy
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    moved = true
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays down leads the drag from where it is now.
                val leaving = event.actionIndex
                val staying = if (leaving == 0) 1 else 0
                activePointerId = event.getPointerId(staying)
                if (staying == 0) {
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                } else {
                    val parent = pointersInParent(view, event)
                    lastRawX = event.rawX + parent[2 * staying] - parent[0]
                    lastRawY = event.rawY + parent[2 * staying + 1] - parent[1]
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                if (moved) {
                    onTransformEnd?.invoke(view)
                }
                moved = false
            }
        }
        return true
    }
}

/**
 * The first two pointers of event as x0, y0, x1, y1 in view's parent's space, where the view's own
 * scale and rotation don't move them.
 */
internal fun pointersInParent(view: View, event: MotionEvent): FloatArray =
    floatArrayOf(event.getX(0), event.getY(0), event.getX(1), event.getY(1)).also { view.matrix.mapPoints(it) }

/** The distance between the two pointers that [pointersInParent] gives. */
internal fun pointerDistance(p: FloatArray): Float = hypot(p[2] - p[0], p[3] - p[1])

/** The angle in degrees from the first pointer to the second that [pointersInParent] gives. */
internal fun pointerAngle(p: FloatArray): Float =
    Math.toDegrees(atan2((p[3] - p[1]).toDouble(), (p[2] - p[0]).toDouble())).toFloat()
