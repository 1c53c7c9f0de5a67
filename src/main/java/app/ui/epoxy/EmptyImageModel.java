/*
 * Epoxy model for a cell that holds no data of its own and only forwards taps on its container
 * layout to clickListener. Epoxy inflates view_empty_image_layout, creates an EmptyImageHolder and
 * calls bind, which looks up the container through the holder's first delegated property. The
 * pre-bind and post-bind debug checks catch changes to the listener made after addTo.
 */
package app.ui.epoxy;

import android.view.ViewParent;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyImageModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * Tap handler for the container; a null value removes any listener left from a previous bind
     * of a reused view.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The container is read through the holder's delegated property at index 0 of its properties
     * array, so that index must stay tied to the LinearLayout.
     */
    @Override
    public final void bind(Object obj) {
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) obj;
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.container.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        EmptyImageHolder emptyImageHolder = (EmptyImageHolder) holder;
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.container.getValue(emptyImageHolder, EmptyImageHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new EmptyImageHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_empty_image_layout;
    }

    /**
     * Only whether a listener is set counts here, so replacing one non-null listener with another
     * leaves the models equal and Epoxy may skip rebinding.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyImageModel other = (EmptyImageModel) o;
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
     * Adds 1 or 0 for whether a listener is set, which keeps the hash consistent with equals.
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
        return "EmptyImageEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    /**
     * Nothing to clear, because each bind sets the container's listener again.
     */
    @Override
    public final void unbind(Object object) {
    }
}
