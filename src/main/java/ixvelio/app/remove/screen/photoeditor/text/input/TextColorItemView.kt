/*
 * Draws one colour swatch of the text colour row. A model or caller sets color, itemSelected and
 * clickListener, then calls updateUi, which rebuilds both drawables and applies the listener, so
 * nothing changes on screen until that call.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import extensions.parseColor

/**
 * One colour swatch of the text colour row: a round swatch with a ring when selected. The setters
 * only store; [updateUi] draws the stored state.
 */
class TextColorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var color: String = "#FFFFFF"
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null

    private val swatch = View(context)

    init {
        // Sizes are in dp: at density 3 the swatch is 96 px and the padding 9 px on each side,
        // leaving room for the 2 dp selection ring drawn on this frame's background around the
        // swatch.
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(swatch, LayoutParams(size, size))
        val pad = (3 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    fun updateUi() {
        val density = resources.displayMetrics.density
        swatch.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(this@TextColorItemView.color.parseColor())
            setStroke((1 * density).toInt(), Color.LTGRAY)
        }
        background = if (itemSelected) {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke((2 * density).toInt(), Color.BLACK)
            }
        } else {
            null
        }
        isSelected = itemSelected
        setOnClickListener(clickListener)
    }
}
