/*
 * Builds the filter strip's rows from a filter list, per-position preview URIs and the current
 * selection, rebuilding whenever any of them is set. A none filter gets its own row type; other
 * filters get a row with preview, highlight and an optional settings flag. Row clicks from both
 * row types meet in one handler, which updates the per-item settings flag and the selection and
 * then tells the callback whether the selection actually changed.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.net.Uri
import android.view.View
import com.airbnb.epoxy.EpoxyController
import filterutils.isNoneFilter
import kotlin.properties.Delegates
import ixvelio.app.remove.screen.removebg.editbackground.Space8dpModel

class FilterMenuEpoxyController : EpoxyController() {

  // Every change of the menu state rebuilds the models.
  var items: List<FilterItem> by
      Delegates.observable<List<FilterItem>>(emptyList()) { _, _, _ -> requestModelBuild() }

  /**
   * Matched to items by position, not by id; a position with no entry gets a null preview.
   */
  var uris: List<Uri>? by
      Delegates.observable<List<Uri>?>(null) { _, _, _ -> requestModelBuild() }

  var selectedItem: FilterItem? by
      Delegates.observable<FilterItem?>(null) { _, _, _ -> requestModelBuild() }

  /**
   * Second argument is true when the clicked item differs from the previous selection.
   */
  var callbacks: ((FilterItem,Boolean) -> Unit)? by
      Delegates.observable<((FilterItem, Boolean) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }

  override fun buildModels() {
    items.forEachIndexed { index, item ->
      if (item.isNoneFilter()) {
        filterNoneView(item)
      } else {
        filterView(item,index)
      }
      // Spacers go only between rows: with 3 items, spacers follow indices 0 and 1, none after
      // index 2.
      if (index < items.size - 1) {
        Space8dpModel()
            .id("space_${item.id}")
            .addTo(this)
      }
    }
  }

  private fun filterNoneView(item: FilterItem) {
    NoneFilterItemViewModel_()
        .id(item.id)
        .clickListener { model, itemView, view, position ->
          onNoneClick(item, model, itemView, view, position)
        }
        .addTo(this)
  }

  private fun filterView(item: FilterItem,index:Int) {
    val selected = item == selectedItem
    // The settings panel shows only on the selected row, only when the item has a setting, and
    // only while its flag is set.
    val showSetting = selected && item.setting != null && item.shouldShowSetting

    FilterItemViewModel_()
        .id(item.id)
        .item(item)
        .uri(getUri(index))
        .itemSelected(selected)
        .shouldShowSetting(showSetting)
        .clickListener { model, itemView, view, position ->
          onFilterClick(item, model, itemView, view, position)
        }
        .addTo(this)
  }

  private fun getUri(index:Int):Uri?{
    // orEmpty makes a null list behave as empty, so every index returns null.
    if (index >= uris.orEmpty().size) {
      return null
    }
    return uris.orEmpty()[index]
  }

  private fun onItemClick(item: FilterItem) {
    // Clicking the none filter again while it is selected does nothing, so the callback is not
    // fired.
    if (item == selectedItem && item.isNoneFilter()) {
      return
    }
    // Runs before the selection is updated, because it compares against the previous selection.
    toggleSetting(item)
    // Computed before assignment; after it, item always equals selectedItem.
    val selectedItemChanged = item != selectedItem
    selectedItem = item
    callbacks?.invoke(item,selectedItemChanged)
  }

  private fun toggleSetting(item: FilterItem) {
    // A repeated click on the same item flips the settings flag, but only if the item has a
    // setting.
    if (selectedItem == item) {
      if (item.setting != null) {
        item.shouldShowSetting = !item.shouldShowSetting
      }
    } else {
      // A newly chosen item always starts with its settings flag on, so the first click on a
      // filter shows its settings.
      item.shouldShowSetting = true
    }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onFilterClick(
      item: FilterItem,
      model: FilterItemViewModel_,
      itemView: FilterItemView,
      view: View,
      position: Int) {
    onItemClick(item)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onNoneClick(
      item: FilterItem,
      model: NoneFilterItemViewModel_,
      itemView: NoneFilterItemView,
      view: View,
      position: Int) {
    onItemClick(item)
  }

  companion object {
    /** The "none" row's click, as the shared click listener class reports it. */
    @JvmStatic
    fun onNoneClick(
        controller: FilterMenuEpoxyController,
        item: FilterItem,
        model: NoneFilterItemViewModel_,
        itemView: NoneFilterItemView,
        view: View,
        position: Int) {
      controller.onNoneClick(item, model, itemView, view, position)
    }

    /** A filter row's click, as the shared click listener class reports it. */
    @JvmStatic
    fun onFilterClick(
        controller: FilterMenuEpoxyController,
        item: FilterItem,
        model: FilterItemViewModel_,
        itemView: FilterItemView,
        view: View,
        position: Int) {
      controller.onFilterClick(item, model, itemView, view, position)
    }
  }
}
