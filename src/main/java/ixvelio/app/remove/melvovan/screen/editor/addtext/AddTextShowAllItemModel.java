/*
 * Describes a show-all tile for an Epoxy list whose only value is a click listener. buildView
 * creates an AddTextShowAllItemView, inflates the see-all layout into it and insists that the
 * tv_text child exists. bind stores the listener on the view, and handlePostBind then installs the
 * view's stored listener as its real click handler. addTo requires no value, and equals and
 * hashCode depend only on whether a listener is present.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class AddTextShowAllItemModel extends EpoxyModel implements GeneratedModel {

  public View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model and records its state for the bind-time checks; there is no required
    // field to verify.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(Object view) {
    ((AddTextShowAllItemView)view).setClickListener(clickListener);
  }

  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    if (!(previousModel instanceof AddTextShowAllItemModel)) {
      bind((AddTextShowAllItemView)view);
      return;
    }
    AddTextShowAllItemModel that = (AddTextShowAllItemModel) previousModel;
    // Only a change between a null and a non-null listener reaches the view.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      ((AddTextShowAllItemView)view).setClickListener(clickListener);
    }
  }

  @Override
  public void unbind(Object view) {
    ((AddTextShowAllItemView)view).setClickListener(null);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final Object view, final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object view, final int position) {
    // After validation, the listener field stored on the view by bind becomes its click handler,
    // so clicks follow the latest bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ((AddTextShowAllItemView)view).setOnClickListener(((AddTextShowAllItemView)view).clickListener);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(ViewGroup parent) {
    AddTextShowAllItemView view = new AddTextShowAllItemView(parent.getContext(), null);
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Inflates with the view as root, so the layout's views become its children.
    layoutInflater.inflate(R.layout.add_text_style_see_all_item_view, view);
    TextView v = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
    // A missing tv_text fails at creation, naming the resource in the message; the found view is
    // not kept.
    if(v == null) {
      String resName = view.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: " + resName);
    }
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
    // The layout is inflated inside buildView, not supplied here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings("EqualsWithItself")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddTextShowAllItemModel)) return false;
    if (!super.equals(o)) return false;
    AddTextShowAllItemModel that = (AddTextShowAllItemModel) o;
    if ((this.clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // With a listener the hash is super.hashCode()*28629151 + 1; without one it is the product
    // alone.
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddTextShowAllItemViewModel_{" +
        "clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }
}
