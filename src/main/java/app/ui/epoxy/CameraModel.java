/*
 * Epoxy model for the camera cell, whose only state is the click listener placed on the cell's
 * root view. Epoxy builds the row from getDefaultLayout and createNewHolder, then calls bind,
 * which reads the view stored by CameraHolder.bindView. addTo registers the model for debug
 * validation, and handlePreBind and handlePostBind throw if the model changes after that point.
 */
package app.ui.epoxy;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class CameraModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * Click handler for the whole cell; a null value clears any listener left on a reused view.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Both bind overloads do the same work. root is null only if bindView has not run on this
     * holder, and in that case an uninitialized-property exception is thrown.
     */
    @Override
    public final void bind(Object obj) {
        CameraHolder cameraHolder = (CameraHolder) obj;
        Intrinsics.checkNotNullParameter(cameraHolder, "holder");
        View root = cameraHolder.root;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        root.setOnClickListener(this.clickListener);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        CameraHolder cameraHolder = (CameraHolder) holder;
        Intrinsics.checkNotNullParameter(cameraHolder, "holder");
        View root = cameraHolder.root;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        root.setOnClickListener(this.clickListener);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new CameraHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_camera;
    }

    /**
     * Models are equal when the superclass state matches and both have, or both lack, a listener.
     * Swapping one listener for another therefore does not by itself make them unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CameraModel other = (CameraModel) o;
        // Listeners are compared only by whether they are set.
        return (clickListener == null) == (other.clickListener == null);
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
     * Adds 1 or 0 for whether a listener is set, so the hash agrees with equals.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "CameraEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    /**
     * Nothing to release, because the next bind replaces the listener.
     */
    @Override
    public final void unbind(Object object) {
    }
}
