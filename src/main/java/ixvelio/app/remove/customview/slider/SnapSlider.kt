package ixvelio.app.remove.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The app's slider: a material slider that also keeps a [defaultValue] (the value the setting
 * has when left alone; a double tap goes back to it) and a list of [listeners] told about every
 * value the user sets.
 */
open class SnapSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle,
) : Slider(context, attrs, defStyleAttr) {

    /** Called with each value the user sets by dragging or tapping. */
    val listeners: MutableList<(Float) -> Unit> = mutableListOf()

    /** The neutral value of the setting, kept within the slider's range when applied. */
    var defaultValue: Float = 0f

    private var lastTapTime = 0L

    init {
        addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                listeners.toList().forEach { it(value) }
            }
        }
        addOnSliderTouchListener(object : OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                val now = System.currentTimeMillis()
                if (now - lastTapTime < DOUBLE_TAP_MS) {
                    resetToDefault()
                }
                lastTapTime = now
            }
        })
    }

    /** Puts the slider back to [defaultValue] and tells the listeners. */
    fun resetToDefault() {
        val target = defaultValue.coerceIn(valueFrom, valueTo)
        value = target
        listeners.toList().forEach { it(target) }
    }

    private companion object {
        const val DOUBLE_TAP_MS = 300L
    }
}
