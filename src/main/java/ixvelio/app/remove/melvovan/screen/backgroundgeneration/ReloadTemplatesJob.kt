/*
 * Deletes the cached thumbnails of any shown templates, then rebuilds the list from the first four
 * styles, publishes it and regenerates those templates.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlinx.coroutines.delay
import storage.StorageUtils
import timber.log.Timber

internal suspend fun BackgroundGenerationViewModel.reloadTemplatesJob() {
    setLoading(false)
    this.getLatestItems()?.let { latestItems ->
        latestItems.forEach { template ->
            try {
                // A failed delete is only logged, so the remaining thumbnails still get cleared.
                StorageUtils.cacheFile(template.cacheThumbnailName).deleteRecursively()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        delay(500)
    }

    val firstStyles = allStyles.value.take(4)
    val templates = buildTemplates(this, firstStyles)
    addCategory(this, templates)
    notifyChanged()
    this.saveTemplatesAsync(templates)
}
