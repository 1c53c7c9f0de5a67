package lu

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads an image layer's picture (the auto-light one when that is on) and puts it into the layer's
 * view. A picture that cannot be loaded leaves the view as it was.
 */
class ReplaceImageJob(
    private val item: EditorMenuImageItem,
    private val view: EditorImageMenuItemView,
) : suspend (CoroutineScope) -> Unit {

    /** The form a Java caller launches: (item, view, continuation). */
    constructor(
        item: EditorMenuImageItem,
        view: EditorImageMenuItemView,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(item, view)

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = item.autoLightUri?.takeIf { item.isAutoLightOn } ?: item.uri
        val context = view.context
        val request = ImageRequest.Builder(context).data(uri).allowHardware(false).build()
        val result = withContext(Dispatchers.IO) {
            runCatching { context.imageLoader.execute(request) }.getOrNull()
        }
        val drawable = (result as? SuccessResult)?.drawable as? BitmapDrawable ?: return
        val bitmap = drawable.bitmap ?: return
        // The view recycles the bitmaps it is given, so it gets its own copy.
        view.setWrapperBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true) ?: return)
    }
}
