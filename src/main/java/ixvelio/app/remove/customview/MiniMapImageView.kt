/*
 * A frame holding a card with a MagnifierView that follows a touch point. showMagnifier makes the
 * frame visible and moves the card to the start or end edge so it does not cover the point. It
 * then hands the source view, the point and the loupe settings to the MagnifierView and redraws
 * it.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.binding.GraphicMenuBinding
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class MiniMapImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: GraphicMenuBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
        // Look up the inflated children; a missing one is reported by its resource name
        val magnifierCardView = ViewBindings.findChildViewById(this, R.id.magnifierCardView) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.magnifierCardView))
        val magnifierView = ViewBindings.findChildViewById(this, R.id.magnifierView) as MagnifierView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.magnifierView))
        binding = GraphicMenuBinding(this, magnifierCardView, magnifierView)
    }

    /**
     * The area the card takes at the start side, measured from this frame's top-left corner and
     * grown by minimap_offset in both directions; it uses the card's current width and height.
     */
    private fun getLeftPositionRect() = RectF().apply {
        val offset: Float = resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
        this.left = 0f
        this.top = 0f
        this.right = (binding.magnifierCardView as CardView).width + offset
        this.bottom = (binding.magnifierCardView as CardView).height + offset
    }

    fun showMagnifier(view: View, sourceCenterX: Float, sourceCenterY: Float,
                      loupeRadius: Float, showLoupe: Boolean) {
        this.visibility = VISIBLE
        // Move the magnifier to the opposite side when the touch point is under it
        val isInMagnifierRect = getLeftPositionRect().contains(sourceCenterX, sourceCenterY)
        if (isInMagnifierRect) {
            ((binding.magnifierCardView as CardView).layoutParams as FrameLayout.LayoutParams).apply {
                // Assigning the edited params back to the card requests a new layout, so the
                // gravity change takes effect.
                gravity = Gravity.END
                (binding.magnifierCardView as CardView).layoutParams = this
            }
        } else {
            ((binding.magnifierCardView as CardView).layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.START
                (binding.magnifierCardView as CardView).layoutParams = this
            }
        }
        (binding.magnifierView as MagnifierView).apply {
            this.sourceView = view
            this.sourceCenterX = sourceCenterX
            this.sourceCenterY = sourceCenterY
            this.loupeRadius = loupeRadius
            this.showLoupe = showLoupe
            invalidate()
        }
    }
}
