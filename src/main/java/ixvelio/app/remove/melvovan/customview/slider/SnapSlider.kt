package ixvelio.app.remove.melvovan.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider
import kotlin.math.abs

/**
 * A slider that snaps to offset (its neutral value, 0 for most adjustments) when dragged close to
 * it. Listeners go into touchListeners and changeListeners; each gets the slider itself.
 */
open class SnapSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Slider(context, attrs) {

    /** The neutral value the thumb snaps to. */
    var offset: Float = 0f

    val touchListeners: MutableList<BaseOnSliderTouchListener<*>> = ArrayList()
    val changeListeners: MutableList<BaseOnChangeListener<*>> = ArrayList()

    private var snapping = false

    init {
        addOnChangeListener { _, value, fromUser ->
            if (snapping) return@addOnChangeListener
            val range = valueTo - valueFrom
            if (fromUser && range > 0 && value != offset && offset in valueFrom..valueTo &&
                abs(value - offset) < range * SNAP_FRACTION
            ) {
                // Snapping sets the value again; that nested report is skipped and the snapped value reported once below.
                snapping = true
                try {
                    this.value = offset
                } finally {
                    snapping = false
                }
                @Suppress("UNCHECKED_CAST")
                changeListeners.toList().forEach { (it as BaseOnChangeListener<Slider>).onValueChange(this, offset, true) }
                return@addOnChangeListener
            }
            @Suppress("UNCHECKED_CAST")
            changeListeners.toList().forEach { (it as BaseOnChangeListener<Slider>).onValueChange(this, value, fromUser) }
        }
        addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                @Suppress("UNCHECKED_CAST")
                touchListeners.toList().forEach { (it as BaseOnSliderTouchListener<Slider>).onStartTrackingTouch(slider) }
            }

            override fun onStopTrackingTouch(slider: Slider) {
                @Suppress("UNCHECKED_CAST")
                touchListeners.toList().forEach { (it as BaseOnSliderTouchListener<Slider>).onStopTrackingTouch(slider) }
            }
        })
    }

    /** Sets the value, kept inside the range. */
    override fun setValue(value: Float) {
        super.setValue(value.coerceIn(valueFrom, valueTo))
    }

    companion object {
        /** Within 2% of the range from offset, the thumb snaps to it. */
        const val SNAP_FRACTION = 0.02f
    }
}
