/*
 * Runs as a coroutine block that resets one tool's entry in the stored SaveCounter. It reads the
 * counter from the view model, builds a copy and writes it through AppPrefs.
 */
package app.popup

import kotlinx.coroutines.CoroutineScope
import app.lifecycle.AppPrefs
import ixvelio.app.remove.data.SaveCounter

// Zeroes the counter of the given service and saves the result.
class SaveCounterUpdater(
    private val viewModel: MonthlyPlanViewModel,
    private val service: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Premium users get no change, and a view model with no loaded counter leaves storage
        // untouched.
        if (AppPrefs.isPremium()) {
            return
        }
        val counter: SaveCounter = viewModel.saveCounter ?: return
        // This is a positional copy: the first component is kept, and each later field becomes 0
        // only when service equals its key. For example, "restyle" zeroes restyle alone, while an
        // unknown key saves an unchanged copy.
        val updated = counter.copy(
            counter.component1(),
            if (service == "remove_object") 0 else counter.removeObject,
            if (service == "enhance_image") 0 else counter.enhanceImage,
            if (service == "restyle") 0 else counter.restyle,
            if (service == "anime") 0 else counter.anime,
            if (service == "remove_background") 0 else counter.removeBackground,
            if (service == "sky_wizard") 0 else counter.skyWizard,
            if (service == "restoration") 0 else counter.restoration,
            if (service == "passport_maker") 0 else counter.norviTra,
            if (service == "editor") 0 else counter.editor,
            if (service == "editor_preview") 0 else counter.editorPreview,
            if (service == "snap_bg") 0 else counter.melvoVan,
            if (service == "enhance_video") 0 else counter.enhanceVideo
        )
        AppPrefs.saveCounter(updated)
    }
}
