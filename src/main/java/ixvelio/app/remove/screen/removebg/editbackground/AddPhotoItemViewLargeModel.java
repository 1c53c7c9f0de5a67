/*
 * Epoxy model for one AddPhotoItemViewLarge tile, building the view in code at full parent width
 * and carrying a single click listener. Bind writes the listener into the view's field,
 * handlePostBind installs it as the card's OnClickListener, and unbind empties the field. equals
 * and hashCode see only whether a listener is present, so Epoxy's diff and its mutation checks
 * treat any two non-null listeners as equal.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AddPhotoItemViewLargeModel extends EpoxyModel<AddPhotoItemViewLarge> implements GeneratedModel<AddPhotoItemViewLarge> {

    /**
     * Meant to be set through clickListener(...), which calls onMutation before writing.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // Queues the model, then addWithDebugValidation records the hashCode that the pre- and
        // post-bind checks compare with.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(AddPhotoItemViewLarge addPhotoItemViewLarge) {
        addPhotoItemViewLarge.setClickListener(this.clickListener);
    }

    @Override
    public void bind(AddPhotoItemViewLarge addPhotoItemViewLarge, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof AddPhotoItemViewLargeModel)) {
            addPhotoItemViewLarge.setClickListener(this.clickListener);
            return;
        }
        AddPhotoItemViewLargeModel addPhotoItemViewLargeModel = (AddPhotoItemViewLargeModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        // Writes to the view only when the listener changes between null and non-null; swapping
        // one set listener for another is skipped.
        if ((onClickListener == null) != (addPhotoItemViewLargeModel.clickListener == null)) {
            addPhotoItemViewLarge.setClickListener(onClickListener);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        View view = new AddPhotoItemViewLarge(context, null);
        // MATCH_PARENT width makes this tile span its parent, unlike the wrap-content tiles of the
        // other models.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddPhotoItemViewLargeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddPhotoItemViewLargeModel addPhotoItemViewLargeModel = (AddPhotoItemViewLargeModel) obj;
        addPhotoItemViewLargeModel.getClass();
        return (this.clickListener == null) == (addPhotoItemViewLargeModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // First argument is Epoxy's total span count, so the tile fills a full row.
        return i;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(AddPhotoItemViewLarge addPhotoItemViewLarge, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Bind has already stored this model's listener in the view, so this makes taps on the
        // card call it.
        addPhotoItemViewLarge.setOnClickListener(addPhotoItemViewLarge.getClickListener());
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AddPhotoItemViewLarge addPhotoItemViewLarge, int i) {
        // Fails if the model's hashCode no longer matches the value recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public int hashCode() {
        // Example: listener present gives super.hashCode() * 28629151 + 1; absent gives + 0.
        return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel<AddPhotoItemViewLarge> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public String toString() {
        return "AddPhotoItemViewLargeModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public void unbind(AddPhotoItemViewLarge addPhotoItemViewLarge) {
        // Clears the field the next bind writes again.
        addPhotoItemViewLarge.setClickListener(null);
    }

    /** The tile's click listener, as Epoxy generates the setter. */
    public final AddPhotoItemViewLargeModel clickListener(View.OnClickListener listener) {
        // Called first so Epoxy can refuse to mutate a model already added to a controller.
        onMutation();
        this.clickListener = listener;
        return this;
    }
}
