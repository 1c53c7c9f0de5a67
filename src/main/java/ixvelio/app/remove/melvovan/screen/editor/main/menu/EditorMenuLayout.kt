/*
 * A bottom menu changes height as the finger moves vertically, but only when the touch begins in
 * its top 80dp strip. The height stays between collapsedHeight and expandedHeight.
 * onInterceptTouchEvent holds the gesture logic, and onTouchEvent feeds its events back into it,
 * so touchStartY, touchInBounds and dragStarted carry state from ACTION_DOWN to ACTION_UP. On
 * release the menu animates to collapsed or expanded, and callback gets the old and new height
 * before each resize.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.max
import kotlin.math.min
import ixvelio.app.remove.R
import app.media.dpToPx

class EditorMenuLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        private const val MOVING_HEIGHT_THRESHOLD = 8
        private const val DRAG_THRESHOLD = 29
        const val INITIAL_STATE = 0
    }

    var callback: ((oldHeight: Int, newHeight: Int) -> Unit)? = null
    var dragEnabled = false
    var touchStartY = 0f
    private var touchInBounds = false
    private var dragStarted = false
    var collapsedHeight =
        context.resources.getDimensionPixelSize(R.dimen.melvovan_editor_main_menu_height)
    /**
     * Both heights come from the full screen height: on a 2400 px display, midHeight is 1200 and
     * expandedHeight is 1400.
     */
    val midHeight = Resources.getSystem().displayMetrics.heightPixels * 6 / 12
    val expandedHeight = Resources.getSystem().displayMetrics.heightPixels * 7 / 12
    var targetHeight = midHeight

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dragEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = ev.y
                    // ev.y is in this view's coordinates, so only touches starting within 80dp of
                    // its top edge can drag.
                    val toolbarBounds = 80f.dpToPx().toFloat()
                    touchInBounds = (ev.y <= toolbarBounds)
                    dragStarted = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // A positive dy means the finger moved up, which grows the menu.
                    val dy = touchStartY - ev.y
                    // Once the 29 px threshold is passed, dragStarted stays true until the next
                    // ACTION_DOWN.
                    if (dragStarted.not()) {
                        // User started dragging
                        dragStarted = kotlin.math.abs(dy) > DRAG_THRESHOLD
                    }
                    if (canDrag(dy)) {
                        // The new height is clamped: height 1000 with dy 50 gives 1050, then is
                        // held between collapsedHeight and expandedHeight.
                        val targetHeight = max(min(expandedHeight, height + dy.toInt()), collapsedHeight)
                        callback?.invoke(height, targetHeight)
                        val layoutParams = layoutParams
                        layoutParams.height = targetHeight
                        this.layoutParams = layoutParams
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val dy = touchStartY - ev.y
                    if (canDrag(dy)) {
                        // Short drags snap back depending on which side of the middle the menu is
                        val targetHeight = when {
                            // With midHeight 1200: dy 20 expands; dy 5 expands at height 1300 but
                            // collapses at 900; dy -20 collapses; dy -5 at 1300 expands.
                            dy > MOVING_HEIGHT_THRESHOLD -> expandedHeight
                            dy > 0 && height >= midHeight -> expandedHeight
                            dy > 0 -> collapsedHeight
                            dy < -MOVING_HEIGHT_THRESHOLD -> collapsedHeight
                            dy < 0 && height <= midHeight -> collapsedHeight
                            else -> expandedHeight
                        }
                        if (targetHeight != height) {
                            callback?.invoke(height, targetHeight)
                            animateHeightTo(targetHeight)
                            return true
                        }
                    }
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragEnabled) {
            // Runs the same gesture logic for events delivered here, and consumes them while the
            // touch began in bounds so later MOVE and UP events keep arriving.
            onInterceptTouchEvent(event)
            if (touchInBounds) return true
        }
        return super.onTouchEvent(event)
    }

    fun animateHeightTo(newHeight: Int) {
        val oldHeight = height
        val animator = ValueAnimator.ofInt(oldHeight, newHeight)
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            this.layoutParams = layoutParams
        }
        // The animation takes one millisecond per pixel, so 200 px of travel lasts 200 ms.
        animator.duration = kotlin.math.abs(newHeight - oldHeight).toLong()
        animator.start()
    }

    private fun canDrag(dy: Float): Boolean {
        if (!touchInBounds || !dragStarted) return false
        if (dy == 0f) return false
        if (dy > 0 && height >= expandedHeight) return false
        if (dy < 0 && height <= collapsedHeight) return false
        return true
    }

}
