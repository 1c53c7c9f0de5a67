/*
 * Draws a bar as a rounded track with a rounded fill whose width pulses between zero and the full
 * width. A ValueAnimator drives the fill: it starts on attach when autoAnimate is set and stops on
 * detach, and a visibility change starts it only when visible, auto-animated and attached,
 * cancelling it otherwise. The colours, corner radius, autoAnimate and a stored progress value
 * come from the styled attributes, and the stored value is kept across state save and restore.
 */
package ixvelio.app.remove.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import app.startup.StyleableAttrs

class ProgressView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private val trackPaint: Paint
    private val progressPaint: Paint
    private val cornerRadius: Float
    private var progressFraction = 0f
    private val autoAnimate: Boolean
    private val backgroundRect = RectF()
    private val progressRect = RectF()
    private val animator: ValueAnimator
    private var savedProgress: Int = 0

    init {
        // Runs linearly from 0 to 1 over 800 ms, then back, without end: the fill grows across the
        // width and shrinks back, one full cycle taking 1600 ms.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { onPulse(it.animatedValue as Float) }
        }

        // Read by index: 0 track colour, 1 autoAnimate, 2 progress, 3 fill colour, 4 corner
        // radius, each with a default when absent.
        val typedArray = context.theme.obtainStyledAttributes(attrs,
            StyleableAttrs.progressView, 0, 0)

        try {
            trackPaint = Paint().apply {
                color = typedArray.getColor(0, Color.parseColor("#E8EAED"))
                isAntiAlias = true
                style = Paint.Style.FILL
            }
            progressPaint = Paint().apply {
                isAntiAlias = true
                color = typedArray.getColor(3, Color.parseColor("#C393FF"))
            }
            cornerRadius = typedArray.getDimension(4, 0f)
            autoAnimate = typedArray.getBoolean(1, false)
            savedProgress = typedArray.getInteger(2, 0)
        } finally {
            // The TypedArray is recycled even if a read throws.
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoAnimate) animator.start() else animator.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    /** One step of the pulse: the progress rect spans [fraction] of the width. */
    private fun onPulse(fraction: Float) {
        progressFraction = fraction
        // For example, a width of 400 and a fraction of 0.25 give a fill from 0 to 100 at full
        // height.
        progressRect.set(0f, 0f, width * fraction, height.toFloat())
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is drawn first so the fill covers it; before the first animation frame
        // progressRect is empty, so only the track shows.
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, trackPaint)
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val isVisible = visibility == View.VISIBLE
        // A hide, or a show while detached, cancels the animation; onAttachedToWindow starts it
        // again later.
        if (isVisible && autoAnimate && isAttachedToWindow) {
            animator.start()
        } else {
            animator.cancel()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            "progress" to savedProgress,
            "superState" to super.onSaveInstanceState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The superclass state travels inside the bundle under "superState"; any state that is not
        // a Bundle goes straight to the superclass.
        if (state is Bundle) {
            savedProgress = state.getInt("progress")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
