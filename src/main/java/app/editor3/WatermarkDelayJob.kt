package app.editor3

import android.graphics.Bitmap
import android.view.View
import app.watermark.WatermarkRenderer
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

internal class WatermarkDelayJob(
    private val presenter: BaseToolActivity,
    private val view: View,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        delay(100L)
        // The lookup runs only after delay returns. A missing watermark_container skips rendering
        // without any error.
        val container = presenter.findViewById<View>(R.id.watermark_container) ?: return
        WatermarkRenderer.render(container, view, bitmap)
    }
}
