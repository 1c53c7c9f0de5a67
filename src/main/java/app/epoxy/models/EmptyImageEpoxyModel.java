/*
 * Describes a tile, built from view_empty_video_layout, whose add-photo button forwards taps to a
 * click listener. Epoxy makes an AddPhotoViewHolder, and bind reads the button through the
 * holder's first property delegate and sets the listener on it. addTo records the model's state.
 * The pre- and post-bind checks fail if the listener was set or cleared in between. Identity for
 * diffing rests on super.equals plus whether a listener exists.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;


public final class EmptyImageEpoxyModel extends EpoxyModelWithHolder<AddPhotoViewHolder> implements GeneratedModel<AddPhotoViewHolder> {
    /**
     * Only its presence counts in equals and hashCode, so a different non-null listener leaves the
     * model equal.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo (which adds the model) comes first. The debug validation then records the state the bind checks
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The button is cast to LinearLayout, so the view behind properties[0] must be one. A null
     * listener removes any earlier one from a recycled button.
     */
    @Override
    public final void bind(AddPhotoViewHolder holder) {
        AddPhotoViewHolder addPhotoViewHolder = (AddPhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(addPhotoViewHolder, "holder");
        ((LinearLayout) addPhotoViewHolder.addPhotoButton.getValue(addPhotoViewHolder, AddPhotoViewHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    /**
     * No cleanup; the next bind sets the button's listener again.
     */
    @Override
    public final void unbind(AddPhotoViewHolder holder) {
    }

    @Override
    protected final AddPhotoViewHolder createNewHolder(ViewParent parent) {
        return new AddPhotoViewHolder();
    }

    @Override
    public final EpoxyModel id(long identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, AddPhotoViewHolder obj, int position) {
        AddPhotoViewHolder holder = (AddPhotoViewHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(AddPhotoViewHolder obj, int position) {
        AddPhotoViewHolder holder = (AddPhotoViewHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_empty_video_layout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyImageEpoxyModel model = (EmptyImageEpoxyModel) obj;
        model.getClass();
        // Beyond super.equals, only listener presence is compared; the tile has no other data.
        return (this.clickListener == null) == (model.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Listener presence adds 1 to the scaled base hash, in step with equals.
        return (super.hashCode() * 28629151) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "EmptyImageEpoxyModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    // Builder-style setters, as Epoxy's generated models have them: each returns this model.

    @Override
    public final EmptyImageEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EmptyImageEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EmptyImageEpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /** Taps reach the listener with this model, its holder, the view and its position. */
    public final EmptyImageEpoxyModel clickListener(com.airbnb.epoxy.OnModelClickListener<EmptyImageEpoxyModel, AddPhotoViewHolder> listener) {
        // Runs before the field changes so Epoxy's validation can report a change after the model
        // was added.
        onMutation();
        // null stays null, so bind clears the button's listener instead of installing a wrapper.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
