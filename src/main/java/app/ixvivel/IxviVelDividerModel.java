/*
 * Describes a full-width divider row for an Epoxy list. buildView creates an empty
 * IxviVelDividerView, inflates the divider layout into it and requires the none_button_divider
 * child. The model has no attributes, so bind and unbind only cast the view, and equality and
 * hashing come from the base model alone. addTo registers it with a controller, and the pre- and
 * post-bind hooks then check that it was not changed after being added.
 */
package app.ixvivel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class IxviVelDividerModel extends EpoxyModel implements GeneratedModel {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Besides adding the model, this lets Epoxy record its state, so the checks in
        // handlePreBind and handlePostBind can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object o) {
        IxviVelDividerView view = (IxviVelDividerView) o;
    }

    @Override
    public void bind(Object o, EpoxyModel previouslyBoundModel) {
        IxviVelDividerView view = (IxviVelDividerView) o;
        if (!(previouslyBoundModel instanceof IxviVelDividerModel)) {
        } else {
            IxviVelDividerModel model = (IxviVelDividerModel) previouslyBoundModel;
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        IxviVelDividerView view = new IxviVelDividerView(context, null);
        LayoutInflater.from(context).inflate(R.layout.lut_filter_divider_item_view, view);
        // The layout must contain none_button_divider; if it is absent, construction fails with
        // that resource name in the message.
        if (ViewBindings.findChildViewById(view, R.id.none_button_divider) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.none_button_divider)));
        }
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the divider is as tall as
        // its row.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return view;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IxviVelDividerModel)) {
            return false;
        } else {
            if (!super.equals(object)) {
                return false;
            } else {
                IxviVelDividerModel model = (IxviVelDividerModel) object;
                model.getClass();
                return true;
            }
        }
    }

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to return and this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the divider fill a whole grid row; with 4 spans it
        // takes all 4.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object o, int position) {
        IxviVelDividerView view = (IxviVelDividerView) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        IxviVelDividerView view = (IxviVelDividerView) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // 923521 is 31 to the fourth power; with no fields of its own the model adds 0, so the
        // hash depends only on the base model.
        return (super.hashCode() * 923521) + 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "IxviVelDividerItemViewModel_{}" + super.toString();
    }

    @Override
    public void unbind(Object o) {
        IxviVelDividerView view = (IxviVelDividerView) o;
    }

}
