/*
 * Regenerates the background of each template that has a replaceable concept with an image, using
 * the view model's generator and the object mask. Each successful result replaces the matching
 * entry in the latest items, and the list is republished. Templates that fail or lack data are
 * skipped, and the rest still run.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import extensions.orFalse
import ixvelio.app.remove.melvovan.data.template.Template

suspend fun RegenerateTemplatesCoroutine(
    templates: List<Template>,
    model: BackgroundGenerationViewModel
) {
    templates.forEachIndexed { i, item ->
        val newTemplate = item.concepts
            .firstOrNull { it.isReplaceable.orFalse() } ?: return@forEachIndexed
        val imgPath = newTemplate.image ?: return@forEachIndexed
        // A missing generation style falls back to an empty id rather than skipping the template.
        val genStyleId = item.background?.generationStyleId ?: ""
        val newImage = model.generateBackground(
            genStyleId,
            item.aspectRatio,
            imgPath.path?.let { Uri.parse(it) },
            imgPath.width.toInt(),
            imgPath.height.toInt(),
            model.removeImageData.objectMaskUri
        ) ?: return@forEachIndexed
        // A fresh id so the regenerated template is treated as a new item
        val id = item.id + System.currentTimeMillis()
        val customizedItem = item.copy(
            id = id,
            background = item.background?.copy(
                image = newImage
            )
        )
        // The latest list is re-read on each pass, so earlier replacements in this loop are kept;
        // if the old id is absent, the list is republished unchanged.
        val newList = (model.getLatestItems() ?: listOf()).map {
            if (it.id == item.id) customizedItem else it
        }
        model.addCategory(newList)
    }
}
