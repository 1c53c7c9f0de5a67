package app.epoxy.models

import android.widget.TextView
import app.media.VideoDurationLoader
import com.google.android.material.chip.Uag.MvKsmTySO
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
        // The load runs on the IO dispatcher; the text is set back on the caller's context, which
        // must be allowed to touch views.
        val durationMs = withContext(Dispatchers.IO) {
            VideoDurationLoader(context, imageUri).load()
        }
        // Get the total seconds, then calculate components
        val totalSeconds = (durationMs / 1000).toInt()
        val seconds = totalSeconds % 60
        // Minutes wrap at 60 because hours are shown separately; hours themselves never wrap.
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        val formattedDuration = if (hours > 0) {
            String.format(MvKsmTySO.dkyEiFnewDxS, hours, minutes, seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
        view.text = formattedDuration
    }
}
