/*
 * Hosts an object layer image above a background that is either a solid color or a blurred photo,
 * and keeps that background covering the image area. Setting the image once through
 * setInitialImageBitmap, or any later size change, runs refreshBitmap: it sizes the layer view to
 * this view, fits the image inside it, and once the image view is laid out, matchBackgroundToImage
 * sizes the background container and view to cover it. Photo backgrounds load through Coil into a
 * target that sizes the view and restores its stored transform, and they can be moved by touch,
 * reporting the result through backgroundTransformListener. loadDisposable keeps only the newest
 * photo load live.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.blur.BlurTransformation
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.Transformation
import app.binding.VideoThumbnailBinding
import multitouch.MultiTouchListener
import transform.TransformInfo
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import utils.BitmapUtils

internal class EditBackgroundView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * The pending photo load; it is disposed before any new background is set, so a slow earlier
     * load cannot overwrite a newer color or photo.
     */
    private var loadDisposable: Disposable? = null
    private val binding: VideoThumbnailBinding

    /**
     * Receives the background's transform after each touch gesture ends, or null when the
     * background is untransformed.
     */
    var backgroundTransformListener: ((TransformInfo?) -> Unit)? = null

    val objectLayerView: SnapLayerImageView
        get() = binding.videoView as SnapLayerImageView

    private val backgroundTransformInfo: TransformInfo?
        get() {
            val view = binding.thumbnail
            val width = view.width.toFloat()
            val height = view.height.toFloat()
            val rotation = view.rotation
            val scaleX = view.scaleX
            val translationX = view.translationX
            val translationY = view.translationY
            // Only rotation, scaleX and the two translations are checked, so a background with
            // rotation 0, scaleX 1 and no translation reports null; any change, such as a rotation
            // of 15, returns the full transform together with the view's size.
            if (
                rotation != 0.0f ||
                    scaleX != 1.0f ||
                    translationX != 0.0f ||
                    translationY != 0.0f
            ) {
                return TransformInfo(
                    rotation,
                    scaleX,
                    translationX,
                    translationY,
                    width,
                    height,
                )
            }
            return null
        }

    init {
        // The view is inflated without attaching and then added, so it becomes this layout's only
        // direct child.
        val inflated = LayoutInflater.from(context).inflate(R.layout.edit_background_view, this, false)
        addView(inflated)

        val bgContainer = inflated.findViewById<FrameLayout?>(R.id.bg_container)
        val imgOriginalContainer = inflated.findViewById<SnapLayerImageView?>(R.id.imgOriginalContainer)
        val transparentBackground = inflated.findViewById<ImageView?>(R.id.transparent_background)
        // Fails at construction if the layout lacks any of the three required views, naming the
        // first missing id in the order checked.
        if (bgContainer == null || imgOriginalContainer == null || transparentBackground == null) {
            val missingId =
                when {
                    bgContainer == null -> R.id.bg_container
                    imgOriginalContainer == null -> R.id.imgOriginalContainer
                    else -> R.id.transparent_background
                }
            throw NullPointerException(
                "Missing required view with ID: " + inflated.resources.getResourceName(missingId)
            )
        }

        binding =
            VideoThumbnailBinding(
                inflated as FrameLayout,
                bgContainer,
                imgOriginalContainer,
                transparentBackground,
                4,
            )
        // Setting a listener makes the view clickable, so touches that reach it are consumed here
        // and do not fall through to views behind it.
        setOnClickListener { }
    }

    private fun setBackgroundMultiTouchListener(enabled: Boolean) {
        val view = binding.thumbnail
        if (enabled) {
            // Only photo backgrounds get this listener; when a gesture ends, the current transform
            // is passed to backgroundTransformListener.
            val multiTouchListener =
                MultiTouchListener(
                    context,
                    onTransformEnd = { backgroundTransformListener?.invoke(backgroundTransformInfo) },
                )
            view.setOnTouchListener(multiTouchListener)
        } else {
            view.setOnTouchListener(null)
        }
    }

    fun setBackgroundColorHex(colorHex: String, alphaPercent: Float) {
        // Cancels any photo still loading, and turns off dragging since a color background has
        // nothing to move.
        loadDisposable?.dispose()
        setBackgroundMultiTouchListener(false)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
        // the view is touched.
        val color = Color.parseColor(colorHex)
        val view = binding.thumbnail as ImageView
        // A fully transparent color always gets alpha 1, ignoring alphaPercent; any other color
        // gets alpha from the percentage, e.g. 40 becomes 0.4.
        if (color == Color.TRANSPARENT) {
            view.setBackgroundColor(color)
            view.setImageResource(0)
            view.alpha = 1.0f
        } else {
            view.setBackgroundColor(color)
            view.setImageResource(0)
            view.alpha = alphaPercent / 100.0f
        }

        // With no drawable, the background takes exactly the image view's size.
        resizeTransparentBackground(null)
    }

    fun setBackgroundImage(url: String, percent: Float, transformInfo: TransformInfo?) {
        setBackgroundMultiTouchListener(true)
        val view = binding.thumbnail
        view.setBackgroundColor(Color.TRANSPARENT)
        val request =
            ImageRequest.Builder(context).apply {
                data(url)
                crossfade(0)
                // The blur strength grows linearly with the percentage up to 25: 100 gives 25, 40
                // gives 10, 0 gives no blur.
                transformations(arrayOf<Transformation>(BlurTransformation(context, percent / 100 * 25)).toList())
                allowHardware(false)
                target(backgroundTarget(transformInfo))
            }.build()
        // Disposing before enqueueing leaves only this request able to reach the target.
        loadDisposable?.dispose()
        loadDisposable = context.imageLoader.enqueue(request)
        view.alpha = 1.0f
    }

    fun resizeTransparentBackground(
        drawable: Drawable?
    ) {
        val imageView = objectLayerView.imageView
        // Computes a size with the drawable's aspect ratio that covers the image view in both
        // directions, so the background leaves no gap around the image.
        val targetSize =
            drawable
                ?.let {
                    val containerAspectRatio = imageView.width.toFloat() / imageView.height.toFloat()
                    val drawableAspectRatio =
                        it.intrinsicWidth.toFloat() / it.intrinsicHeight.toFloat()
                    // For a 1000 x 500 view (ratio 2), a 1600 x 400 photo (ratio 4) keeps the
                    // height and widens to 2000 x 500, while a 400 x 400 photo (ratio 1) keeps the
                    // width and grows to 1000 x 1000.
                    if (drawableAspectRatio >= containerAspectRatio) {
                        Pair(
                            (imageView.height.toFloat() * drawableAspectRatio).toInt(),
                            imageView.height,
                        )
                    } else {
                        Pair(
                            imageView.width,
                            (imageView.width.toFloat() / drawableAspectRatio).toInt(),
                        )
                    }
                }
                ?: Pair(imageView.width, imageView.height)

        val transparentImageView = binding.thumbnail
        // The background view must sit directly in a FrameLayout; any other parameter type throws.
        val params =
            transparentImageView.layoutParams as? FrameLayout.LayoutParams
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams"
                )
        params.width = targetSize.first
        params.height = targetSize.second
        transparentImageView.layoutParams = params
    }

    /**
     * Does nothing until an image has been given; since both setInitialImageBitmap and
     * onSizeChanged call it, whichever comes second has both the image and a size.
     */
    fun refreshBitmap() {
        val bitmap = initialBitmap ?: return
        val videoView = objectLayerView
        val imageAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val widthPx = getWidth()
        val heightPx = getHeight()
        // A width of 0 means the view has not been sized yet, so sizing is left to the
        // onSizeChanged call that follows.
        if (widthPx != 0) {
            val params =
                videoView.layoutParams as? ViewGroup.LayoutParams
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
                    )
            params.width = widthPx
            params.height = heightPx
            videoView.layoutParams = params
            // Room for the rotate handle is kept on every side: a 1080 px wide view with a half
            // size of 24 leaves 1032 px for the image.
            val dRotateHalfSize =
                videoView.resources.getDimensionPixelSize(R.dimen.ic_layer_rotate_half_size)
            BitmapUtils.fitToAspectRatio(
                videoView.imageView,
                imageAspectRatio,
                widthPx - dRotateHalfSize * 2,
                heightPx - dRotateHalfSize * 2,
                0.0f,
            )
        }

        val imageView = objectLayerView.imageView
        imageView.setImageBitmap(bitmap)
        // If the image view is already laid out, it matches now. Otherwise it waits for layout.
        // The listener removes itself after the first layout.
        if (
            ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested
        ) {
            matchBackgroundToImage()
        } else {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    matchBackgroundToImage()
                }
            })
        }
    }

    /**
     * Makes the background container exactly the image view's size, then sizes the background view
     * to cover it using whatever drawable it currently shows.
     */
    private fun matchBackgroundToImage() {
        val imageView = objectLayerView.imageView
        val container = binding.thumbnailBackground
        val params =
            container.layoutParams as? ViewGroup.LayoutParams
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
                )
        params.width = imageView.width
        params.height = imageView.height
        container.layoutParams = params

        resizeTransparentBackground((binding.thumbnail as ImageView).drawable)
        // The background appears only after it has been sized, so it is not shown at an earlier
        // size.
        binding.thumbnail.isVisible = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getMode(heightMeasureSpec)
        // Both dimensions must come from the parent as fixed or bounded sizes, since the layout is
        // built from this view's exact size.
        if (
            widthSize == MeasureSpec.UNSPECIFIED || heightSize == MeasureSpec.UNSPECIFIED
        ) {
            throw RuntimeException(
                "RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)"
            )
        }
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
        // The children are measured with this view's own size as their upper bound in each
        // direction, AT_MOST in MeasureSpec terms.
        measureChildren(
            MeasureSpec.makeMeasureSpec(measuredWidth, 0x80000000.toInt()),
            MeasureSpec.makeMeasureSpec(measuredHeight, 0x80000000.toInt()),
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Redoes the fitting of the image and background for the new size.
        refreshBitmap()
    }

    /**
     * The image the layer view shows; once set, it is never replaced.
     */
    private var initialBitmap: Bitmap? = null

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // Only the first bitmap is accepted; later calls are ignored.
        if (initialBitmap != null) return
        initialBitmap = bitmap
        refreshBitmap()
    }

    /**
     * Where a loaded background photo goes: into the background view, which is then sized to
     * cover the image area and given the photo's stored transform, if any.
     */
    private fun backgroundTarget(transformInfo: TransformInfo?): coil.target.Target =
        object : coil.target.Target {
            override fun onSuccess(result: Drawable) {
                val view = binding.thumbnail as ImageView
                view.setImageDrawable(result)
                resizeTransparentBackground(result)
                // A photo with no stored transform gets a default TransformInfo rather than
                // keeping whatever transform the view already had.
                BitmapUtils.applyTransform(view, transformInfo ?: TransformInfo())
            }
        }
}
