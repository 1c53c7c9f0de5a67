/*
 * Shows one editor layer as three stacked image views (shadow, outline and main) plus a
 * tap-to-replace hint, and keeps the shadow and outline aligned with the main view. Every
 * transform change goes to the main view first. The shadow and outline transforms are then rebuilt
 * from the main view's transformInfo, and the hint is moved to the layer centre. Outline and
 * shadow bitmaps are rendered on the IO dispatcher in cancellable coroutines, and a new outline
 * also re-renders the shadow, because the shadow is built from the outline bitmap when one exists.
 * Outline masks are cached by size for reuse, and reset recycles them before a new bitmap is shown
 * or when the view detaches.
 */
package app.layer.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.LayerWrapperBinding
import app.data.CoroutineScopeProvider
import editor.menu.callbacks.EditorItem
import lu.LayerOutlineRenderer
import lu.LayerShadowRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView
import extensions.captureBitmap
import util.findParentView
import util.safeRecycle

/**
 * Subclasses provide bindMenuItem, and setData calls it before applying the item's transform, lock
 * and visibility.
 */
abstract class LayerWrapperView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr),
    LayerControl {

    val binding: LayerWrapperBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_layer_wrapper, this)
        val main: LayerImageView? = findViewById(R.id.main)
        val outline: LayerImageView? = findViewById(R.id.outline)
        val shadow: LayerImageView? = findViewById(R.id.shadow)
        val tapToReplace: LinearLayout? = findViewById(R.id.tap_to_replace)
        // The lookup stops at the first missing view in the order main, outline, shadow,
        // tap_to_replace, and the error names that one.
        binding = if (main != null && outline != null && shadow != null && tapToReplace != null) {
            LayerWrapperBinding(this, main, outline, shadow, tapToReplace)
        } else {
            val missingId = when {
                main == null -> R.id.main
                outline == null -> R.id.outline
                shadow == null -> R.id.shadow
                else -> R.id.tap_to_replace
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    override val view: View
        get() = this

    /**
     * Holds the item from the last setData call, and setWrapperBitmap reads it to reapply the
     * outline, shadow and filters.
     */
    var menuItem: EditorItem? = null

    /**
     * Comes from item.isSample and, together with isSelected, decides whether the tap-to-replace
     * hint is shown.
     */
    @JvmField
    var sample = false

    abstract fun bindMenuItem(item: EditorItem)

    /**
     * A new render request cancels the job still running for the older one, so a stale result does
     * not overwrite a newer one.
     */
    private var outlineJob: Job? = null
    private var shadowJob: Job? = null

    /**
     * Each cached mask has a different size, because the renderer callback skips sizes that are
     * already cached.
     */
    private val outlineMasks = mutableListOf<OutlineMask>()
    /**
     * The setters compare against these values to skip repeated renders, and reset puts them back
     * to None so the next set call renders again.
     */
    private var currentShadow: LayerShadow = LayerShadow.None
    private var currentOutline: LayerOutline = LayerOutline.None

    /**
     * Clears all three images and recycles the cached masks. After this, the outline renderer
     * starts with no mask to reuse.
     */
    fun reset() {
        currentShadow = LayerShadow.None
        currentOutline = LayerOutline.None
        shadowView.setImageBitmap(null)
        outlineView.setImageBitmap(null)
        mainView.setImageBitmap(null)

        outlineMasks.forEach {
            it.bitmap.safeRecycle()
        }
        outlineMasks.clear()
    }

    open val mainView: LayerImageView
        get() = binding.main

    val outlineView: LayerImageView
        get() = binding.outline

    val shadowView: LayerImageView
        get() = binding.shadow

    /**
     * The main view is updated first because the shadow, outline and hint all read their position
     * from mainView.transformInfo.
     */
    override fun applyZoom(value: Float) {
        mainView.applyZoom(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateMainTranslation(transformInfo)
    }

    override fun applyRotation(value: Float) {
        mainView.applyRotation(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateMainTranslation(transformInfo)
    }

    override fun applyFlip(value: Float) {
        mainView.applyFlip(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateMainTranslation(transformInfo)
    }

    override fun applyOpacity(value: Float) {
        mainView.applyOpacity(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateMainTranslation(transformInfo)
    }

    override fun applyOffset(value: Float) {
        mainView.applyOffset(value)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateMainTranslation(transformInfo)
    }

    /**
     * Applies the same filters to the shadow and outline so they match the main image.
     */
    fun setFilter(filters: List<LayerAdjust>) {
        binding.main.setFilter(filters)
        binding.shadow.setFilter(filters)
        binding.outline.setFilter(filters)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        reset()
    }

    val bitmap: Bitmap?
        get() = mainView.bitmap

    override fun getBitmapCopy(copy: Boolean): Bitmap? {
        return mainView.captureBitmap(copy)
    }

    /**
     * Draws from back to front so the main image ends up on top of its outline and shadow.
     */
    override suspend fun drawLayers(canvas: Canvas) {
        shadowView.drawLayers(canvas)
        outlineView.drawLayers(canvas)
        mainView.drawLayers(canvas)
    }

    override val parentView: View
        get() = this.findParentView()

    override val transformInfo: LayerTransformInfo
        get() = mainView.transformInfo

    /**
     * The hint translation and visibility run 100 ms later in a coroutine, using the view size at
     * that moment. The hint shows only for a sample layer that is not selected.
     */
    override fun setTransform(info: LayerTransformInfo) {
        mainView.setTransform(info)
        updateShadowTransform(info)
        updateOutlineTransform(info)

        CoroutineScopeProvider.scope(this).launch {
            delay(100)
            updateMainTranslation(info)
            val tap = sample && !isSelected
            binding.tapToReplace.isVisible = tap
        }
    }

    /**
     * Scales the width by the shadow bitmap's size relative to the main one. For example, a main
     * bitmap of 1000 px, a shadow bitmap of 1200 px and imageWidth 0.5 give 0.6, so the padding
     * the shadow adds keeps the same pixel scale.
     */
    private fun updateShadowTransform(transform: LayerTransformInfo) {
        val bitmap = bitmap
        val shadowBitmap = shadowView.bitmap
        val shadowImageWidth = if (bitmap != null && shadowBitmap != null) {
            shadowBitmap.width * transform.imageWidth / bitmap.width
        } else {
            transform.imageWidth
        }
        // The distance is in canvas pixels: over aspectWidth it is a fraction of the width, and the
        // vertical one is scaled by this view's width over its height into a fraction of the height.
        val screenDistanceX = currentShadow.distanceX / transform.aspectWidth
        // For example, distanceY 50, aspectWidth 1000 and a view of 800x400 give 0.05 * 2 = 0.1 of
        // the height. A zero height uses a factor of 1.
        val screenDistanceY = currentShadow.distanceY / transform.aspectWidth * (if (height > 0) width.toFloat() / height else 1f)
        val shadowTransform = transform.copy(
            centerX = transform.centerX + screenDistanceX,
            centerY = transform.centerY + screenDistanceY,
            imageWidth = shadowImageWidth
        )
        shadowView.setTransform(shadowTransform)
    }

    /**
     * Uses the same width scaling as the shadow but no offset, so the outline stays centred on the
     * main image.
     */
    private fun updateOutlineTransform(transform: LayerTransformInfo) {
        val bitmap = bitmap
        val outlineBitmap = outlineView.bitmap

        val outlineImageWidth = if (bitmap != null && outlineBitmap != null) {
            outlineBitmap.width * transform.imageWidth / bitmap.width
        } else {
            transform.imageWidth
        }
        val outlineTransform = transform.copy(
            imageWidth = outlineImageWidth
        )
        outlineView.setTransform(outlineTransform)
    }

    /**
     * Turns the normalized centre into pixels from the middle of the view. For example, centerX
     * 0.75 in an 800 px wide view gives a translationX of 200.
     */
    private fun updateMainTranslation(transform: LayerTransformInfo) {
        val transX = (transform.centerX - 0.5f) * width
        val transY = (transform.centerY - 0.5f) * height
        binding.tapToReplace.translationX = transX
        binding.tapToReplace.translationY = transY
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // When oldw is 0 this is the first layout, and the hint is positioned later by the delayed
        // step in setTransform instead.
        if (oldw != 0) {
            updateMainTranslation(transformInfo)
        }
    }

    fun setBitmap(bitmap: Bitmap?) {
        mainView.setImageBitmap(bitmap)
    }

    /**
     * reset runs first so the outline and shadow state go back to None, which keeps setOutline and
     * setShadow from returning early with the old values.
     */
    fun setWrapperBitmap(bitmap: Bitmap) {
        reset()
        setBitmap(bitmap)

        menuItem?.let {
            setOutline(it.outline)
            setShadow(it.shadow)
            setFilter(it.adjusts)
        }
    }

    fun setData(item: EditorItem) {
        this.menuItem = item
        sample = item.isSample

        bindMenuItem(item)

        setTransform(item.transformInfo)
        // A locked item leaves the view disabled, and a hidden item makes it GONE.
        isEnabled = !item.isLocked
        isVisible = item.isShow
    }

    /**
     * Unchanged outlines return at once. Otherwise the outline is rendered and then the shadow is
     * rebuilt from it.
     */
    fun setOutline(outline: LayerOutline) {
        if (currentOutline == outline) {
            return
        }

        currentOutline = outline

        outlineJob?.cancel()
        outlineJob = CoroutineScopeProvider.scope(this).launch {
            val bitmap = bitmap
            val layerOutline = currentOutline
            val outlineSize = layerOutline.outlineSize

            // Sorted from largest to smallest so the search below picks the closest smaller size.
            // For example, with sizes 20, 10 and 4 and a request of 12, it picks 10. If every
            // cached mask is larger, none is used.
            if (outlineMasks.size > 1) {
                outlineMasks.sortByDescending {
                    it.size
                }
            }

            // Largest cached mask that is not bigger than the requested outline size
            val outlineMemoryMask = outlineMasks.firstOrNull {
                it.size <= outlineSize
            }

            // Rendering runs on the IO dispatcher. New masks reach the cache through post, so the
            // list is changed on the UI thread where it is also read.
            val outlineBitmap = withContext(Dispatchers.IO) {
                (LayerOutlineRenderer(
                    bitmap,
                    null,
                    { mask: OutlineMask ->
                        post {
                            if (outlineMasks.none { it.size == mask.size }) {
                                outlineMasks.add(mask)
                            }
                        }
                    },
                    layerOutline,
                    outlineMemoryMask,
                ) as suspend CoroutineScope.() -> Bitmap?).invoke(this)
            }
            outlineView.setImageBitmap(outlineBitmap)

            updateOutlineTransform(transformInfo)

            // The shadow is rebuilt here because it takes the new outline bitmap as its input.
            shadowJob?.cancel()
            shadowJob = CoroutineScopeProvider.scope(this@LayerWrapperView).launch {
                // Falls back to the main bitmap when no outline has been rendered.
                val inputBitmap = outlineView.bitmap ?: this@LayerWrapperView.bitmap
                val layerShadow = currentShadow
                val shadowBitmap = withContext(Dispatchers.IO) {
                    (LayerShadowRenderer(inputBitmap, null, layerShadow) as suspend CoroutineScope.() -> Bitmap?).invoke(this)
                }

                shadowView.setImageBitmap(shadowBitmap)
                updateShadowTransform(transformInfo)
            }
        }
    }

    /**
     * Unchanged shadows return at once. Otherwise any running shadow job is cancelled and the
     * shadow is rendered again from the outline, or from the main bitmap if there is no outline.
     */
    fun setShadow(shadow: LayerShadow) {
        if (currentShadow == shadow) {
            return
        }
        currentShadow = shadow

        shadowJob?.cancel()

        shadowJob = CoroutineScopeProvider.scope(this).launch {
            val inputBitmap = outlineView.bitmap ?: bitmap
            val layerShadow = currentShadow
            val shadowBitmap = withContext(Dispatchers.IO) {
                (LayerShadowRenderer(inputBitmap, null, layerShadow) as suspend CoroutineScope.() -> Bitmap?).invoke(this)
            }
            shadowView.setImageBitmap(shadowBitmap)
            updateShadowTransform(transformInfo)
        }
    }
}
