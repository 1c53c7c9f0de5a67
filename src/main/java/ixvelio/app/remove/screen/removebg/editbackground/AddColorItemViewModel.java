/*
 * Epoxy model that places one AddColorItemView tile in a list, building the view in code and
 * carrying a single click listener. Bind writes the listener into the view's field, handlePostBind
 * then installs it as the card's OnClickListener, and unbind empties the field. Equality and
 * hashing look only at whether a listener is set, so Epoxy's diffing and its change checks treat
 * any two non-null listeners as the same.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AddColorItemViewModel extends EpoxyModel<AddColorItemView> implements GeneratedModel<AddColorItemView> {

    /**
     * Set through clickListener(...), which calls onMutation first; assigning the public field
     * directly skips that call.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo queues the model; addWithDebugValidation then records its hashCode, which
        // handlePreBind and handlePostBind compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(AddColorItemView addColorItemView) {
        addColorItemView.setClickListener(this.clickListener);
    }

    @Override
    public void bind(AddColorItemView addColorItemView, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof AddColorItemViewModel)) {
            addColorItemView.setClickListener(this.clickListener);
            return;
        }
        AddColorItemViewModel addColorItemViewModel = (AddColorItemViewModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        // Rebinds only when the listener flips between null and set; one non-null listener
        // replacing another is not written to the view here.
        if ((onClickListener == null) != (addColorItemViewModel.clickListener == null)) {
            addColorItemView.setClickListener(onClickListener);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        View view = new AddColorItemView(context, null);
        // Margin params let the parent apply margins; both sides wrap the tile's content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o5) {
        if (o5 == this) {
            return true;
        }
        if (!(o5 instanceof AddColorItemViewModel)) {
            return false;
        }
        if (!super.equals(o5)) {
            return false;
        }
        AddColorItemViewModel addColorItemViewModel = (AddColorItemViewModel) o5;
        addColorItemViewModel.getClass();
        return (this.clickListener == null) == (addColorItemViewModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        // buildView creates the view, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int i5, int i7, int i8) {
        // Returns the first argument, the total span count Epoxy passes, so the tile takes a whole
        // row in a grid.
        return i5;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(AddColorItemView addColorItemView, int i5) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i5);
        // Runs after bind, so the view's field already holds this model's listener, and the card
        // itself now reacts to taps.
        addColorItemView.setOnClickListener(addColorItemView.getClickListener());
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AddColorItemView addColorItemView, int i5) {
        // Throws if the hashCode differs from the one recorded in addTo, meaning the model was
        // mutated after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i5);
    }

    @Override
    public int hashCode() {
        // Example: with a listener set the result is super.hashCode() * 28629151 + 1; with none it
        // is the product + 0.
        return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel<AddColorItemView> id(long j5) {
        super.id(j5);
        return this;
    }

    @Override
    public String toString() {
        return "AddColorItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public void unbind(AddColorItemView addColorItemView) {
        // Empties the field that the next bind fills again.
        addColorItemView.setClickListener(null);
    }

    /** The tile's click listener, as Epoxy generates the setter. */
    public final AddColorItemViewModel clickListener(View.OnClickListener listener) {
        // onMutation runs before the write so Epoxy can reject changes to a model already added to
        // a controller.
        onMutation();
        this.clickListener = listener;
        return this;
    }
}
