/*
 * Epoxy model for one AddPhotoItemView tile, built in code at wrap-content size and carrying one
 * click listener. Bind stores the listener in the view, handlePostBind sets it as the card's
 * OnClickListener, and unbind clears the stored field. Equality and hashing depend only on whether
 * a listener is set, so any two non-null listeners count as the same to Epoxy's diff and its
 * mutation checks.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AddPhotoItemViewModel extends EpoxyModel<AddPhotoItemView> implements GeneratedModel<AddPhotoItemView> {

    /**
     * Set it through clickListener(...) so that onMutation runs before the write.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // Queue the model first; addWithDebugValidation then records the hashCode used by
        // handlePreBind and handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(AddPhotoItemView addPhotoItemView) {
        addPhotoItemView.setClickListener(this.clickListener);
    }

    @Override
    public void bind(AddPhotoItemView addPhotoItemView, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof AddPhotoItemViewModel)) {
            addPhotoItemView.setClickListener(this.clickListener);
        } else {
            AddPhotoItemViewModel addPhotoItemViewModel = (AddPhotoItemViewModel) previousModel;
            View.OnClickListener onClickListener = this.clickListener;

            // Only a change between null and non-null reaches the view; a different non-null
            // listener is not rebound here.
            if ((onClickListener == null) != (addPhotoItemViewModel.clickListener == null)) {
                addPhotoItemView.setClickListener(onClickListener);
            }
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        View view = new AddPhotoItemView(context, null);
        // Wrap-content in both directions with margin params the parent can use.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddPhotoItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddPhotoItemViewModel addPhotoItemViewModel = (AddPhotoItemViewModel) obj;
        addPhotoItemViewModel.getClass();
        return (this.clickListener == null) == (addPhotoItemViewModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        // buildView supplies the view, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int i5, int i7, int i8) {
        // Returns Epoxy's total span count, the first argument, so the tile occupies a whole row.
        return i5;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(AddPhotoItemView addPhotoItemView, int i5) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i5);
        // Turns the listener that bind stored into the card's own click handler.
        addPhotoItemView.setOnClickListener(addPhotoItemView.getClickListener());
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AddPhotoItemView addPhotoItemView, int i5) {
        // Throws if the model changed since addTo, detected through a hashCode mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i5);
    }

    @Override
    public int hashCode() {
        // Example: with a listener the result is super.hashCode() * 28629151 + 1; without, + 0.
        return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel<AddPhotoItemView> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public String toString() {
        return "AddPhotoItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public void unbind(AddPhotoItemView addPhotoItemView) {
        // Empties the stored field; the next bind refills it.
        addPhotoItemView.setClickListener(null);
    }

    /** The tile's click listener, as Epoxy generates the setter. */
    public final AddPhotoItemViewModel clickListener(View.OnClickListener listener) {
        // onMutation first, letting Epoxy reject a change to a model already added to a
        // controller.
        onMutation();
        this.clickListener = listener;
        return this;
    }
}
