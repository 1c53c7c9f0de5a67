/*
 * A ZoomLayout whose size is always the full size of each measure spec, whatever the mode. Its
 * children are measured to exactly that size.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomLayout

// The style argument is not passed on; the base layout always gets 0.
open class SnapZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ZoomLayout(context, attrs, 0) {

    /**
     * Declared final, so subclasses cannot change this sizing. For example, an AT_MOST 500 width
     * spec still yields 500.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
        measureChildren(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY),
        )
    }
}
