/*
 * Inflates a layout made of an image and a boundary container that holds resize and rotate icons
 * and a SnapBoundaryView, checks that each child is present, and wires up input handling. Touches
 * on the boundary container go to an ImageTouchListener, which receives the rotate and resize
 * icons as handles together with three callbacks built around this view. Clicks on the image go to
 * SnapLayerClickHandler. The image's rotation, scaleX and translation form the layer's transform.
 * getTransformInfo reads it back, and setTransformInfo writes it to both the image and the
 * boundary container so the two stay aligned.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import actions.ImagePickerActionHandler
import callbacks.SnapLayerTransformCallback
import clicks.SnapLayerClickHandler
import app.binding.ServiceItemBinding
import ixvelio.app.remove.R
import transform.ImageTouchListener
import transform.SnapLayerGestureCallback
import transform.SnapLayerListener
import transform.TransformInfo
import utils.BitmapUtils
import androidx.viewbinding.ViewBindings

class SnapLayerImageView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private val binding: ServiceItemBinding
    val imageView: ImageView
        get() = binding.image
    private val boundaryContainer: FrameLayout
    var listener: SnapLayerListener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this layout, which
        // is why the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.snap_layer_image_view, this)
        val rootView = this
        // Each lookup throws a NullPointerException that names the missing resource ID. A layout
        // without one of these children therefore fails at construction rather than on first use.
        val boundaryContainerView = ViewBindings.findChildViewById(rootView, R.id.boundaryContainer) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.boundaryContainer)
                )
            )
        val icResize = ViewBindings.findChildViewById(rootView, R.id.ic_resize) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.ic_resize)
                )
            )
        val icRotate = ViewBindings.findChildViewById(rootView, R.id.ic_rotate) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.ic_rotate)
                )
            )
        val image = ViewBindings.findChildViewById(rootView, R.id.image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.image)
                )
            )
        val imageContainer = ViewBindings.findChildViewById(rootView, R.id.imageContainer) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.imageContainer)
                )
            )
        val viewBounding = ViewBindings.findChildViewById(rootView, R.id.view_bounding) as SnapBoundaryView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.view_bounding)
                )
            )
        // binding has to be assigned before anything reads imageView, because that property's
        // getter goes through binding.
        this.binding = ServiceItemBinding(
            rootView,
            boundaryContainerView,
            icResize,
            icRotate,
            image,
            imageContainer,
            viewBounding
        )
        boundaryContainer = boundaryContainerView
        val viewContext: Context = getContext()
        val gestureCallback = SnapLayerGestureCallback(this, 0)
        val actionHandler = ImagePickerActionHandler(this, 10)
        val transformCallback = SnapLayerTransformCallback(this, 3)
        boundaryContainer.setOnTouchListener(
            ImageTouchListener(
                context = viewContext,
                gestureCallback = gestureCallback,
                rotateHandle = icRotate,
                resizeHandle = icResize,
                actionHandler = actionHandler,
                transformCallback = transformCallback
            )
        )
        imageView.setOnClickListener(SnapLayerClickHandler(this, 15))
    }

    /**
     * Returns null when the image is untransformed: rotation 0, scaleX 1 and both translations 0.
     * For example, an image that has only been rotated 15° gives rotation 15, scale 1, zero
     * translations and its current width and height. scaleY is not read.
     */
    fun getTransformInfo(): TransformInfo? {
        val w = imageView.width.toFloat()
        val h = imageView.height.toFloat()
        val rotation: Float = imageView.rotation
        val scale: Float = imageView.scaleX
        val translationX: Float = imageView.translationX
        val translationY: Float = imageView.translationY
        // The comparison uses exact float equality, so even a translation of 0.001 counts as a
        // transform.
        return if (rotation == 0.0f && scale == 1.0f && translationX == 0.0f && translationY == 0.0f) {
            null
        } else {
            TransformInfo(
                rotation = rotation,
                scale = scale,
                translationX = translationX,
                translationY = translationY,
                width = w,
                height = h
            )
        }
    }

    fun setBoundaryVisible(visible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE. GONE also removes the container from layout.
        val i: Int = if (visible) 0 else 8
        boundaryContainer.visibility = i
    }

    /**
     * The same info goes to both views so the boundary follows the image.
     */
    fun setTransformInfo(info: TransformInfo) {
        BitmapUtils.applyTransform(imageView, info)
        BitmapUtils.applyTransform(boundaryContainer, info)
    }
}
