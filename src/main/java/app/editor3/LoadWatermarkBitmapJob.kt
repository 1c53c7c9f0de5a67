/*
 * Loads the bitmap at the URI and renders it with the view into the activity's
 * watermark_container, returning silently if either one is null.
 */
package app.editor3

import android.net.Uri
import android.view.View
import app.imaging.BitmapLoader
import app.watermark.WatermarkRenderer
import ixvelio.app.remove.R

internal class LoadWatermarkBitmapJob(
    private val presenter: BaseToolActivity,
    private val uri: Uri,
    private val view: View
) {
    suspend operator fun invoke() {
        val bitmap = BitmapLoader.loadBitmap(presenter, uri) ?: return
        val container = presenter.findViewById<View>(R.id.watermark_container) ?: return
        WatermarkRenderer.render(container, view, bitmap)
    }
}
