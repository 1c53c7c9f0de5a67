package ixvelio.app.remove.screen.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.colorpicker.ColorWheelDrawable
import ixvelio.app.remove.R
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A hue wheel to pick a colour from: the angle gives the hue and the distance from the centre the
 * saturation. The [alphaSlideBar] and [brightnessSlideBar] set the rest; every change is
 * reported to the listener with the resulting colour.
 */
class ColorPickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Told about each colour change: the colour (ARGB) and whether the user made it. */
    fun interface ColorListener {
        fun onColorSelected(color: Int, fromUser: Boolean)
    }

    var alphaSlideBar: AlphaSlideBar? = null
    var brightnessSlideBar: BrightnessSlideBar? = null

    private var listener: ColorListener? = null
    private val palette = ImageView(context)
    private val selector = ImageView(context)

    private var hue = 0f
    private var saturation = 0f

    /** The colour currently chosen, brightness and alpha included. */
    var color: Int = Color.WHITE
        private set

    init {
        palette.setImageDrawable(ColorWheelDrawable(resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        addView(palette, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        selector.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.palette_selector_view))
        val size = (16 * resources.displayMetrics.density).toInt()
        addView(selector, LayoutParams(size, size))
    }

    fun setColorPickerViewListener(listener: ColorListener?) {
        this.listener = listener
    }

    /** The chosen hue and saturation at full brightness and opacity: the sliders' base colour. */
    fun getSelectedPureColor(): Int = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))

    /** A slider moved: recomputes the colour from both sliders and reports it. */
    fun applySliderColor(@Suppress("UNUSED_PARAMETER") sliderColor: Int) {
        updateColor(true)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        placeSelector()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                pick(event.x, event.y)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun pick(x: Float, y: Float) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f
        if (radius <= 0f) return
        val dx = x - cx
        val dy = y - cy
        // The wheel's sweep runs red, magenta, blue... clockwise from three o'clock, which is the
        // HSV hue circle backwards.
        val angle = (Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat() + 360f) % 360f
        hue = (360f - angle) % 360f
        saturation = (hypot(dx, dy) / radius).coerceIn(0f, 1f)
        placeSelector()
        alphaSlideBar?.updateColor()
        brightnessSlideBar?.updateColor()
        updateColor(true)
    }

    private fun placeSelector() {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f * saturation
        val angle = Math.toRadians((360f - hue).toDouble())
        selector.x = cx + (radius * Math.cos(angle)).toFloat() - selector.width / 2f
        selector.y = cy + (radius * Math.sin(angle)).toFloat() - selector.height / 2f
    }

    private fun updateColor(fromUser: Boolean) {
        val brightness = brightnessSlideBar?.getSelectorPosition() ?: 1f
        val alpha = alphaSlideBar?.getSelectorPosition() ?: 1f
        val rgb = Color.HSVToColor(floatArrayOf(hue, saturation, brightness))
        color = Color.argb((alpha * 255).toInt(), Color.red(rgb), Color.green(rgb), Color.blue(rgb))
        listener?.onColorSelected(color, fromUser)
    }
}
