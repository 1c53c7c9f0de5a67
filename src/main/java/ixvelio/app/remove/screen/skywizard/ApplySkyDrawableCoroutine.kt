package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.Drawable

/**
 * Runs when a sky picture has loaded into the editor: its average colour becomes the tint laid
 * over the photo, so the foreground takes on the light of the new sky. The drawable is read on
 * the caller's (main) thread, where the editor draws it, from a copy of at most 64 x 64 pixels.
 */
internal class ApplySkyDrawableCoroutine(
    private val viewModel: SkyWizardViewModel,
    private val drawable: Drawable,
) {
    suspend operator fun invoke() {
        viewModel.setAverageColor(averageColorOf(drawable))
    }
}
