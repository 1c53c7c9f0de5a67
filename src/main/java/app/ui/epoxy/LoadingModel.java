/*
 * Epoxy model for a loading row inflated from loading_layout. It supplies a LoadingHolder and the
 * layout and has no fields of its own to bind. Equality and hashing therefore rest only on the
 * superclass state, and the usual debug checks still run before and after bind.
 */
package app.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

public final class LoadingModel extends EpoxyModelWithHolder implements GeneratedModel {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new LoadingHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.loading_layout;
    }

    /**
     * With no fields of its own, equality reduces to the superclass check once the type test
     * passes.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingModel)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Scales the superclass hash by a fixed constant, so models the superclass treats as equal
     * still hash equally.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 923521;
    }

    /**
     * Sets the id through the superclass and returns this model so calls can be chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }

    /**
     * Nothing to release on unbind.
     */
    @Override
    public final void unbind(Object object) {
    }
}
