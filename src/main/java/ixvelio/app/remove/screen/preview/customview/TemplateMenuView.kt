/*
 * Shows a horizontal strip of templates grouped by category, with a category tab bar, a loading
 * view, and revert and more buttons. The init block binds the child views, gives the recycler a
 * horizontal LinearLayoutManager and a TemplateEpoxyController, and routes taps and retries to the
 * screen through callbacks. setTemplateCategories fills the strip: it rebuilds the tabs, flattens
 * every category's templates into one list for the controller and records where each category
 * starts. The screen hears template taps and retries only when callbacks implements Callbacks.
 */
package ixvelio.app.remove.screen.preview.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout

import app.binding.ColorPickerDialogBinding
import app.ixvivel.ReadStaticFieldRunnable
import androidx.viewbinding.ViewBindings

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

class TemplateMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @JvmField
    var callbacks: TemplateMenuListener? = null
    val binding: ColorPickerDialogBinding
    val epoxyController: TemplateEpoxyController
    val layoutManager: LinearLayoutManager
    val previewHelper: TemplateMenuScroller
    /**
     * Maps a tab index to the position of that category's first template in the flattened list;
     * e.g. categories of 3 and 4 templates give {0=0, 1=3}.
     */
    val categoryPositions: HashMap<Int, Int>

    var selectedCategory: Int = 0
    var itemCount: Int = 0
    @JvmField
    var isScrolling: Boolean = false
    var currentPage: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_preview_template_menu_view, this)
        val categoryTab = ViewBindings.findChildViewById<View>(this, R.id.category_tab) as TabLayout?
            ?: throw missingViewError(R.id.category_tab)
        val loading = ViewBindings.findChildViewById<View>(this, R.id.loading) as TemplateMenuLoadingView?
            ?: throw missingViewError(R.id.loading)
        val moreButton = ViewBindings.findChildViewById<View>(this, R.id.more_button) as LinearLayout?
            ?: throw missingViewError(R.id.more_button)
        val moreButtonDivider = ViewBindings.findChildViewById<View>(this, R.id.more_button_divider) as View?
            ?: throw missingViewError(R.id.more_button_divider)
        val revertButton = ViewBindings.findChildViewById<View>(this, R.id.revert_button) as AppCompatTextView?
            ?: throw missingViewError(R.id.revert_button)
        val revertButtonDivider = ViewBindings.findChildViewById<View>(this, R.id.revert_button_divider) as View?
            ?: throw missingViewError(R.id.revert_button_divider)
        val rvTemplate = ViewBindings.findChildViewById<View>(this, R.id.rv_template) as EpoxyRecyclerView?
            ?: throw missingViewError(R.id.rv_template)
        binding = ColorPickerDialogBinding(
            this, categoryTab, loading, moreButton, moreButtonDivider,
            revertButton, revertButtonDivider, rvTemplate, 1
        )
        epoxyController = TemplateEpoxyController()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        previewHelper = TemplateMenuScroller(context)
        categoryPositions = HashMap()
        revertButton.setOnClickListener(TemplateMenuClickListener(this, 1))
        moreButton.setOnClickListener(TemplateMenuClickListener(this, 2))
        loading.setCallbacks(TemplateRetryCallback(this))
        with(epoxyController) {
            // callbacks is read on each tap, so it can be set after construction; a listener that
            // is not a Callbacks gets no template events.
            callback = { item, position -> (callbacks as? Callbacks)?.onTemplateSelected(item, position) }
        }
        rvTemplate.setLayoutManager(layoutManager)
        rvTemplate.setItemSpacingDp(6)
        rvTemplate.setController(epoxyController)
    }

    /** What the screen hears from the strip: a template tapped, a category chosen, revert. */
    interface Callbacks : TemplateMenuListener {
        fun onTemplateSelected(item: TemplateItem, position: Int)
        fun onRetryClicked()
        fun onCategorySelected(categoryId: String)
        fun onRevertButtonClicked()
    }

    /** The strip's retry after a failed load asks the screen to load the templates again. */
    class TemplateRetryCallback(private val view: TemplateMenuView) : TemplateMenuCallback {
        override fun callAction(refresh: Boolean) {
            // Only a call with refresh true asks for a reload.
            if (refresh) (view.callbacks as? Callbacks)?.onRetryClicked()
        }
    }

    companion object {
        @JvmField
        val STABLE_FLAG: Int = 0
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Scroll listeners are cleared first, and the strip listener is added back only after the new
     * items are set, so none reacts while the list is rebuilt.
     */
    fun setTemplateCategories(categories: List<MelvoVanHomeTemplateCategory>) {
        (binding.categoryTab as TabLayout).removeCallbacks(ReadStaticFieldRunnable(1))
        (binding.rvTemplate as EpoxyRecyclerView).clearOnScrollListeners()
        with(binding.categoryTab as TabLayout) {
            removeAllTabs()
            categories.map { it.titleName }.forEach { name ->
                val tab = newTab()
                tab.setText(name)
                // Each tab's view gets its own click listener, in addition to the tab-selected
                // listener added below.
                tab.view.setOnClickListener(TemplateMenuClickListener(this@TemplateMenuView, 0))
                addTab(tab)
            }
        }
        val items = mutableListOf<TemplateItem>()
        // The start is recorded before the items are added, so a category with no items or null
        // items shares its start position with the next category.
        categories.forEachIndexed { index, category ->
            categoryPositions[index] = items.size
            // A null section becomes an empty string, which never matches the white-template
            // section, so those items use the plain model.
            items.addAll(category.items.orEmpty().map { template ->
                TemplateItem(category.id, category.section.orEmpty(), template)
            })
        }
        epoxyController.items = items
        (binding.rvTemplate as EpoxyRecyclerView).addOnScrollListener(
            TemplateStripScrollListener(this))
        with(binding.categoryTab as TabLayout) {
            addOnTabSelectedListener(TemplateCategoryTabListener(this@TemplateMenuView))
        }
    }

    fun setSelectedTemplate(t: Template?) {
        epoxyController.selectedItem = t?.let {
            // Only the template is filled in, since the controller compares selection by template
            // id alone; passing null clears the selection.
            TemplateItem(template = it) }
    }

    /**
     * Forwards to the loading view, which picks between a running shimmer, the retry layout and
     * hiding both.
     */
    fun setLoadingState(isLoading: Boolean, isError: Boolean) {
        (binding.loading as TemplateMenuLoadingView).setLoadingState(isLoading, isError)
    }

    fun setRevertButtonEnabled(enabled: Boolean) {
        binding.revertButton.isEnabled = enabled
    }
}
