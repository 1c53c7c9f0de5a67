/*
 * Syncs the progress bar, counter text and generate-more state with how many templates already
 * have a background image.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.View
import extensions.isNotNullOrEmpty
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template

suspend fun ProgressUpdateCoroutine(
    items: List<Template>,
    activity: BackgroundGenerationActivity
) {
    val total = items.size
    val finished =
        items.map { it.background?.image?.path }.filter { it.isNotNullOrEmpty() }.size
    // Counts templates beyond the latest batch, for example 12 total minus 4 latest gives 8; 0
    // hides generate more.
    val numGenMore =
        (activity.viewModel.templates.value as List<*>).size - (activity.viewModel.getLatestItems()?.size
            ?: 0)

    // Each template is worth 100 units. For 4 templates with 1 done, max is 400 and progress
    // starts at 100; the loop below then adds up to 99, reaching 199, never a full extra template.
    activity.binding.progressBar.max = total * 100
    // With none finished the bar still starts at 1 rather than empty.
    activity.binding.progressBar.progress = Math.max(1, finished * 100)
    activity.binding.tvProgress.text = "${finished}/$total"
    activity.binding.layoutProgress.visibility = if (finished != total) View.VISIBLE else View.GONE
    activity.controller.numGenMore = numGenMore
    activity.controller.showGenMore = numGenMore != 0 && finished == total

    if(finished== total){
        return
    }
    // Advance the bar slowly while the remaining templates are generated
    for (i in 0 until 99) {
        delay(50)
        activity.binding.progressBar.progress = activity.binding.progressBar.progress + 1
    }
}
