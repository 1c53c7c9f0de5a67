package app.melrotia

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.isVisible
import app.media.VideoFrameLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the first frame of the video at [uri] in [target]; the frame is read off the main thread.
 * Nothing changes when the video cannot be opened.
 */
suspend fun loadVideoFrame(target: ImageView, uri: Uri) {
    val frame = withContext(Dispatchers.IO) {
        VideoFrameLoader(target.context, uri, null).invoke(this, null) as Bitmap?
    } ?: return
    target.setImageBitmap(frame)
    target.isVisible = true
}
