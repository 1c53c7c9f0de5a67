/*
 * Increments the stored save counter for one feature key and writes it back through AppPrefs. It
 * does nothing when checkAndRunFallback() returns true or when the view model holds no counter.
 */
package app.editor3

import app.lifecycle.AppPrefs
import ixvelio.app.remove.data.SaveCounter

internal class UpdateSaveCounterJob(
    private val viewModel: BaseViewModel,
    private val feature: String
) {
    suspend fun run() {
        if (AppPrefs.checkAndRunFallback()) return

        val current: SaveCounter = viewModel.saveCounter ?: return

        // A field is incremented only when feature matches its key; for example, "restyle" with
        // restyle 3 saves 4 and leaves every other field unchanged. An unknown key saves an
        // identical copy. The nullable fields count from 0, so a null melvoVan, enhanceVideo or
        // editorPreview becomes 1 on its first matching save.
        val updated = current.copy(
            removeObject = if (feature == "remove_object")
                current.removeObject + 1 else current.removeObject,
            enhanceImage = if (feature == "enhance_image")
                current.enhanceImage + 1 else current.enhanceImage,
            restyle = if (feature == "restyle")
                current.restyle + 1 else current.restyle,
            anime = if (feature == "anime")
                current.anime + 1 else current.anime,
            removeBackground = if (feature == "remove_background")
                current.removeBackground + 1 else current.removeBackground,
            skyWizard = if (feature == "sky_wizard")
                current.skyWizard + 1 else current.skyWizard,
            restoration = if (feature == "restoration")
                current.restoration + 1 else current.restoration,
            norviTra = if (feature == "passport_maker")
                current.norviTra + 1 else current.norviTra,
            editor = if (feature == "editor")
                current.editor + 1 else current.editor,
            melvoVan = if (feature == "snap_bg")
                (current.melvoVan ?: 0) + 1 else current.melvoVan,
            enhanceVideo = if (feature == "enhance_video")
                (current.enhanceVideo ?: 0) + 1 else current.enhanceVideo,
            editorPreview = if (feature == "editor_preview")
                (current.editorPreview ?: 0) + 1 else current.editorPreview
        )
        AppPrefs.saveCounter(updated)
    }
}
