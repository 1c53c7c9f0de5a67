/*
 * Shows a shimmer placeholder while templates load and a retry control after a failed load. The
 * init block inflates the layout, binds the shimmer, the refresh button and the retry layout, and
 * wires the refresh button to the callback set through setCallbacks. setLoadingState decides which
 * of these are visible.
 */
package ixvelio.app.remove.screen.preview.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

import app.binding.VideoThumbnailBinding
import androidx.viewbinding.ViewBindings

import ixvelio.app.remove.R

class TemplateMenuLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: VideoThumbnailBinding
    private var callbacks: TemplateMenuCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.template_menu_loading_view, this)
        val loading = ViewBindings.findChildViewById<android.view.View>(this, R.id.loading) as ShimmerFrameLayout?
            ?: throw missingViewError(R.id.loading)
        val refresh = ViewBindings.findChildViewById<android.view.View>(this, R.id.refresh) as MaterialButton?
            ?: throw missingViewError(R.id.refresh)
        val retryLayout = ViewBindings.findChildViewById<android.view.View>(this, R.id.retry_layout) as LinearLayout?
            ?: throw missingViewError(R.id.retry_layout)
        binding = VideoThumbnailBinding(this, loading, refresh, retryLayout, 17)
        // Until setCallbacks is called, taps on refresh do nothing.
        refresh.setOnClickListener {
            callbacks?.callAction(true)
        }
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Three outcomes: while loading, the shimmer is shown and running and videoView is hidden;
     * when done without error, the shimmer is stopped and hidden; when done with error, videoView
     * is shown and the shimmer is made visible again but stays stopped. isError is ignored while
     * isLoading is true.
     */
    fun setLoadingState(isLoading: Boolean, isError: Boolean) {
        if (isLoading) {
            (binding.thumbnail as ShimmerFrameLayout).apply {
                isVisible = true
                startShimmer()
            }
        } else {
            (binding.thumbnail as ShimmerFrameLayout).apply {
                stopShimmer()
                isVisible = false
            }
        }

        // Runs after the first branch, so in the error case it overrides the hiding done above.
        if (!isLoading && isError) {
            binding.videoView.isVisible = true
            (binding.thumbnail as ShimmerFrameLayout).apply {
                isVisible = true
                stopShimmer()
            }
        } else {
            binding.videoView.isVisible = false
        }
    }

    fun setCallbacks(callbacks: TemplateMenuCallback) {
        this.callbacks = callbacks
    }
}
