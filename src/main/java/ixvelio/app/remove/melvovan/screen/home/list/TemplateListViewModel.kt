package ixvelio.app.remove.melvovan.screen.home.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.TemplateEmptyItemViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import vt.BaseFragment

/**
 * The template list, opened full screen from the editor's template menu: a strip of category tabs
 * over a two-column grid of every category's templates. Tapping a tab scrolls the grid to its
 * templates, scrolling the grid selects the tab of the templates in view, and tapping a template
 * returns it to the opener ("selectedTemplate") and closes.
 *
 * Arguments: "rmbg" (the user's cut-out), "selectedCategory" (the category to open at, or none)
 * and "categories" (the categories to show; with none, the catalogue is loaded page by page). The
 * template home opens it as TemplateCategoryContainer, naming the cut-out KEY_IMAGE and the
 * category KEY_CATEGORY.
 */
class TemplateListViewModel : BaseFragment() {

    override val viewModel: TemplateListViewModel2 by viewModel()

    /** The grid follows category taps and the tabs follow the grid, not both at once. */
    @JvmField var scrollEnabled: Boolean = true

    /** The screen's views; recyclerView is the template grid. Null until the view is made. */
    @JvmField var binding: TemplateEmptyItemViewBinding? = null

    /** The running "select the tab of the templates in view" job. */
    @JvmField var scrollJob: Job? = null

    val templateController: TemplateController = ControllerFactory()
    val categoryController: TemplateCategoryController = CategoryControllerFactory()

    val analyticsClient: FirebaseAnalytics
        get() = Firebase.analytics

    private var categoryList: EpoxyRecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.melvovan_fragment_template_list, container, false)
        val close = root.findViewById<ImageView>(R.id.iv_close)
        val title = root.findViewById<TextView>(R.id.title)
        val categories = root.findViewById<EpoxyRecyclerView>(R.id.rv_category)
        val templates = root.findViewById<EpoxyRecyclerView>(R.id.rv_template)
        binding = TemplateEmptyItemViewBinding(root, close, title, categories, templates).also {
            it.recyclerView = templates
        }
        categoryList = categories
        return root
    }

    override fun initViews() {
        val views = binding ?: return
        val args = arguments
        viewModel.removedImageData = args?.let { readParcelable(it, "rmbg") }
        views.firstView?.setOnClickListener { activity?.finish() }

        categoryList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        categoryList?.setController(categoryController)
        categoryController.callback = categoryClickHandler()

        val grid = views.recyclerView as EpoxyRecyclerView
        grid.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        grid.setController(templateController)
        templateController.callback = templateClickHandler()
        templateController.loadMoreCallback = { viewModel.loadMore() }
        grid.addOnScrollListener(GridScrollListener())

        viewModel.start(args?.let { readCategories(it) })
    }

    override fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collectLatest { value ->
                @Suppress("UNCHECKED_CAST")
                val categories = (value as? List<MelvoVanHomeTemplateCategory>).orEmpty()
                categoryController.items = categories
                templateController.items = viewModel.templateItems()
                if (categoryController.selectedItem == null && categories.isNotEmpty()) {
                    val wanted = arguments?.let { readSelectedCategory(it) }
                    val index = categories.indexOfFirst { it.id == wanted?.id }
                    if (index >= 0) selectCategory(categories[index], index) else categoryController.selectedItem = categories.first()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedTemplate.collect { returnTemplate(it) }
        }
    }

    /** Shows the tab at position in the strip. */
    fun scrollToCategory(position: Int) {
        categoryList?.smoothScrollToPosition(position)
    }

    /** A tab was tapped: the grid jumps to the first template of its category. */
    fun selectCategory(category: MelvoVanHomeTemplateCategory, position: Int) {
        categoryController.selectedItem = category
        scrollToCategory(position)
        val index = templateController.items.indexOfFirst { it.category == category.id }
        if (index < 0) return
        scrollEnabled = false
        val grid = binding?.recyclerView as? EpoxyRecyclerView ?: return
        (grid.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(index, 0)
            ?: grid.scrollToPosition(index)
        // A jump makes no drag, so the tabs may follow the grid again at once.
        grid.post { scrollEnabled = true }
    }

    fun selectTemplate(template: Template) {
        viewModel.select(template)
    }

    private fun returnTemplate(template: Template) {
        val host = activity ?: return
        host.setResult(Activity.RESULT_OK, Intent().putExtra("selectedTemplate", template))
        host.finish()
    }

    /** While the user scrolls the grid, the tab of the templates in view gets selected. */
    private inner class GridScrollListener : RecyclerView.OnScrollListener() {
        private var lastPosition = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!scrollEnabled) return
            val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
            val positions = if (dy > 0) manager.findLastCompletelyVisibleItemPositions(null)
            else manager.findFirstCompletelyVisibleItemPositions(null)
            val position = positions.lastOrNull() ?: return
            if (position == lastPosition || position < 0) return
            lastPosition = position
            scrollJob?.cancel()
            scrollJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { run(position) }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) scrollEnabled = true
        }
    }

    private companion object {
        const val KEY_IMAGE = "KEY_IMAGE"
        const val KEY_CATEGORY = "KEY_CATEGORY"

        @Suppress("DEPRECATION")
        fun readParcelable(args: Bundle, key: String): RemovedImageData? =
            (args.get(key) ?: args.get(KEY_IMAGE)) as? RemovedImageData

        @Suppress("DEPRECATION")
        fun readSelectedCategory(args: Bundle): MelvoVanHomeTemplateCategory? =
            (args.get("selectedCategory") ?: args.get(KEY_CATEGORY)) as? MelvoVanHomeTemplateCategory

        @Suppress("DEPRECATION")
        fun readCategories(args: Bundle): List<MelvoVanHomeTemplateCategory> =
            (args.get("categories") as? List<*>).orEmpty().filterIsInstance<MelvoVanHomeTemplateCategory>()
    }
}
