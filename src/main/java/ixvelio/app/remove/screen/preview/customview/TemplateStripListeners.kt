package ixvelio.app.remove.screen.preview.customview

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the template strip's category tabs in step with the list: scrolling the list selects the
 * tab of the first visible template's category. While a tab tap scrolls the list
 * (view.isScrolling) the list does not move the tabs; the flag drops when the list stops.
 */
class TemplateStripScrollListener(private val view: TemplateMenuView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            view.isScrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (view.isScrolling) return
        val first = view.layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val category = view.categoryPositions.entries
            .filter { it.value <= first }
            .maxByOrNull { it.value }
            ?.key ?: return
        if (category != view.selectedCategory) {
            view.selectedCategory = category
            (view.binding.categoryTab as TabLayout).getTabAt(category)?.select()
        }
    }
}

/** A category tab tapped: the list scrolls to that category's first template. */
class TemplateCategoryTabListener(private val view: TemplateMenuView) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        view.selectedCategory = tab.position
        if (!view.isScrolling) return
        val position = view.categoryPositions[tab.position] ?: return
        val scroller = TemplateMenuScroller(view.context)
        scroller.targetPosition = position
        view.layoutManager.startSmoothScroll(scroller)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
}
