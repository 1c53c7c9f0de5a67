/*
 * A SeekBar that only responds to gestures starting on the thumb, so taps on the track do not jump
 * the progress. thumbTouched is set on a DOWN over the thumb and cleared on UP or CANCEL.
 * dispatchTouchEvent passes events on only while that flag is set or the touch lies inside the
 * thumb's bounds.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class UnSeekableSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    private var thumbTouched = false

    private fun isTouchOnThumb(event: MotionEvent): Boolean =
        thumb.bounds.contains(event.x.toInt(), event.y.toInt())

    /**
     * Returning false leaves the event unconsumed, so it can reach views behind or around this
     * one.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return event?.let {
            if (thumbTouched) {
                return super.dispatchTouchEvent(it)
            }
            if (isTouchOnThumb(it)) {
                return super.dispatchTouchEvent(it)
            }
            false
        } ?: false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchOnThumb(event)) {
                    thumbTouched = true
                    super.onTouchEvent(event)
                } else {
                    // A DOWN off the thumb is consumed but never reaches the base class, so no
                    // progress change starts.
                    true
                }
            }

            MotionEvent.ACTION_UP -> {
                val wasThumbTouched = thumbTouched
                thumbTouched = false
                // The flag is cleared before the check so the next gesture starts fresh. The UP
                // still goes to the base class if the drag began on the thumb, which ends its
                // tracking.
                if (wasThumbTouched || isTouchOnThumb(event)) {
                    super.onTouchEvent(event)
                } else {
                    true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored unless the gesture began on the thumb.
                if (!thumbTouched) {
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                thumbTouched = false
                super.onTouchEvent(event)
            }

            else -> {
                super.onTouchEvent(event)
            }
        }
    }
}
