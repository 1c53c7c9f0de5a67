/*
 * Shows a progress indicator while the template's background image is enhanced, then hides it. It
 * opens the layer editor with a copy of the template whose background image path points at the
 * enhanced result. If enhancement returns null, nothing is opened.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun ApplyTemplateImageCoroutine(
    activity: BackgroundGenerationActivity,
    template: Template
) {
    activity.viewModel.setupProgress(false)
    // The double-bang chain throws if the background or its image is null; the confirm-dialog
    // caller only gets here after checking that the image path is present.
    val image = activity.viewModel.enhanceImage(template.background!!.image!!.path)
    activity.viewModel.hideProgress()
    image ?: return
    // Swap in the processed image before opening the editor
    val newTemplate = template.copy(
        background = template.background!!.copy(
            image = template.background!!.image!!.copy(
                path = image.toString()
            )
        )
    )
    activity.startActivity(
        LayerEditorActivity.createLayerEditorIntent(
            activity,
            newTemplate,
            false,
            false
        )
    )
}
