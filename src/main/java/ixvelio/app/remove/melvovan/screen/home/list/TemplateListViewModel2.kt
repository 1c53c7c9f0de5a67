package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.melvovan.LoaderHolder
import background.TemplateViewModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The template list screen's state: the template categories (the ones the opener passed, or the
 * catalogue's pages, the next page loaded when the grid reaches its end), the user's cut-out the
 * templates are previewed with, and the template picked.
 */
class TemplateListViewModel2(
    loaderHolder: LoaderHolder,
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : TemplateViewModel(loaderHolder, bitmapSaver, subscriptionRepository, context, apiService) {

    /** The cut-out the opener passed; null when the list was opened without one. */
    var removedImageData: RemovedImageData? = null

    /** The template the user picked; the screen hands it back to its opener. */
    val selectedTemplate = MutableSharedFlow<Template>(extraBufferCapacity = 1)

    private var started = false

    /**
     * Shows the categories the opener passed; with none, loads the catalogue's first page. Runs
     * once per view model.
     */
    fun start(initial: List<MelvoVanHomeTemplateCategory>?) {
        if (started) return
        started = true
        if (!initial.isNullOrEmpty()) {
            _categories.value = initial
            // The passed categories are all there is: no page to load after them.
            url = null
        } else {
            loadCategories()
        }
    }

    /** Loads the next page of categories, if the catalogue has one. */
    fun loadMore() {
        if (!url.isNullOrBlank()) loadCategories()
    }

    /** The categories shown now. */
    @Suppress("UNCHECKED_CAST")
    fun currentCategories(): List<MelvoVanHomeTemplateCategory> =
        (_categories.value as? List<MelvoVanHomeTemplateCategory>).orEmpty()

    /** Every template of every category, in order, each tagged with its category. */
    fun templateItems(): List<TemplateItem> = currentCategories().flatMap { category ->
        category.items.orEmpty().map { TemplateItem(category.id, category.section.orEmpty(), it) }
    }

    fun select(template: Template) {
        selectedTemplate.tryEmit(template)
    }
}
