package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import gl.FilterRenderer
import jp.co.cyberagent.android.gpuimage.GPUImageView
import logging.AppLogger

class SnapGPUImageView(context: Context, attrs: AttributeSet?) : GPUImageView(context, attrs) {
    override fun setImage(bitmap: Bitmap?) {
        // Releases the GL state held for the previous image before the new one loads.
        gpuImage.destroy()
        super.setImage(bitmap)
    }

    override fun setFilter(filterHolder: GPUImageFilter?) {
        // Null becomes an empty GPUImageFilter, so the base view never receives null.
        super.setFilter(filterHolder ?: GPUImageFilter())
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun filterImage(bitmap: Bitmap?): Bitmap? {
        var realBitmap: Bitmap? = null
        try {
            val renderer = FilterRenderer(context)
            val queue = renderer.queue
            renderer.image = bitmap
            queue.add { queue.uploadImage(bitmap, false) }
            renderer.prepare()
            val currentFilter = filter
            renderer.filter = currentFilter
            queue.add { queue.applyFilter(currentFilter) }
            renderer.prepare()
            val inBitmap = renderer.image
            renderer.render(inBitmap)
            realBitmap = renderer.render(inBitmap)
            renderer.destroy()
            // Reapplies the current filter to this view after the off-screen pass.
            setFilter(filter)
        } catch (e: Exception) {
            AppLogger.w(e)
            realBitmap = null
        }
        return realBitmap
    }
}
