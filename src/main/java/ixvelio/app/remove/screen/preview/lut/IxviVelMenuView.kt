/*
 * Shows a row of category tabs above a horizontal filter strip and keeps the two in step both
 * ways. Tapping a tab scrolls the strip to the first filter of that category. Scrolling the strip
 * selects the tab of the middle visible item. Two flags keep this from looping: scrollEnabled
 * pauses the tab updates while a scroll started by this code is running, and suppressTabSelection
 * tells the tab listener whether a selection should scroll the strip. setFilterTabs must run once
 * with data before tabs, syncing or centring do anything.
 */
package ixvelio.app.remove.screen.preview.lut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TemplateEmptyItemViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import app.billing.AppConfig
import extensions.orFalse
import ixvivel.IxviVelCallbacks
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import app.editor.ui.CenterSmoothScroller
import androidx.viewbinding.ViewBindings
import com.mbridge.msdk.mbsignalcommon.mraid.Rck.OWAWo

class IxviVelMenuView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private var callbacks: IxviVelCallbacks? = null
    private val binding: TemplateEmptyItemViewBinding
    private val filterController: IxviVelMenuEpoxyController
    private var filterItems: List<LUTItem>
    private var categories: List<String>
    /**
     * False while a scroll started by this code runs, so syncCategoryToCenter leaves the tabs
     * alone until the scroll state leaves SETTLING.
     */
    private var scrollEnabled: Boolean
    /**
     * When true, a tab selection scrolls the strip; syncCategoryToCenter sets it false around its
     * own selectTab.
     */
    private var suppressTabSelection: Boolean

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_preview_filter_menu_view, this)

        // Builds the error thrown when a required child view is missing
        fun missingView(id: Int) =
            NullPointerException(OWAWo.missingViewIdMessage + resources.getResourceName(id))

        // Each lookup throws when the inflated layout lacks the id, so a renamed view id fails
        // when the view is constructed.
        val categoryTab = ViewBindings.findChildViewById<android.view.View>(this, R.id.category_tab) as TabLayout?
            ?: throw missingView(R.id.category_tab)
        val noneButton = ViewBindings.findChildViewById<android.view.View>(this, R.id.none_button) as LinearLayout?
            ?: throw missingView(R.id.none_button)
        val noneButtonDivider = ViewBindings.findChildViewById<android.view.View>(this, R.id.none_button_divider)
            ?: throw missingView(R.id.none_button_divider)
        val filterItemsView = ViewBindings.findChildViewById<android.view.View>(this, R.id.rv_filter) as EpoxyRecyclerView?
            ?: throw missingView(R.id.rv_filter)
        binding = TemplateEmptyItemViewBinding(this, categoryTab,
            noneButton,
            noneButtonDivider,
            filterItemsView, 2)
        filterController = IxviVelMenuEpoxyController()

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        filterItems = emptyList()
        categories = emptyList()
        scrollEnabled = true
        // Starts true, so a user's tab tap scrolls the strip right away.
        suppressTabSelection = true

        noneButton.setOnClickListener { callbacks?.onNoneSelected() }

        // The index is the item's position in the full list, dividers included.
        filterController.callback = { item, index ->
            callbacks?.onSelected(item, index)
        }
        filterItemsView.layoutManager = layoutManager
        filterItemsView.setController(filterController)

    }

    fun setCallbacks(callbacks: IxviVelCallbacks?) {
        this.callbacks = callbacks
    }

    fun setFilterTabs(filterTabs: List<LUTItem>) {
        // Only the first non-empty list is taken: once filterItems is filled, later calls return
        // here, so the tabs and listeners are added only once; an empty list changes nothing.
        if (filterTabs.isEmpty() || filterItems.isNotEmpty()) return
        with(binding) {
            val tabLayout = categoryTab as TabLayout
            val recyclerView = filterItemsView as EpoxyRecyclerView
            tabLayout.removeCallbacks { }
            recyclerView.clearOnScrollListeners()
            filterItems = filterTabs
            // distinct keeps the first appearance order, so categories Warm, Warm, Cool, Warm give
            // two tabs, Warm then Cool.
            categories = filterTabs.map { it.category }.distinct()
            tabLayout.removeAllTabs()
            categories.forEach { category ->
                val tab = tabLayout.newTab()
                tab.text = category
                tabLayout.addTab(tab)
            }
            // The listener is not added yet, so this first selection does not scroll the strip.
            tabLayout.selectTab(tabLayout.getTabAt(0), true)
            filterController.items = filterTabs
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (!suppressTabSelection) return
                    // The tab text is matched to a category to find that category's first item;
                    // for Warm, Warm, Cool, tapping Cool gives position 2.
                    val position = filterItems.indexOfFirst { it.category == tab.text }
                    if (position == -1) return
                    // Pauses tab syncing, so the scroll callbacks fired during this smooth scroll
                    // do not reselect tabs along the way.
                    scrollEnabled = false
                    recyclerView.smoothScrollToPosition(position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Fires on every scroll offset change, including scrolls started by code, which
            // scrollEnabled filters out.
            recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                syncCategoryToCenter()
            }
            // Tab syncing resumes once a code-started scroll settles or the user drags the list.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    // Both IDLE and DRAGGING turn syncing back on.
                    if (newState != RecyclerView.SCROLL_STATE_SETTLING) scrollEnabled = true
                }
            })
        }
    }

    private fun syncCategoryToCenter() {
        if (!scrollEnabled) return
        with(binding) {
            val lm = (filterItemsView as EpoxyRecyclerView).layoutManager as LinearLayoutManager
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            // The middle of the visible range; for first 3 and last 8 it is (8 + 3) / 2 = 5.
            val centerIndex = (last + first) / 2
            val item = filterItems[centerIndex]
            // With the flag false, onTabSelected returns early, so the tab change does not scroll
            // the strip back to the category start.
            suppressTabSelection = false
            setSelectedCategory(item.category)
            suppressTabSelection = true
        }
    }

    private fun setSelectedCategory(category: String) {
        val index = categories.indexOf(category)
        with(binding) {
            (categoryTab as TabLayout).apply {
                val tab = getTabAt(index)
                selectTab(tab, true)
                // Moves the indicator and scrolls the tab row so the selected tab is in view.
                setScrollPosition(index, 0f, true, true)
            }
        }
    }

    fun setSelectedFilter(item: LUTItem?) {
        // A null item means no filter, so the none button shows as selected instead.
        filterController.selectedItem = item
        (binding.noneButton as LinearLayout).isSelected = item == null
        // Centring only happens when the remote filter config enables it; an item that is null or
        // not in the list stops here, after the selection is updated.
        if (AppConfig.filterConfig.enableScrollCenter.orFalse()) {
            val index = filterItems.indexOf(item).takeIf { it >= 0 } ?: return
            // Keeps the strip's scroll from moving the tabs while the list is centred on the item.
            scrollEnabled = false
            val filterItemsView = binding.filterItemsView as EpoxyRecyclerView
            val smoothScroller = CenterSmoothScroller(filterItemsView.context)
            smoothScroller.targetPosition = index
            filterItemsView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /** What the preview editor's menu hears: a filter picked, or the filter removed. */
    interface Callbacks {
        fun onFilterSelected(filter: LUTItem)

        fun onRemoveFilterClicked()
    }

    /** Reports the strip through [callbacks]: "none" removes the filter. */
    fun setCallbacks(callbacks: Callbacks) {
        setCallbacks(object : IxviVelCallbacks {
            override fun onNoneSelected() = callbacks.onRemoveFilterClicked()

            // The list index is dropped; Callbacks gets only the item.
            override fun onSelected(item: LUTItem, index: Int) = callbacks.onFilterSelected(item)
        })
    }

    companion object {
        @JvmField
        val stable = 0

        /** Selects the tab of the item in the middle of the strip (scroll listeners call this). */
        @JvmStatic
        fun syncCategoryToCenter(view: IxviVelMenuView) = view.syncCategoryToCenter()
    }
}
