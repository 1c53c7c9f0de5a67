/*
 * An Epoxy model that builds a SkyBackgroundItemView in code and binds a photo background, a
 * selected flag, a loading flag and a click listener to it. Epoxy calls bind, or bind with the
 * previous model to push only what changed, then handlePostBind, which renders the view through
 * updateUi. equals and hashCode use the same fields as the diffing bind, so Epoxy rebinds exactly
 * when one of them differs.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.PhotoBackground;

public final class SkyBackgroundItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Compared only by whether it is null, both here in diffing and in equals, so swapping one
     * listener for another does not count as a change.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    public boolean itemSelected = false;

    public boolean loading = false;

    public PhotoBackground photoBackground;
    /**
     * addTo refuses the model unless bit 0 is set.
     */
    public final BitSet requiredFlags = new BitSet(4);

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Checked after the model is added, so a model without this flag fails as soon as the
        // controller builds it.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoBackground");
        }
    }

    @Override
    public final void bind(Object object) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) object;
        skyBackgroundItemView.setClickListener(clickListener);
        skyBackgroundItemView.setLoading(loading);
        skyBackgroundItemView.setItemSelected(itemSelected);
        skyBackgroundItemView.setPhotoBackground(photoBackground);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) object;
        if (!(previousModel instanceof SkyBackgroundItemViewModel)) {
            skyBackgroundItemView.setClickListener(clickListener);
            skyBackgroundItemView.setLoading(loading);
            skyBackgroundItemView.setItemSelected(itemSelected);
            skyBackgroundItemView.setPhotoBackground(photoBackground);
            return;
        }
        SkyBackgroundItemViewModel t = (SkyBackgroundItemViewModel) previousModel;
        if ((clickListener == null) != (t.clickListener == null)) {
            skyBackgroundItemView.setClickListener(clickListener);
        }
        if (loading != t.loading) {
            skyBackgroundItemView.setLoading(loading);
        }
        if (itemSelected != t.itemSelected) {
            skyBackgroundItemView.setItemSelected(itemSelected);
        }
        // The photo background is compared with equals; two nulls count as unchanged.
        if (photoBackground != null ? !photoBackground.equals(t.photoBackground) : t.photoBackground != null) {
            skyBackgroundItemView.setPhotoBackground(photoBackground);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SkyBackgroundItemView v = new SkyBackgroundItemView(context, null);
        // The card wraps its content in both directions (-2 is WRAP_CONTENT).
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SkyBackgroundItemViewModel)) return false;
        if (!super.equals(o)) return false;
        SkyBackgroundItemViewModel that = (SkyBackgroundItemViewModel) o;
        if (photoBackground != null ? !photoBackground.equals(that.photoBackground) : that.photoBackground != null) return false;
        if (itemSelected != that.itemSelected) return false;
        if (loading != that.loading) return false;
        // The listener counts only by presence, matching hashCode and the diffing bind.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count gives each card a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        skyBackgroundItemView.updateUi();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Mixes in the same fields equals compares, with the listener counted by presence only, so
        // equal models hash alike.
        int result = super.hashCode() * 28629151;
        result = result + (photoBackground != null ? photoBackground.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (loading ? 1 : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SkyBackgroundItemViewModel_{photoBackground_PhotoBackground=" + photoBackground + ", itemSelected_Boolean=" + itemSelected + ", loading_Boolean=" + loading + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        ((SkyBackgroundItemView) object).setClickListener(null);
    }
}
