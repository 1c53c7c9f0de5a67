package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Selects the category of the template at the given index and scrolls to it on the main thread
internal suspend fun TemplateListViewModel.run(index: Int) {
    // Indexes outside the template list are ignored.
    if (index >= 0 && index < templateController.items.size) {
        val item = templateController.items[index]
        val categories = categoryController.items
        val categoryIndex: Int? =
            categories.indexOfFirst { it.id == item.category }.takeIf { it >= 0 }
        // Stops here when no category id matches the item's category.
        val position: Int = categoryIndex ?: return
        val category = categories[position]
        // Repeated calls for the same category scroll only once.
        if (categoryController.selectedItem == category) return
        categoryController.selectedItem = category
        // Selection is set on the calling thread; only the scroll runs on Main.
        withContext(Dispatchers.Main) {
            scrollToCategory(position)
        }
    }
}

/** The same selection as a job that Java code launches. */
class ScrollToCategoryContinuation(
    private val fragment: TemplateListViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.run(index)
}
