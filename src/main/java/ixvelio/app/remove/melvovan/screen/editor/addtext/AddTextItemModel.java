/*
 * Describes one compact text-style tile for an Epoxy list, holding a TextItem, a selected flag and
 * a click listener for an AddTextStyleItemView. bind only stores these values through the view's
 * setters. Nothing is drawn until handlePostBind calls updateViews, which reads them back. addTo
 * demands an item, and equals and hashCode cover the three values. The library compares hashCodes
 * to catch changes made after the model was added.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.melvovan.screen.editor.common.TextItem;

public final class AddTextItemModel extends EpoxyModel implements GeneratedModel {

  /**
   * Only bit 0, for item, is read, in addTo.
   */
  public final BitSet assignedFields = new BitSet(3);

  public TextItem item;

  public boolean itemSelected = false;

  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checks the bit, not the field: an item field set without bit 0 still throws.
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public void bind(Object view) {
    AddTextStyleItemView itemView = (AddTextStyleItemView)view;
    itemView.setClickListener(clickListener);
    itemView.setItemSelected(itemSelected);
    // setItem rejects null, so a null item fails here rather than later in updateViews.
    itemView.setItem(item);
  }

  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    if (!(previousModel instanceof AddTextItemModel)) {
      bind((AddTextStyleItemView)view);
      return;
    }
    AddTextItemModel that = (AddTextItemModel) previousModel;
    // Listener presence is all that is compared, matching equals and hashCode.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      ((AddTextStyleItemView)view).setClickListener(clickListener);
    }
    if (this.itemSelected != that.itemSelected) {
      ((AddTextStyleItemView)view).setItemSelected(itemSelected);
    }
    // Null-safe: both null counts as unchanged; otherwise TextItem.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      ((AddTextStyleItemView)view).setItem(item);
    }
  }

  /**
   * Clears just the listener on recycling; the view's stored item and selection remain until the
   * next bind.
   */
  @Override
  public void unbind(Object view) {
    ((AddTextStyleItemView)view).setClickListener(null);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final Object view, final int position) {
    // Fails when hashCode differs from the value recorded at addTo, for example after mutating the
    // TextItem.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object view, final int position) {
    // updateViews must follow bind, since the view's setters only store fields.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ((AddTextStyleItemView)view).updateViews();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width in a grid: with 3 spans the tile takes all 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(ViewGroup parent) {
    AddTextStyleItemView view = new AddTextStyleItemView(parent.getContext(), null);
    // Unlike the all-style row, the tile wraps its content in both directions.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({
    "rawtypes",
    "unchecked"
  })
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings("EqualsWithItself")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddTextItemModel)) return false;
    if (!super.equals(o)) return false;
    AddTextItemModel that = (AddTextItemModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (this.itemSelected != that.itemSelected) {
      return false;
    }
    if ((this.clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other models: ((s*28629151 + h)*31 + sel)*31 + hasListener, where sel and
    // hasListener are each 0 or 1.
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (itemSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddTextItemViewModel_{" +
        "item_TextItem=" + item +
        ", itemSelected_Boolean=" + itemSelected +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }
}
