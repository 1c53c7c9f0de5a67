/*
 * A vertical menu with a tab strip and a filter list: each tab selection loads that tab's filters
 * into the controller, and each filter click adds it to a recent list before forwarding it to the
 * filter listener. A selection is saved and restored as tab id, filter id and value. setFilterMenu
 * has to run before selectFilter or filterState, because those index the tab list, which is empty
 * until a menu is set.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import extensions.orFalse
import filterutils.isNoneFilter
import filterutils.isRecentTab
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ViewEditorFilterMenuBinding
import widget.applyTabStyle

class FilterMenuView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

  private var filterMenu: FilterMenu? = null

  private var filterListener: FilterListener? = null

  /**
   * Tab used when nothing has been chosen yet, and for selectFilter(null).
   */
  private var currentTabIndex: Int = 1

  private val maxRecentSize = 20

  /**
   * Stays -1 until a tab is selected through the listener.
   */
  private var selectedTabIndex: Int = -1

  private val recentFilters = ArrayList<FilterItem>()

  private var filterUris: Map<String,Uri> = emptyMap()

  private val epoxyController: FilterMenuEpoxyController by lazy {
    FilterMenuEpoxyController().apply {
      // Every click, whether or not it changed the selection, is recorded as recent and forwarded.
      callbacks = { item, changed ->
        addRecentFilter(item)
        filterListener?.onFilterSelected(item, changed)
      }
    }
  }

  private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      selectedTabIndex = tab.position
      setFilterItems(tabs[tab.position].filters)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
  }

  private val binding: ViewEditorFilterMenuBinding

  init {
    orientation = VERTICAL
    LayoutInflater.from(context).inflate(R.layout.view_editor_filter_menu, this)
    binding = ViewEditorFilterMenuBinding.bind(this)
    binding.rvFilter.setController(epoxyController)
  }

  fun selectFilter(state: FilterState?) {
    if (state == null) {
      selectTab(currentTabIndex)
      // With no saved state, the none filter of the fallback tab becomes the selection, or null if
      // that tab has none.
      epoxyController.selectedItem = tabs[currentTabIndex].filters.find { item -> item.isNoneFilter() }
    } else {
      setFilterState(state)
    }
  }

  private val currentTab: FilterTab
    get() = tabs[selectedTabIndex]

  private val tabs: List<FilterTab>
    get() = filterMenu?.tabs.orEmpty()

  private fun setFilterState(state: FilterState) {
    val tabIndex = tabs.indexOfFirst { tab -> tab.id == state.filterTabId }
    selectTab(tabIndex)
    // The stored value is applied to the matching filter before it becomes the selection.
    val filter = tabs[tabIndex].filters.find { item -> item.id == state.filterId }
    filter?.setValue(state.filterValue)
    epoxyController.selectedItem = filter
  }

  fun setFilterListener(listener: FilterListener) {
    this.filterListener = listener
  }

  fun setFilterMenu(menu: FilterMenu) {
    filterMenu = menu
    // Keeps the fallback index in range: a menu with one tab turns 1 into 0.
    currentTabIndex = currentTabIndex.coerceAtMost(tabs.size - 1)
    with(binding.rvTab) {
      removeAllTabs()
      tabs.forEach {
        val tab = newTab()
        tab.setText(it.titleRes)
        tab.applyTabStyle(0)
        addTab(tab)
      }
      // Removed first so repeated menu updates leave exactly one registration of the listener.
      removeOnTabSelectedListener(tabSelectedListener)
      addOnTabSelectedListener(tabSelectedListener)
      // Reuses the tab the user last picked if there is one, otherwise the fallback tab.
      selectTab(selectedTabIndex.takeIf { it >= 0 } ?: currentTabIndex)
    }

    recentFilters.clear()
    // The recent list starts as a copy of the recent tab's filters.
    tabs.find { it.isRecentTab() }?.let { recentFilters.addAll(it.filters) }
  }

  fun setFilterItems(list: List<FilterItem>) {
    epoxyController.items = list
    // Only ids that have an entry in the URI map contribute a URI.
    epoxyController.uris = list.map { it.id }.mapNotNull { filterUris[it] }
  }

  fun setFilterUris(uris: Map<String, Uri>) {
    this.filterUris = uris
    // Re-applies the current items so their previews pick up the new URIs.
    setFilterItems(epoxyController.items)
  }

  val filter: FilterItem?
    get() = epoxyController.selectedItem

  val filterState: FilterState?
    get() = epoxyController.selectedItem?.let {
      FilterState(
          currentTab.id,
          it.id,
          it.value,
      )
    }


  val allFilters: List<FilterItem>
    get() = LinkedHashSet<FilterItem>()
        .apply {
          tabs.filter { !it.isRecentTab() }.forEach { addAll(it.filters) }
        }.toList()

  private fun selectTab(index: Int) {
    // getTabAt returns null for an index outside the strip, such as -1, so then no tab is
    // selected.
    val tabToSelect = binding.rvTab.getTabAt(index)
    tabToSelect?.select()
  }

  private fun addRecentFilter(item: FilterItem) {
    // Nothing is recorded while browsing the recent tab itself, nor for the none filter.
    if (currentTab.isRecentTab().orFalse() || item.isNoneFilter()) return
    with(recentFilters) {
      // An item already in the list is removed before it is reinserted, so a repeated choice moves
      // it instead of duplicating it. With 21 entries the last one is dropped first, and the
      // insert brings the list back to 21.
      remove(item)
      if (size > maxRecentSize) {
        remove(last())
      }
      // New entries go to position 1, leaving position 0 unchanged.
      add(1, item)
    }
  }

}
