/*
 * Provides the Epoxy model for NoneClothItemView, which works like ClothItemViewModel but has no
 * item or image loading. bind copies the selection flag and listener into the view's fields, or
 * only the changed ones when a previous model of this class is given. handlePostBind then applies
 * both to the single ImageView. Both bind hooks check that the model has not been mutated since
 * addTo.
 */
package editor.cloth;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class NoneClothItemViewModel extends EpoxyModel
        implements GeneratedModel {
    public boolean itemSelected_Boolean;
    public View.OnClickListener clickListener_OnClickListener;

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the model's state so that both validate calls below can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        NoneClothItemView clothItemView = new NoneClothItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT in both directions.
        clothItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return clothItemView;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the item fill a whole grid row.
        return i;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        NoneClothItemView objView = (NoneClothItemView) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Selection is shown only through the image's selected state; there is no check icon or
        // overlay here.
        objView.getBinding().imageView.setSelected(objView.itemSelected);
        // The listener goes on the inner image, not on the FrameLayout, and a null field clears
        // it.
        objView.getBinding().imageView.setOnClickListener(objView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        NoneClothItemView objView = (NoneClothItemView) view;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Only pushes the properties that differ from the previously bound model.
    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        // When the previous model is of another class, both properties are set without diffing.
        if (!(previousModel instanceof NoneClothItemViewModel)) {
            ((NoneClothItemView) view).setItemSelected(itemSelected_Boolean);
            ((NoneClothItemView) view).setClickListener(clickListener_OnClickListener);
            return;
        }
        NoneClothItemViewModel that = (NoneClothItemViewModel) previousModel;
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            ((NoneClothItemView) view).setItemSelected(itemSelected_Boolean);
        }
        // The listener is reassigned only when it switches between null and non-null.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            ((NoneClothItemView) view).setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public final void bind(Object obj) {
        ((NoneClothItemView) obj).setItemSelected(itemSelected_Boolean);
        ((NoneClothItemView) obj).setClickListener(clickListener_OnClickListener);
    }

    @Override
    public final void unbind(Object view) {
        ((NoneClothItemView) view).setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoneClothItemViewModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }
        NoneClothItemViewModel that = (NoneClothItemViewModel) o;

        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            return false;
        }
        // Listeners count as equal when both are null or both are non-null.
        return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (itemSelected_Boolean ? 1 : 0);
        // The listener adds only 1 or 0, matching equals.
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label printed here is NoneItemViewModel_, not the class name.
        return "NoneItemViewModel_{" +
                "itemSelected_Boolean=" + itemSelected_Boolean +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Views are built in buildView, so no layout resource applies.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

}
