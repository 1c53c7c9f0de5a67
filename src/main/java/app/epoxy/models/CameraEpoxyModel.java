/*
 * Describes a camera tile that carries only a click listener for its root view. Epoxy creates a
 * CameraHolder, whose bindView stores the item view as root, and bind then sets the listener on
 * that root. addTo, handlePreBind and handlePostBind form the same check as the other tiles. The
 * model's state, which here is only whether a listener is set, must not change between adding and
 * the end of bind.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;


public final class CameraEpoxyModel extends EpoxyModelWithHolder<CameraHolder> implements GeneratedModel<CameraHolder> {
    /**
     * Whether this is null is all that equals and hashCode see. Replacing one listener with
     * another does not make the model differ.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo (which adds the model) comes first. The debug validation then records the hashCode that the pre-
        // and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Requires CameraHolder.bindView to have run so root is set; a null root throws an
     * uninitialized-property exception. A null clickListener is passed through as is, leaving the
     * root with no listener.
     */
    @Override
    public final void bind(CameraHolder holder) {
        CameraHolder cameraHolder = (CameraHolder) holder;
        Intrinsics.checkNotNullParameter(cameraHolder, "holder");
        View view = cameraHolder.root;
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }

    /**
     * No cleanup; the next bind sets the root's listener again.
     */
    @Override
    public final void unbind(CameraHolder holder) {
    }

    @Override
    protected final CameraHolder createNewHolder(ViewParent parent) {
        return new CameraHolder();
    }

    @Override
    public final EpoxyModel id(long identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, CameraHolder obj, int position) {
        CameraHolder holder = (CameraHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CameraHolder obj, int position) {
        CameraHolder holder = (CameraHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_camera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CameraEpoxyModel model = (CameraEpoxyModel) obj;
        model.getClass();
        // With no data fields, two camera models differ only by what super.equals compares, or by
        // one having a listener and the other not.
        return (this.clickListener == null) == (model.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Listener presence adds 1 to the scaled base hash, matching what equals compares.
        return (super.hashCode() * 28629151) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CameraEpoxyModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    // Builder-style setters, as Epoxy's generated models have them: each returns this model.

    @Override
    public final CameraEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final CameraEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final CameraEpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /** Taps reach the listener with this model, its holder, the view and its position. */
    public final CameraEpoxyModel clickListener(com.airbnb.epoxy.OnModelClickListener<CameraEpoxyModel, CameraHolder> listener) {
        // Runs before the field changes, so Epoxy's validation can flag a change to a model that
        // was already added.
        onMutation();
        // A null listener stays null rather than being wrapped, so bind removes the root's
        // listener.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
