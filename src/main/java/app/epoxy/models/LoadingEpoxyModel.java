/*
 * Describes a loading row, from loading_layout, that carries no data. It declares no bind of its
 * own, and its LoadingHolder keeps no views. With no fields, equals and hashCode rest wholly on
 * the base model. Any two loading models that the base model sees as equal therefore count as the
 * same row when the list is rebuilt.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class LoadingEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Nothing to release, since nothing is set on the view.
     */
    @Override
    public final void unbind(Object holder) {
    }

    @Override
    protected final EpoxyHolder createNewHolder(ViewParent parent) {
        return new LoadingHolder();
    }

    @Override
    public final EpoxyModel id(long identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        LoadingHolder holder = (LoadingHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        LoadingHolder holder = (LoadingHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.loading_layout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadingEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((LoadingEpoxyModel) obj).getClass();
        // No fields to compare: once super.equals agrees, the two rows are the same.
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the base hash, scaled by a constant, in step with equals using only super.equals.
        return super.hashCode() * 923521;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }
}
