/*
 * Epoxy model with no attributes for a spacer row. buildView inflates the space_8dp layout into a
 * new Space8dpView, and the model spans the full row. Binding, the diff bind and unbinding change
 * nothing, so two instances differ only by what the base EpoxyModel compares.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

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

public final class Space8dpModel extends EpoxyModel implements GeneratedModel {
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final void bind(Object obj) {
        Space8dpView space8dpView = (Space8dpView) obj;
    }

    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        Space8dpView space8dpView = (Space8dpView) obj;
        boolean isSameType = previouslyBoundModel instanceof Space8dpModel;
    }

    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        Space8dpView space8dpView = new Space8dpView(context, null);
        // Inflating with the view as root attaches the layout's content as its child.
        LayoutInflater.from(context).inflate(R.layout.space_8dp, space8dpView);
        // -2 is WRAP_CONTENT, so the container takes its size from the inflated content.
        space8dpView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return space8dpView;
    }

    /**
     * With no fields of its own, equality rests entirely on the base model's check.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Space8dpModel) {
            if (!super.equals(obj)) {
                return false;
            }
            Space8dpModel space8dpModel = (Space8dpModel) obj;
            space8dpModel.getClass();
            return true;
        }
        return false;
    }

    public final int getDefaultLayout() {
        // The view is built in code, so no layout resource is named.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span: the spacer occupies a whole row in a grid.
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    public final void handlePostBind(Object obj, int position) {
        Space8dpView space8dpView = (Space8dpView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        Space8dpView space8dpView = (Space8dpView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final int hashCode() {
        // Only the base hash matters, in step with equals.
        return super.hashCode() * 923521;
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final String toString() {
        return "Space8dpModel_{}" + super.toString();
    }

    public final void unbind(Object obj) {
        Space8dpView space8dpView = (Space8dpView) obj;
    }
}
