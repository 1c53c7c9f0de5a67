/*
 * Generic picker that keeps a category strip and an item grid in step in both directions.
 * Subclasses supply the two controllers, the two recycler views and what happens on an item tap,
 * and the final initViews wires them together. Tapping a category turns scroll sync off and
 * scrolls the grid to that category's items. While sync is on, the scroll listener selects the
 * category of the first visible item. The item recycler view must use a GridLayoutManager, or the
 * casts fail.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyRecyclerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import vt.BaseFragment
import xt.PickerCategory
import xt.PickerItem
import kotlin.math.abs

abstract class BaseGraphicPickerFragment<Category: PickerCategory, Item: PickerItem> : BaseFragment() {

    abstract fun itemController(): BaseListEpoxyController<Item>
    abstract fun categoryController(): BaseListEpoxyController<Category>
    abstract fun itemRecyclerView(): EpoxyRecyclerView
    abstract fun categoryRecyclerView(): EpoxyRecyclerView
    abstract fun onItemSelected(item: Item)

    var job: Job? = null
    private var scrollEnabled = true
    fun scrollSyncEnabled(): Boolean = scrollEnabled
    /**
     * Lets subclasses turn sync back on, as the scroll listener does on any scroll state change.
     */
    fun resumeScrollSync() { scrollEnabled = true }

    final override fun initViews() {
        initBaseViews()

        // GraphicCategoryEpoxyController calls this before updating selectedItem, so selectedIndex
        // is the previous selection, or 0 when nothing is selected or it isn't found.
        categoryController().callback = { category, clickIndex ->
            scrollEnabled = false
            val selectedIndex = categoryController().selectedItem?.let { categoryController().items.indexOf(it).takeIf { i -> i >= 0 } } ?: 0
            val spanCount = (itemRecyclerView().layoutManager as GridLayoutManager).spanCount
            val lastIndex = itemController().items.indexOfLast { it.category == category.id }.takeIf { it >= 0 }
            val firstIndex = itemController().items.indexOfFirst { it.category == category.id }.takeIf { it >= 0 }
            if (lastIndex != null && firstIndex != null) {
                // Aims one row before the middle of the category's block; for example, items 10 to
                // 19 with 3 spans give (29 / 2) - 3 = 11, and a result below 0 is clamped to 0.
                val index = ((firstIndex + lastIndex) / 2 - spanCount).coerceAtLeast(0)
                // A jump to a neighbouring category (distance 0 or 1) animates, while a farther
                // jump, such as from 2 to 5, snaps at once.
                abs(clickIndex - selectedIndex).let {
                    if (it <= 1) itemRecyclerView().smoothScrollToPosition(index) else itemRecyclerView().scrollToPosition(
                        index
                    )
                }
            }
        }
        categoryRecyclerView().setItemSpacingDp(8)
        categoryRecyclerView().setController(categoryController())
        itemController().callback = { item, _ ->
            onItemSelected(item)
        }
        itemRecyclerView().setController(itemController())
        itemRecyclerView().addOnScrollListener(CategoryScrollListener())
    }

    // Keeps the selected category in sync with the first visible item while the list is scrolled by hand.
    private inner class CategoryScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Remembers the last category pushed, so scrolling inside one category doesn't rebuild the
         * strip again.
         */
        private var index = -1
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Calls with no vertical movement are ignored.
            if (dy == 0) return
            val layoutManager = itemRecyclerView().layoutManager as GridLayoutManager
            // findFirstVisibleItemPosition can return -1; getOrNull turns that into null and the
            // method returns.
            val item = itemController().items.getOrNull(layoutManager.findFirstVisibleItemPosition()) ?: return
            val groupIndex = categoryController().items.indexOfFirst { it.id == item.category }
            // groupIndex is -1 when the item's category is absent from the strip, and the indices
            // check rejects it.
            if (scrollEnabled && index != groupIndex && groupIndex in categoryController().items.indices) {
                categoryController().selectedItem = categoryController().items[groupIndex]
                categoryController().requestModelBuild()
                index = groupIndex
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any state change, whether dragging, settling or idle, turns sync back on.
            scrollEnabled = true
        }
    }

}
