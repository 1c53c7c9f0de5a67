/*
 * A zoomable editing canvas that stacks three children: a GPU image canvas for the working image,
 * an image view for the original loaded from a Uri, and a mask overlay. The host pushes bitmaps or
 * Uris into each layer and toggles their visibility. Showing a mask hides the original, and so
 * does a preview whose Uri differs from the last original, so setOriginalImage has to come before
 * setPreviewImage.
 */
package ixvelio.app.remove.screen.preview.customview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isVisible
import app.binding.VideoThumbnailBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.customview.SnapZoomLayout
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

class EditorCanvasView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : SnapZoomLayout(context, attrs, 0) {
    private val binding: VideoThumbnailBinding

    /**
     * Inflates the layout into this view, then looks up each required child; if any is absent it
     * throws NullPointerException naming that resource, so construction fails.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.editor_canvas_view, this)

        val editorCanvas = ViewBindings.findChildViewById<android.view.View>(this, R.id.editor_canvas) as SnapGPUImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.editor_canvas)
            )
        val imOrigin = ViewBindings.findChildViewById<android.view.View>(this, R.id.im_origin) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.im_origin)
            )
        val mask = ViewBindings.findChildViewById<android.view.View>(this, R.id.mask) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.mask)
            )

        // The binding's field names do not match the children: thumbnailBackground holds the
        // canvas, thumbnail holds the original image and videoView holds the mask.
        binding = VideoThumbnailBinding(this, editorCanvas, imOrigin, mask as android.view.View, 6)
    }

    fun setImage(bitmap: Bitmap) {
        (binding.thumbnailBackground as SnapGPUImageView).setImage(bitmap)
    }

    fun setMaskBitmap(bitmap: Bitmap?) {
        (binding.videoView as ImageView).setImageBitmap(bitmap)
        setOriginalImageVisible(false)
    }

    fun setMaskVisible(visible: Boolean) {
        binding.videoView.isVisible = visible
    }

    /**
     * Holds the Uri last passed to setOriginalImage and is null until then, so before that call
     * every preview Uri counts as different and hides the original.
     */
    private var originalUri: Uri? = null

    fun setOriginalImage(uri: Uri) {
        originalUri = uri
        val imageView = binding.thumbnail as ImageView
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
        request.data(uri)
        request.target(imageView)
        request.crossfade(true)
        // Coil's shared loader runs asynchronously, so the image appears with a crossfade some
        // time after this returns.
        imageLoader.enqueue(request.build())
    }

    fun setOriginalImageVisible(visible: Boolean) {
        binding.thumbnail.isVisible = visible
    }

    fun setPreviewImage(uri: Uri) {
        (binding.thumbnailBackground as SnapGPUImageView).setImage(uri)

        // Only hides on a mismatch; an equal Uri leaves the original's visibility unchanged and
        // does not show it.
        if (originalUri != uri) {
            binding.thumbnail.isVisible = false
        }
    }
}
