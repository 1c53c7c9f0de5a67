/*
 * Draws a trim bar with a left and a right thumb bounding a range, and a middle thumb marking a
 * playback point between them. Shadows dim the area outside the range, and white lines run along
 * it once it is narrowed. `onSizeChanged` derives each thumb's allowed range from the width.
 * `onTouchEvent` picks the pressed thumb on down and moves it on move. Each move pauses the player
 * of every holder in `observers`, updates `trimStart`/`trimEnd` for edge thumbs, and seeks.
 * `listeners` hear when an edge thumb is grabbed and get the left thumb's progress on resize.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Range
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import coil.size.Dimension.Pixels as SimpleImagePickerActionHandler
import coil.size.Size as ThumbnailRange
import coil.transform.RoundedCornersTransformation as ThumbPadding
import imaging.recycleSafely
import ixvelio.app.remove.R
import app.media.dpToPx
import app.melrotia.TrimRangeState
import app.melrotia.TrimmerHolder
import app.melrotia.loadThumbnails
import melrotia.dp12
import melrotia.dp32
import melrotia.dp4

class RangeSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {
    /**
     * The second drawable is the active image, which `drawThumb` uses while `isInnerRangeActive`
     * is true.
     */
    val leftThumb = TrimRangeState(
        R.drawable.ic_video_trim_left_thumb,
        R.drawable.ic_video_trim_left_thumb_active
    )
    val rightThumb = TrimRangeState(
        R.drawable.ic_video_trim_right_thumb,
        R.drawable.ic_video_trim_right_thumb_active
    )
    /**
     * Has no active image, so `drawThumb` always falls back to its normal thumbnail.
     */
    private val middleThumb = TrimRangeState(R.drawable.ic_video_enhancer_thumb, null)
    /**
     * Each holder's `trimmerView` is paused, trimmed and seeked on every drag step.
     */
    val observers = arrayListOf<TrimmerHolder>()
    val listeners = arrayListOf<DurationChangeListener>()
    /**
     * Set by an `ACTION_DOWN` that hits a thumb and cleared on up or cancel; `ACTION_MOVE` returns
     * false while it is null.
     */
    private var pressedThumb: TrimRangeState? = null
    /**
     * For edge thumbs this only advances when a move is accepted. Clamped moves therefore keep
     * measuring `deltaX` from the last accepted point.
     */
    private var lastTouchX = 0
    private val thumbWidth = dp12
    private val middleThumbGap = dp4
    /**
     * Largest allowed pixel distance between the left and right thumb positions. At
     * `Int.MAX_VALUE`, `shiftOtherThumb` never moves the other thumb.
     */
    var maxRange = Int.MAX_VALUE
    private val trackHeight = dpToPx(4f)

    private val activePaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
        }
    }

    private val mShadow: Paint by lazy {
        Paint().apply {
            color = ColorUtils.setAlphaComponent(Color.BLACK, 127)
        }
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        val radius = dpToPx(8f).toFloat()
        // Left and right thumbs share the same image size
        val thumbRange = ThumbnailRange(
            width = SimpleImagePickerActionHandler(thumbWidth),
            height = SimpleImagePickerActionHandler(dp32)
        )

        // Only the left corners of the left thumb and the right corners of the right thumb are
        // rounded, so the pair's outer corners are curved.
        leftThumb.loadThumbnails(
            context = context,
            thumbRange = thumbRange,
            padding = ThumbPadding(
                topLeft = radius,
                topRight = 0f,
                bottomLeft = radius,
                bottomRight = 0f
            )
        )

        rightThumb.loadThumbnails(
            context = context,
            thumbRange = thumbRange,
            padding = ThumbPadding(
                topLeft = 0f,
                topRight = radius,
                bottomLeft = 0f,
                bottomRight = radius
            )
        )

        // The middle thumb is `middleThumbGap` wide with all four corners rounded.
        middleThumb.loadThumbnails(
            context = context,
            thumbRange = ThumbnailRange(
                width = SimpleImagePickerActionHandler(middleThumbGap),
                height = SimpleImagePickerActionHandler(dp32),
            ),
            padding = ThumbPadding(
                topLeft = radius,
                topRight = radius,
                bottomLeft = radius,
                bottomRight = radius
            )

        )
    }


    /**
     * Releases all six thumb bitmaps once the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftThumb.thumbnail?.recycleSafely()
        leftThumb.activeThumb?.recycleSafely()
        rightThumb.thumbnail?.recycleSafely()
        rightThumb.activeThumb?.recycleSafely()
        middleThumb.thumbnail?.recycleSafely()
        middleThumb.activeThumb?.recycleSafely()
    }

    /**
     * Keeps the span between the thumbs within maxRange by dragging the other thumb along. It runs
     * before the moved thumb's position is updated. Example: left=100, right=400, maxRange=250,
     * shift=-20 gives 400-(100-20)=320 > 250, so right becomes 100-20+250=330.
     */
    fun shiftOtherThumb(
        shift: Int, isLeftThumb: Boolean
    ) {
        if (isLeftThumb) {
            if (shift < 0) {
                if (rightThumb.position - (leftThumb.position + shift) > maxRange) {
                    rightThumb.position = leftThumb.position + shift + maxRange
                }
            }
        } else {
            // Only a rightward move of the right thumb can drag the left one. For example, with
            // left=100, right=300, maxRange=250 and shift=+80, 380-100=280 > 250, so left becomes
            // 380-250=130.
            if (shift > 0) {
                if (rightThumb.position + shift - leftThumb.position > maxRange) {
                    leftThumb.position = rightThumb.position + shift - maxRange
                }
            }
        }
    }

    /**
     * Draws the bitmap with its left edge at the thumb position and its top at 0.
     */
    fun drawThumb(canvas: Canvas, thumb: TrimRangeState) {
        val image = if (isInnerRangeActive()) thumb.activeThumb ?: thumb.thumbnail
        else thumb.thumbnail
        image?.let {
            canvas.drawBitmap(it, thumb.position.toFloat(), 0f, null)
        }
    }

    fun isInnerRangeActive(): Boolean {
        // Active once either edge thumb has left its outer bound, meaning the user has narrowed
        // the range.
        return (leftThumb.position > leftThumb.range.lower || rightThumb.position < rightThumb.range.upper)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw left shadow area
        val shadowLeftEnd = leftThumb.position + thumbWidth - 10
        if (shadowLeftEnd > 0) {
            canvas.drawRect(Rect(0, 0, shadowLeftEnd, height), mShadow)
        }
        // Draw right shadow area
        val shadowRightStart = rightThumb.position + 10
        // Starts 10 px inside the right thumb and is skipped once that start reaches the view's
        // width.
        if (shadowRightStart < width) {
            canvas.drawRect(
                Rect(shadowRightStart, 0, width - thumbWidth + 10, height), mShadow
            )
        }
        if (isInnerRangeActive()) {
            // Draw center active area (top and bottom lines)
            val centerStart = leftThumb.position + thumbWidth
            val centerEnd = rightThumb.position
            val centerTopRect = Rect(
                centerStart, 0, centerEnd,
                trackHeight
            )
            val centerBottomRect = Rect(
                centerStart, height - trackHeight,
                centerEnd, height
            )
            canvas.drawRect(centerTopRect, activePaint)
            canvas.drawRect(centerBottomRect, activePaint)
        }

        // Draw the thumbs
        drawThumb(canvas, leftThumb)
        drawThumb(canvas, rightThumb)
        drawThumb(canvas, middleThumb)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Positions are left edges, so each range keeps its thumb inside the view. If width were
        // 400 and thumbWidth 30, left would get 0..340 and right 30..370.
        leftThumb.setRange(Range(0, width - thumbWidth * 2))
        rightThumb.setRange(Range(thumbWidth, width - thumbWidth))
        middleThumb.setRange(Range(thumbWidth, width - thumbWidth - middleThumbGap))
        // After every resize, listeners get the left thumb's progress under the new ranges.
        listeners.forEach { it.onDurationChanged(this, leftThumb.getProgress()) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the x coordinate matters; the touch height is ignored.
        val coordinates = event.x.toInt()

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each edge thumb is hit across [position, position+thumbWidth] inclusive. The
                // left thumb is tested first, so it wins where the two overlap.
                var touchedThumb = listOf(
                    leftThumb, rightThumb
                ).firstOrNull { thumb ->
                    coordinates in thumb.position..(thumb.position + thumbWidth)
                }
                // The middle thumb is picked only when no edge thumb is hit and the touch lies
                // strictly between the two thumb positions.
                val middleRange = coordinates > leftThumb.position && coordinates < rightThumb.position
                if (touchedThumb == null && middleRange) {
                    touchedThumb = middleThumb
                }
                // A touch that hits no thumb keeps the current pressed thumb
                touchedThumb?.let {
                    pressedThumb = it
                    lastTouchX = coordinates
                    // Grabbing an edge of the range tells the listeners before any move.
                    if (it !== middleThumb) listeners.forEach { l -> l.onDragDownSelectedRange(this) }
                }
                // Returning false from a down means this view gets no further events for that
                // gesture.
                pressedThumb != null
            }

            MotionEvent.ACTION_MOVE -> {
                fun changePosition(
                    start: TrimRangeState?,
                    end: TrimRangeState?,
                    Thumb: TrimRangeState,
                    type: TrackingType,
                ) {
                    val deltaX = coordinates - lastTouchX
                    val newPos = Thumb.position + deltaX
                    val finalPos = when (type) {
                        // The left thumb snaps to just before the right thumb when it would reach
                        // it. Otherwise it is accepted above its lower bound (dragging the right
                        // thumb if needed) or clamped to that bound. With right=300 and thumbWidth
                        // 30, newPos 280 gives 310 >= 300, so it ends at 270.
                        TrackingType.LEFT_THUMB -> if (newPos + thumbWidth >= end!!.position) end.position - thumbWidth
                        else if (newPos > Thumb.range.lower) {
                            shiftOtherThumb(deltaX, true)
                            lastTouchX = coordinates
                            newPos
                        } else Thumb.range.lower

                        // Mirrors the left case: the right thumb stops just after the left thumb's
                        // right edge and is clamped to its upper bound.
                        TrackingType.RIGHT_THUMB -> if (newPos <= start!!.position + thumbWidth) start.position + thumbWidth
                        else if (newPos < Thumb.range.upper) {
                            shiftOtherThumb(deltaX, false)
                            lastTouchX = coordinates
                            newPos
                        } else Thumb.range.upper

                        TrackingType.MIDDLE_THUMB -> {
                            // The middle thumb follows the absolute finger x rather than a delta.
                            // It is clamped between the left thumb's right edge and
                            // `middleThumbGap` before the right thumb's position.
                            if (coordinates < start!!.position + thumbWidth) {
                                start.position + thumbWidth
                            } else if (coordinates > end!!.position - middleThumbGap) {
                                end.position - middleThumbGap
                            } else {
                                coordinates
                            }
                        }
                    }
                    // For edge thumbs, `shiftOtherThumb` has already run against the old
                    // positions.
                    Thumb.position = finalPos
                    // A middle drag only seeks each player to duration times the middle progress.
                    // It returns before the trim bounds or the middle value are touched.
                    if (type == TrackingType.MIDDLE_THUMB) {
                        for (holder in observers) {
                            val position = getMiddleValue()
                            val videoTrimmerView = holder.trimmerView
                            videoTrimmerView.player.pause()
                            videoTrimmerView.seekTo(
                                (videoTrimmerView.duration * position).toLong()
                            )
                        }
                        invalidate()
                        return
                    }

                    // After an edge drag, the middle thumb jumps to the moved edge's progress.
                    setMiddleThumbValue(Thumb.getProgress())
                    for (holder in observers) {
                        val position = if (type == TrackingType.LEFT_THUMB) getLeftValue() else getRightValue()
                        val videoTrimmerView = holder.trimmerView
                        videoTrimmerView.binding.layoutToolTip.isVisible = false
                        videoTrimmerView.player.pause()
                        val time = (videoTrimmerView.duration * position).toLong()
                        if (type == TrackingType.LEFT_THUMB) {
                            videoTrimmerView.trimStart = time
                            // Pulls `trimEnd` in to keep the span within `maxTrimDuration`. With
                            // trimEnd=20000, time=5000 and maxTrimDuration=10000, 15000 > 10000,
                            // so trimEnd becomes 15000.
                            if (videoTrimmerView.trimEnd - time > videoTrimmerView.maxTrimDuration) {
                                videoTrimmerView.trimEnd = videoTrimmerView.maxTrimDuration + time
                            }
                        } else {
                            videoTrimmerView.trimEnd = time
                            // Mirror case: with trimStart=2000, time=15000 and
                            // maxTrimDuration=10000, trimStart becomes 5000.
                            if (time - videoTrimmerView.trimStart > videoTrimmerView.maxTrimDuration) {
                                videoTrimmerView.trimStart = time - videoTrimmerView.maxTrimDuration
                            }
                        }
                        videoTrimmerView.seekTo(time)
                    }
                    invalidate()
                }

                // Dispatches on which thumb is pressed; with none pressed, the move is not
                // handled.
                when (pressedThumb) {
                    leftThumb -> changePosition(
                        null, rightThumb, leftThumb, TrackingType.LEFT_THUMB
                    )

                    rightThumb -> changePosition(
                        leftThumb, null, rightThumb, TrackingType.RIGHT_THUMB
                    )

                    middleThumb -> changePosition(
                        leftThumb, rightThumb, middleThumb, TrackingType.MIDDLE_THUMB
                    )

                    else -> return false
                }
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reports whether a drag was in progress and always ends it.
                val handled = pressedThumb != null
                pressedThumb = null
                handled
            }

            else -> false
        }
    }

    private enum class TrackingType { LEFT_THUMB, RIGHT_THUMB, MIDDLE_THUMB }

    private fun getLeftValue(): Float {
        return leftThumb.getProgress()
    }

    private fun getRightValue(): Float {
        return rightThumb.getProgress()
    }

    private fun getMiddleValue(): Float {
        return middleThumb.getProgress()
    }

    /**
     * Passes the value to `middleThumb.setFraction` and redraws. Edge drags call this with the
     * moved thumb's progress.
     */
    fun setMiddleThumbValue(value: Float) {
        middleThumb.setFraction(value)
        invalidate()
    }
}
