/*
 * Epoxy model that creates a HomeTopActionView in code and hands it a click listener. Epoxy calls
 * addTo when the controller builds the list, then bind, or the diff-aware bind when a previous
 * model exists, then handlePostBind, which moves the view's stored listener onto its two buttons.
 * unbind clears the stored listener. equals and hashCode compare only whether a listener is set,
 * not which one, so swapping one non-null listener for another is not seen as a change.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.VideoThumbnailBinding;

public final class HomeTopActionViewModel extends EpoxyModel<HomeTopActionView> implements GeneratedModel<HomeTopActionView> {
    public View.OnClickListener clickListener;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation lets handlePreBind and handlePostBind detect changes made to the model
        // after it was added.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        HomeTopActionView homeTopActionView = new HomeTopActionView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so the row spans the list's width and takes its
        // content's height.
        homeTopActionView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return homeTopActionView;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, HomeTopActionView homeTopActionView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(HomeTopActionView homeTopActionView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // This runs after bind, so the view's clickListener already holds this model's value; the
        // same listener goes on both clickable children.
        VideoThumbnailBinding binding = homeTopActionView.binding;
        ((ConstraintLayout) binding.btnAddBg).setOnClickListener(homeTopActionView.clickListener);
        ((LinearLayout) binding.actionLayout).setOnClickListener(homeTopActionView.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(HomeTopActionView homeTopActionView) {
        homeTopActionView.setClickListener(this.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(HomeTopActionView homeTopActionView, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof HomeTopActionViewModel)) {
            homeTopActionView.setClickListener(this.clickListener);
            return;
        }
        HomeTopActionViewModel homeTopActionViewModel = (HomeTopActionViewModel) previouslyBoundModel;
        // Only a change between null and non-null rebinds. If both models hold different non-null
        // listeners, the view keeps the old one.
        if ((this.clickListener == null) != (homeTopActionViewModel.clickListener == null)) {
            homeTopActionView.setClickListener(this.clickListener);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(HomeTopActionView homeTopActionView) {
        // Only the stored field is cleared; listeners already set on the buttons stay until the
        // next post-bind step replaces them.
        homeTopActionView.setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the row fill a full line of a grid, e.g. 3 of 3
        // columns.
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<HomeTopActionView> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTopActionViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HomeTopActionViewModel homeTopActionViewModel = (HomeTopActionViewModel) obj;
        if (homeTopActionViewModel == null) {
            throw null;
        } else if ((this.clickListener == null) != (homeTopActionViewModel.clickListener == null)) {
            return false;
        } else {
            return true;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int i;
        int hashCode = 0;
        // Example: with super.hashCode() of 2 and a listener set, the result is 2 * 28629151 + 1 =
        // 57258303.
        int hashCode2 = super.hashCode() * 28629151;
        if (this.clickListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            hashCode = 1;
        }
        return hashCode2 + hashCode;
    }

    public final String toString() {
        return "HomeTopActionViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
