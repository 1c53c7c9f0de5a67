package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import logging.AppLogger

class SnapGPUImageView(context: Context, attrs: AttributeSet?) : GPUImageView(context, attrs) {
    override fun setImage(bitmap: Bitmap?) {
        // Releases the GL state held for the previous image before the new one loads.
        gpuImage.deleteImage()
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
            // Renders bitmap off-screen with the current filter; GPUImage then puts the filter
            // back on this view's image.
            realBitmap = gpuImage.getBitmapWithFilterApplied(bitmap)
        } catch (e: Exception) {
            AppLogger.w(e)
            realBitmap = null
        }
        return realBitmap
    }
}
