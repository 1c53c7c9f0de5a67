package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BeforeAfterImageSliderBinding
import app.editor.ui.ProgressListener
import app.editor.ui.SliderView
import com.otaliastudios.zoom.ZoomEngine
import ixvelio.app.remove.R
import java.io.File

/**
 * Shows a picture before and after processing in one frame: the before picture on the left of a
 * split line and the after picture on its right. Dragging the seek bar's thumb moves the split;
 * both pictures zoom and pan together, and the split stays where it is on screen.
 */
class BeforeAfterImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), SliderView, ZoomEngine.Listener {

    @JvmField
    val binding: BeforeAfterImageSliderBinding

    /** Set once the zoom engine reports to this slider, so it is registered only once. */
    @JvmField
    var zoomListenerAdded: Boolean = false

    /** Told of every split position the user drags to, 0 to the seek bar's max. */
    private var listener: ProgressListener? = null

    /** When set, the next picture shown starts unzoomed. */
    private var resetZoom = false

    /** The zoom layout's content matrix as last reported by its engine. */
    private val contentMatrix = Matrix()

    private var beforePath: String? = null
    private var afterPath: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_before_after_image_slider, this, true)
        binding = BeforeAfterImageSliderBinding.bind(this)
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSliderProgress(progress)
                if (fromUser) listener?.onProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.zoomLayout.engine.addListener(this)
        zoomListenerAdded = true
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateSplit() }
    }

    fun setListener(listener: ProgressListener?) {
        this.listener = listener
    }

    fun setResetZoom(reset: Boolean) {
        resetZoom = reset
    }

    /** Shown under both pictures until they are loaded. */
    fun setPlaceholder(path: String?) {
        showFile(binding.ivPlaceholder, path)
    }

    fun setBeforeImage(path: String?) {
        if (path == beforePath && binding.ivBefore.drawable != null) return
        beforePath = path
        consumeResetZoom()
        showFile(binding.ivBefore, path)
    }

    /**
     * Shows the after picture; with showSlider the split line and its seek bar appear, otherwise
     * the after picture covers the whole frame.
     */
    fun setAfterImage(path: String?, showSlider: Boolean) {
        afterPath = path
        consumeResetZoom()
        showFile(binding.ivAfter, path)
        binding.groupSlider.visibility = if (showSlider && path != null) View.VISIBLE else View.GONE
        updateSplit()
    }

    fun loadAfterImage(path: String?, showSlider: Boolean) = setAfterImage(path, showSlider)

    /** Drops the after picture, so only the before picture shows. */
    fun clearAfterImage() {
        afterPath = null
        binding.ivAfter.setImageDrawable(null)
        binding.groupSlider.visibility = View.GONE
    }

    /** Moves the split to progress out of the seek bar's max (0 is the left edge). */
    fun setSliderProgress(progress: Int) {
        if (binding.seekbar.progress != progress) binding.seekbar.progress = progress
        updateSplit()
    }

    fun getSliderProgress(): Int = binding.seekbar.progress

    fun applyEngineZoom(engine: ZoomEngine) {
        contentMatrix.set(engine.matrix)
        updateSplit()
    }

    fun applyEngineOffset(engine: ZoomEngine) {
        contentMatrix.set(engine.matrix)
        updateSplit()
    }

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        contentMatrix.set(matrix)
        updateSplit()
    }

    override fun onIdle(engine: ZoomEngine) {}

    private fun consumeResetZoom() {
        if (!resetZoom) return
        resetZoom = false
        binding.zoomLayout.zoomTo(1f, false)
        contentMatrix.reset()
    }

    /** The split on screen, in this view's pixels. */
    private fun splitX(): Float {
        val max = binding.seekbar.max.coerceAtLeast(1)
        return width * binding.seekbar.progress.toFloat() / max
    }

    /**
     * Places the split line and clips the after picture at the split. The pictures are drawn
     * through the zoom matrix, so the split is mapped back into their own coordinates.
     */
    private fun updateSplit() {
        val split = splitX()
        binding.sliderLine.translationX = split - binding.sliderLine.width / 2f
        val after = binding.ivAfter
        if (after.width <= 0 || after.height <= 0) return
        if (binding.groupSlider.visibility != View.VISIBLE) {
            after.clipBounds = null
            return
        }
        val inverse = Matrix()
        val points = floatArrayOf(split, 0f)
        if (contentMatrix.invert(inverse)) inverse.mapPoints(points)
        val left = points[0].toInt().coerceIn(0, after.width)
        after.clipBounds = Rect(left, 0, after.width, after.height)
    }

    private fun showFile(view: ImageView, path: String?) {
        val bitmap = if (path.isNullOrEmpty()) null else decodeFile(path)
        view.setImageBitmap(bitmap)
    }

    companion object {
        /** Longest side the pictures are decoded at. */
        private const val MAX_SIDE = 2048

        /** Decodes path at a size no side of which is above MAX_SIDE, or null when unreadable. */
        @JvmStatic
        fun decodeFile(path: String): Bitmap? {
            if (!File(path).exists()) return null
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
            return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }
}
