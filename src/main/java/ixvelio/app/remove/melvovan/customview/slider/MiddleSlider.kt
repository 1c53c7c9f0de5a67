package ixvelio.app.remove.melvovan.customview.slider

import android.content.Context
import android.util.AttributeSet

/**
 * A slider whose neutral value is the middle of its range (a direction from -180 to 180 degrees,
 * say); it snaps there like a SnapSlider.
 */
class MiddleSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SnapSlider(context, attrs) {

    override fun setValueFrom(valueFrom: Float) {
        super.setValueFrom(valueFrom)
        offset = (valueFrom + valueTo) / 2f
    }

    override fun setValueTo(valueTo: Float) {
        super.setValueTo(valueTo)
        offset = (valueFrom + valueTo) / 2f
    }
}
