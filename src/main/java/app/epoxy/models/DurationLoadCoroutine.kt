/*
 * Loads a video's length on the IO dispatcher, then formats it as clock text and writes it into
 * the given TextView, which `run` updates only after the IO work returns.
 */
package app.epoxy.models

import android.widget.TextView
import app.media.VideoDurationLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DurationLoadCoroutine(
    private val view: TextView,
    private val media: SnapVideoEpoxyModel,
    private val holder: SnapVideoHolder,
) {
    suspend fun run() {
        val context = holder.duration.context
        val imageUri = media.imageUri
        @Suppress("UNCHECKED_CAST")
        val durationMs = withContext(Dispatchers.IO,
            VideoDurationLoader(context, imageUri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Long
        )
        // Get the total seconds, then calculate components
        val totalSeconds = (durationMs / 1000).toInt()
        // For 3,725,000 ms this gives 3725 s, split into 5 seconds, 2 minutes and 1 hour, so the
        // text is 1:02:05. Partial seconds are cut off, so 1,999 ms counts as 1 s.
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        val formattedDuration = if (hours > 0) {
            // Hours lead, then minutes and seconds as in the shorter form.
            hours.toString() + ":" + String.format("%02d:%02d", minutes, seconds)
        } else {
            // For 65,000 ms, hours is 0, so the text is 1:05, and minutes get no leading zero.
            String.format("%d:%02d", minutes, seconds)
        }
        view.text = formattedDuration
    }
}
