/*
 * Builds an Epoxy list of filter items, marks the one equal to selectedItem and attaches the
 * preview Uri whose string equals the filter's id. Each public property is delegated to
 * EditorFilterMenuPropertyObserver with this controller and its own index.
 */
package ixvelio.app.remove.screen.preview.customview

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.removebg.editbackground.space8dpModel

class EditorFilterMenuEpoxyController : EpoxyController() {

    var items: List<FilterItem> by EditorFilterMenuPropertyObserver(emptyList(), this, 0)

    var uris: List<Uri>? by EditorFilterMenuPropertyObserver(null, this, 1)

    var selectedItem: FilterItem? by EditorFilterMenuPropertyObserver(null, this, 2)

    var callbacks: ((FilterItem) -> Unit)? by EditorFilterMenuPropertyObserver(null, this, 3)

    var showSetting: Boolean by EditorFilterMenuPropertyObserver(false, this, 4)

    private fun getUri(filterId: String): Uri? {
        // Returns null when uris is null or when no Uri's string form equals the id.
        return uris?.firstOrNull { it.toString() == filterId }
    }

    private fun onItemClick(item: FilterItem) {
        callbacks?.invoke(item)
    }

    private fun filterView(item: FilterItem, position: Int) {
        val selected = item == selectedItem
        editorFilterItemView {
            id(item.id)
            item(item)
            uri(getUri(item.id))
            itemSelected(selected)
            shouldShowSetting(showSetting)
            // The click arguments are ignored; the captured item goes to callbacks, and nothing
            // happens while callbacks is null.
            clickListener { model, parentView, clickedView, position ->
                onItemClick(item)
            }
        }
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            filterView(item, index)
            // Spacers go only between items, so three items yield item, space, item, space, item.
            if (index < items.size - 1) {
                space8dpModel {
                    id("space_${item.id}")
                }
            }
        }
    }
}
