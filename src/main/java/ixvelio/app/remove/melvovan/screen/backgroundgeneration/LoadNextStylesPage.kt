/*
 * Appends templates for up to four more styles to the single shown category, then starts
 * regenerating only the new ones.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import java.util.ArrayList
import kotlin.collections.emptyList

internal suspend fun BackgroundGenerationViewModel.loadNextStylesPage() {
    val allStyles = this.allStyles.value
    val currentCount = this.getLatestItems()?.size ?: 0
    // With 10 styles and 8 shown, n = min(4, 2) = 2; once every style is shown, n is 0 and the
    // function returns.
    val n = minOf(4, allStyles.size - currentCount)
    if (n <= 0) return

    val latestItems = this.getLatestItems() ?: emptyList()
    val nextStyles = allStyles.subList(latestItems.size, latestItems.size + n)

    setLoading(false)
    val templates = buildTemplates(this, nextStyles)
    val merged = ArrayList(latestItems).apply { addAll(templates) }

    addCategory(this, merged)
    notifyChanged()
    this.saveTemplatesAsync(templates)
}
