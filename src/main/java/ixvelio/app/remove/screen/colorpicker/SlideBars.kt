package ixvelio.app.remove.screen.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import app.colorpicker.ColorSliderView

/** The opacity bar under a ColorPickerView: from transparent to the picked colour. */
class AlphaSlideBar(context: Context, attrs: AttributeSet?) : ColorSliderView(context, attrs) {

    /** Puts the selector at the right end (fully opaque) once laid out. */
    fun setup() {
        post { getSelector().x = (measuredWidth - getSelectorSize()).toFloat().coerceAtLeast(0f) }
    }

    override fun getSliderColor(): Int {
        val c = getColor()
        return Color.argb((getSelectorPosition() * 255).toInt(), Color.red(c), Color.green(c), Color.blue(c))
    }

    override fun onSelectionChanged() {
        getColorPickerView()?.applySliderColor(getSliderColor())
    }

    override fun applyShader(paint: Paint) {
        val c = getColor()
        paint.shader = LinearGradient(
            0f, 0f, measuredWidth.toFloat(), 0f,
            Color.argb(0, Color.red(c), Color.green(c), Color.blue(c)), c, Shader.TileMode.CLAMP,
        )
    }
}

/** The brightness bar under a ColorPickerView: from black to the picked colour. */
class BrightnessSlideBar(context: Context, attrs: AttributeSet?) : ColorSliderView(context, attrs) {

    /** Puts the selector at the right end (full brightness) once laid out. */
    fun setup() {
        post { getSelector().x = (measuredWidth - getSelectorSize()).toFloat().coerceAtLeast(0f) }
    }

    override fun getSliderColor(): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(getColor(), hsv)
        hsv[2] = getSelectorPosition()
        return Color.HSVToColor(hsv)
    }

    override fun onSelectionChanged() {
        getColorPickerView()?.applySliderColor(getSliderColor())
    }

    override fun applyShader(paint: Paint) {
        paint.shader = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, Color.BLACK, getColor(), Shader.TileMode.CLAMP)
    }
}
