/*
 * A zoomable editor stacks the picture, a blurred copy, a transparency backdrop and a brush view,
 * and lets a single finger paint strokes while two fingers pinch and pan through ZoomLayout. Touch
 * positions are mapped from screen pixels into the unzoomed child's coordinates before they reach
 * the brush view. A zoom listener keeps the brush the same size on screen as the zoom changes.
 * initBrushBitmap sizes the brush layer and the backdrop to the image's laid-out rect; it runs
 * once the picture has been laid out, 300 ms after creation and 300 ms after each stroke. Stroke
 * history lives in two stacks on the brush view, and the finished mask is handed back through a
 * coroutine.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.binding.ClothItemBinding
import binding.WatermarkContainerBinding
import app.brush.BrushMode
import app.blur.EditMode
import errors.LogException
import kotlinx.coroutines.launch
import app.data.CoroutineScopeProvider
import logging.AppLogger
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import utils.BitmapUtils
import androidx.viewbinding.ViewBindings
import com.otaliastudios.zoom.ZoomEngine
import com.otaliastudios.zoom.ZoomLayout
import java.util.Stack
import kotlin.math.abs
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class RemoveBackgroundEditorView constructor(
    context: Context,
    attrs: AttributeSet
) : ZoomLayout(context, attrs, 0) {

    /**
     * Views of the inflated layout; the layout is added as the only child, so ZoomLayout zooms and
     * pans it as one piece.
     */
    @JvmField val binding: ClothItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.remove_background_editor_view, this, false
        )
        addView(view)
        // The five children are looked up in a fixed order, and the first one that is absent ends
        // the chain. Its resource name is then put into a NullPointerException, so a layout
        // without any of these ids fails at construction.
        binding = run bind@{
            // id of the child view that is looked up last, reported when it is missing
            var missingId = R.id.blur_background
            val blurBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.blur_background)
            if (blurBackground != null) {
                missingId = R.id.brushImageView
                val brushImageView =
                    ViewBindings.findChildViewById<BrushImageView>(view, R.id.brushImageView)
                if (brushImageView != null) {
                    missingId = R.id.imgOriginal
                    val imgOriginal = ViewBindings.findChildViewById<ImageView>(view, R.id.imgOriginal)
                    if (imgOriginal != null) {
                        missingId = R.id.transparent_background
                        val transparentBackground =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.transparent_background)
                        if (transparentBackground != null) {
                            missingId = R.id.watermark_container
                            val watermarkContainer =
                                ViewBindings.findChildViewById<View>(view, R.id.watermark_container)
                            if (watermarkContainer != null) {
                                val watermark =
                                    WatermarkContainerBinding(watermarkContainer as ConstraintLayout)
                                return@bind ClothItemBinding(
                                    view as FrameLayout,
                                    blurBackground,
                                    brushImageView,
                                    imgOriginal,
                                    transparentBackground,
                                    watermark,
                                    11
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Zoom stays between fit (1x) and 4x, so the picture can never be shrunk below its fitted
        // size.
        setMinZoom(1f)
        setMaxZoom(4f) // Max zoom 4x
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)

        // Fling and one-finger scroll are both off, so one finger is free to draw and only a
        // two-finger gesture moves the picture.
        setOneFingerScrollEnabled(false)

        // The zoom engine knows the zoom only once the picture is laid out (before, it answers no
        // number), and it changes with the fit and with pinches: each time, the brush's radius on
        // the picture is worked out again from the size on the slider.
        engine.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) = setBrushSize(brushSize)

            override fun onIdle(engine: ZoomEngine) = Unit
        })

        // The brush layer is first built 300 ms after construction, giving the layout a chance to
        // finish; with no image set yet the call returns early.
        postDelayed({
            initBrushBitmap()
        }, 300)

        // The listener always returns true, so it consumes every event it receives.
        setOnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    setMode(EditMode.TOUCH)
                    downX = event.x
                    downY = event.y
                }

                // A second finger switches to DRAG, and moves then stop adding points until all
                // fingers are up.
                MotionEvent.ACTION_POINTER_DOWN -> setMode(EditMode.DRAG)

                MotionEvent.ACTION_UP -> {
                    // This undoes pan and zoom to give unzoomed child coordinates, which equals
                    // event.x / realZoom - panX. At zoom 2 with panX -50, a touch at 300 maps to
                    // (300 + 100) / 2 = 200.
                    val x =
                        (event.x - panX * realZoom) / realZoom
                    val y =
                        (event.y - panY * realZoom) / realZoom


                    // After a pinch, ACTION_POINTER_UP sets skipNextPoint, so lifting the last
                    // finger does not drop a stray point where that finger happened to be.
                    if (!skipNextPoint) {
                        binding.brushImageView.addTouchPoint(x, y)
                    }
                    // Clearing the current stroke and last point means the next touch starts a new
                    // stroke instead of joining on to this one.
                    binding.brushImageView.currentStroke = null
                    binding.brushImageView.lastPoint.set(0f, 0f)
                    // Any mode other than ERASE is logged under the restore event name.
                    if (binding.brushImageView.brushMode == BrushMode.ERASE) {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_ERASE_DRAW", bundle)
                    } else {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_RESTORE_DRAW", bundle)
                    }
                    skipNextPoint = false
                    miniMapView?.visibility = View.GONE

                    // The layer is rebuilt after each stroke. When the image rect has not changed,
                    // initBrushBitmap keeps the existing layer and only invalidates.
                    postDelayed({
                        initBrushBitmap()
                    }, 300)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (mode == EditMode.TOUCH) {
                        // Points are added only once the finger is more than 20 px from where it
                        // went down on either axis. For a down at x 100, a move to 115 adds
                        // nothing and a move to 125 draws. downX is not reset after that, so every
                        // later move keeps drawing.
                        val dx = abs(event.x - downX)
                        val dy = abs(event.y - downY)
                        val threshold = 20
                        if (dx > threshold || dy > threshold) {
                            val x =
                                (event.x - panX * realZoom) / realZoom
                            val y =
                                (event.y - panY * realZoom) / realZoom
                            binding.brushImageView.addTouchPoint(x, y)
                            // The magnifier gets half the slider size, matching the brush radius
                            // on screen.
                            miniMapView?.showMagnifier(
                                this@RemoveBackgroundEditorView,
                                event.x,
                                event.y,
                                brushSize / 2,
                                false
                            )
                        }
                    }
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    setMode(EditMode.NONE)
                    skipNextPoint = true
                }
            }

            true
        }
    }


    /**
     * The gesture state: NONE, TOUCH while one finger may draw, or DRAG during a multi-touch
     * gesture.
     */
    private var mode = EditMode.NONE
    private var downX = 0f
    private var downY = 0f
    private var brushSize = 70f
    private var miniMapView: MiniMapImageView? = null
    private var skipNextPoint = false
    /**
     * A copy of the mask last passed to setMaskBitmap, kept here only to decide whether the
     * transparency backdrop may show.
     */
    private var maskBitmap: Bitmap? = null
    /**
     * This becomes true the first time initBrushBitmap gets past its drawable check.
     */
    private var hasImage = false

    /**
     * Each mode change also zeroes the down point; ACTION_DOWN sets the real point right after
     * this call.
     */
    private fun setMode(value: EditMode) {
        mode = value
        downX = 0f
        downY = 0f
    }

    // Passes null to onResult when there are no strokes and no mask
    fun withMaskResult(onResult: (Bitmap?) -> Unit) {
        val editor = binding.brushImageView
        if (editor.strokeHistory.isEmpty() && editor.maskBitmap == null) {
            onResult(null)
            return
        }
        // The result bitmap is created inside the brush view's coroutine scope, so onResult runs
        // later and not before this method returns.
        val scope = CoroutineScopeProvider.getViewScope(editor)
        scope.launch { onResult(editor.createResultBitmap()) }
    }

    fun updateBackgroundVisibility(visible: Boolean) {
        binding.blurBackground.visibility = if (visible) VISIBLE else GONE
        // The backdrop appears only when the blur is hidden, a mask has been set and the image
        // rect is known. Before any of these it stays GONE.
        binding.transparentBackground.visibility =
            if (!visible && maskBitmap != null && hasImage) VISIBLE else GONE
    }

    fun canUndo(): Boolean {
        return !binding.brushImageView.strokeHistory.isEmpty()
    }

    fun undo() {
        val brush = binding.brushImageView
        if (brush.undoStack.isEmpty()) {
            return
        }
        brush.strokeHistory.add(brush.undoStack.pop())
        brush.invalidate()
        brush.brushChangeListener?.invoke(
            brush.strokeHistory, brush.undoStack
        )
    }

    fun redo() {
        val brush = binding.brushImageView
        if (brush.strokeHistory.isEmpty()) {
            return
        }
        brush.undoStack.add(brush.strokeHistory.pop())
        brush.invalidate()
        brush.brushChangeListener?.invoke(
            brush.strokeHistory, brush.undoStack
        )
    }

    /**
     * After this call, strokeHistory is the first stack and the brush view's undoStack is the
     * second. Both are the caller's own instances, not copies.
     */
    fun setHistory(undoStack: Stack<Stroke>, redoStack: Stack<Stroke>) {
        val brush = binding.brushImageView
        brush.strokeHistory = undoStack
        brush.undoStack = redoStack
        brush.brushChangeListener?.invoke(undoStack, redoStack)
    }

    /**
     * The radius is kept in unzoomed child units, so the brush looks the same on screen. Slider 70
     * at zoom 2 gives a radius of 70 / 2 / 2 = 17.5, drawn 35 px wide on screen.
     */
    fun setBrushSize(size: Float) {
        brushSize = size
        val brush = binding.brushImageView
        val realZoom = engine.realZoom
        brush.brushRadius = size / realZoom / 2
        brush.zoomScale = realZoom
    }

    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.brushMode = brushMode
        // RESTORE shows the blurred background; every other mode hides it and may show the
        // transparency backdrop instead.
        updateBackgroundVisibility(brushMode == BrushMode.RESTORE)
    }

    /**
     * The untouched image stays hidden until setOriginalVisible(true). The brush layer is built
     * right away if the brush view is already laid out; otherwise it is built on the next layout
     * pass by a listener that removes itself.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        binding.imgOriginal.apply {
            setImageBitmap(bitmap)
            visibility = GONE
        }
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        if (ViewCompat.isLaidOut(binding.brushImageView) && !binding.brushImageView.isLayoutRequested) {
            initBrushBitmap()
        } else {
            binding.brushImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.brushImageView.removeOnLayoutChangeListener(this)
                    initBrushBitmap()
                }
            })
        }
    }

    /**
     * This does nothing until the brush view holds a drawable. tempBound keeps the drawable's own
     * bounds, and imageBounds gets the rect where the image is drawn.
     */
    private fun initBrushBitmap() {
        if (binding.brushImageView.drawable == null) {
            return
        }

        val tempBound = RectF()
        val photoDrawable = binding.brushImageView.drawable
        tempBound.set(photoDrawable.bounds)
        // The brush view's image matrix places the drawable in the unzoomed child, so
        // destinationRect is the image rect at zoom 1 with no pan, whatever the current zoom.
        val displayMatrix = Matrix(binding.brushImageView.imageMatrix)
        val destinationRect: RectF = BitmapUtils.mapDrawableBounds(
            binding.brushImageView,
            displayMatrix
        )
        binding.brushImageView.apply {
            // The layer is reallocated only when the rect changes, so calls with the same rect
            // keep what has been painted. A new rect replaces the layer with an empty bitmap.
            val sameRect = imageBounds == destinationRect
            // thay đổi bitmap, invalidate luôn
            this.tempBound = tempBound
            imageBounds = destinationRect
            if (!sameRect) {
                // A zero width or height means layout has not given the image a size yet, so this
                // logs an error instead of creating a bitmap.
                if (destinationRect.width().toInt() != 0 && imageBounds.height().toInt() != 0) {
                    val bitmap: Bitmap? = Bitmap.createBitmap(
                        imageBounds.width().toInt(),
                        imageBounds.height().toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    layerBitmap = bitmap
                    if (bitmap != null) {
                        layerCanvas = Canvas(bitmap)
                    }
                    // layerRect covers the whole layer from the origin, one layer pixel per
                    // unzoomed image pixel.
                    layerRect.top = 0f
                    layerRect.left = 0f
                    layerRect.right = imageBounds.width()
                    layerRect.bottom = imageBounds.height()
                } else {
                    val exception = LogException()
                    val logger = AppLogger.tree
                    logger.tag("LogService")
                    logger.e(exception, "Image hasn't been laid out yet")
                }
            }
            invalidate()
        }

        // match the transparent background to the image bounds
        binding.transparentBackground.apply {
            // The size is truncated to whole pixels, for example a 359.7 px wide rect gives 359.
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.width = destinationRect.width().toInt()
            lp.height = destinationRect.height().toInt()
            layoutParams = lp
        }

        hasImage = true
        updateBackgroundVisibility(binding.brushImageView.brushMode == BrushMode.RESTORE)
        // This triggers ZoomLayout's global-layout handling after the children have been resized.
        onGlobalLayout()
    }

    /**
     * Any UNSPECIFIED dimension throws, because zooming needs a fixed viewport. The view takes the
     * full given size and lets each child be at most that large.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        measureChildren(childWidthSpec, childHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        binding.brushImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }
    }

    fun setOnBrushChangeListener(onBrushChange: (Stack<Stroke>, Stack<Stroke>) -> Unit) {
        binding.brushImageView.onBrushChange = onBrushChange
    }

    /**
     * If the brush view is not laid out yet, the mask is applied on its next layout change. That
     * listener is not removed, so the mask is set again on each later layout.
     */
    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        val brush = binding.brushImageView
        if (ViewCompat.isLaidOut(brush) && !brush.isLayoutRequested) {
            brush.maskBitmap = bitmap
        } else {
            brush.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                brush.maskBitmap = bitmap
            }
        }
    }

    /**
     * The magnifier starts hidden, now or after its first layout, and is shown only while a stroke
     * is being drawn.
     */
    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        this.miniMapView = miniMapImageView
        if (ViewCompat.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested) {
            miniMapImageView.visibility = GONE
        } else {
            miniMapImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                miniMapImageView.visibility = GONE
            }
        }
    }

    fun setOriginalVisible(visible: Boolean) {
        binding.imgOriginal.visibility = if (visible) VISIBLE else GONE
    }


    /** Same as [withMaskResult]: hands the current mask to [onResult], or null with no edits. */
    fun requestMaskBitmap(onResult: (Bitmap?) -> Unit) = withMaskResult(onResult)

    /**
     * This lets callers without access to the private method rebuild the brush layer for a given
     * view.
     */
    companion object {
        /** Sets up the brush layer of [view] for the image it shows now. */
        @JvmStatic
        fun initBrushBitmap(view: RemoveBackgroundEditorView) = view.initBrushBitmap()
    }
}
