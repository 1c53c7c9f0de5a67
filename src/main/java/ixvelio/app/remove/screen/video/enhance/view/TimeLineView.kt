/*
 * Draws a strip of video frames side by side as square tiles as tall as the view. `setVideo` and
 * width changes both start `loadFrames`, which cancels any earlier load and decodes frames off the
 * main thread with `MediaMetadataRetriever`. The decoded frames are then swapped into `frames` on
 * the main thread before a redraw. `onDraw` lays the bitmaps out left to right at their own
 * widths.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import extensions.viewScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melrotia.DisplayMode

class TimeLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    @JvmField val frames = arrayListOf<Bitmap>()
    @JvmField val displayMode: DisplayMode = DisplayMode.COLLAPSE
    @JvmField var videoUri: Uri? = null
    private var loadJob: Job? = null

    fun setVideo(data: Uri) {
        if (videoUri != data) {
            videoUri = data
            // Before layout, width and height are 0, so the job exits early; `onSizeChanged` loads
            // again once a width exists.
            loadFrames(width, height)
        }
    }

    fun loadFrames(w: Int, h: Int) {
        if (videoUri == null) return
        // Cancels the previous load before starting a new one.
        loadJob?.cancel()
        loadJob = viewScope().launch(Dispatchers.Default) {
            // Decode evenly spaced frames, each scaled to a square of the view height
            val uri = videoUri ?: return@launch
            if (w <= 0 || h <= 0) return@launch
            val extracted = arrayListOf<Bitmap>()
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                val durationMs = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
                // Rounds w/h up so the tiles cover the whole width. For example, w=1000 and h=300
                // give 4 tiles, the last partly off-screen.
                val count = (w + h - 1) / h
                // `getFrameAtTime` takes microseconds. A 10000 ms video with 4 tiles steps
                // 2,500,000 µs, sampling at 0, 2.5, 5 and 7.5 s, and a missing duration puts every
                // sample at 0.
                val stepUs = durationMs * 1000 / count
                for (index in 0 until count) {
                    val frame = retriever.getFrameAtTime(
                        index * stepUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    ) ?: continue
                    val scaled = Bitmap.createScaledBitmap(frame, h, h, false)
                    // `createScaledBitmap` can hand back the source unchanged, so the source is
                    // recycled only when a new bitmap was made.
                    if (scaled !== frame) frame.recycle()
                    extracted.add(scaled)
                }
            } finally {
                // The retriever is released even when decoding throws.
                retriever.release()
            }
            withContext(Dispatchers.Main) {
                // The list is replaced on the main thread, where `onDraw` reads it.
                frames.clear()
                frames.addAll(extracted)
                invalidate()
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frames.isNotEmpty()) {
            var left = 0f
            frames.forEach {
                canvas.drawBitmap(it, left, 0f, null)
                left += it.width
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes reload; a change in height alone keeps the old tiles.
        if (w != oldw) {
            loadFrames(w, h)
        }
    }
}
