/*
 * An Epoxy model for the no-filter card, whose only state is a click listener wrapped so it
 * reports this model on click. bind and the diff bind copy the listener onto the
 * NoneFilterItemView, and handlePostBind then sizes the card from the filter option dimensions and
 * sets the stored listener on it. No value is required, so addTo adds no check beyond Epoxy's
 * debug validation. Equality and hashing depend only on whether a listener is present, on top of
 * the base model's checks.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import ixvelio.app.remove.R;

public final class NoneFilterItemViewModel extends EpoxyModel<NoneFilterItemView>
        implements GeneratedModel<NoneFilterItemView> {
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public String toString() {
        // The string uses the name FilterItemNoneViewModel_, so log output shows that name for
        // this class.
        return "FilterItemNoneViewModel_{"
                + "clickListener_OnClickListener="
                + clickListener
                + "}"
                + super.toString();
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void handlePreBind(final EpoxyViewHolder holder, final NoneFilterItemView object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(final NoneFilterItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Uses the same width and height dimensions as FilterItemView.updateUi, so this card
        // matches the filter cards; the params exist because buildView set them.
        ViewGroup.LayoutParams layoutParams = object.getLayoutParams();
        layoutParams.width = object.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = object.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        // Reads the listener back from the view, where bind placed it, so this must run after
        // bind.
        object.setOnClickListener(object.clickListener);
    }

    public void unbind(NoneFilterItemView object) {
        // Clears only the stored field; the card keeps its click handler until handlePostBind runs
        // again.
        object.setClickListener(null);
    }

    public void bind(NoneFilterItemView object) {
        object.setClickListener(clickListener);
    }

    /**
     * If the previous model was also a no-filter row, the listener is reset only when it appears
     * or disappears.
     */
    public void bind(NoneFilterItemView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof NoneFilterItemViewModel)) {
            object.setClickListener(clickListener);
            return;
        }
        NoneFilterItemViewModel that = (NoneFilterItemViewModel) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
    }

    @Override
    public int hashCode() {
        // With no other fields, the hash differs from the base model's scaled hash by one exactly
        // when a listener is set.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        NoneFilterItemView v = new NoneFilterItemView(parent.getContext(), null);
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoneFilterItemViewModel)) return false;
        if (!super.equals(o)) return false;

        NoneFilterItemViewModel that = (NoneFilterItemViewModel) o;

        //noinspection SimplifiableIfStatement
        if (clickListener == null != (that.clickListener == null)) return false;

        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public NoneFilterItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    public NoneFilterItemViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /** Wraps the model listener so the click reports this model, its view and its position. */
    public NoneFilterItemViewModel clickListener(OnModelClickListener<NoneFilterItemViewModel, NoneFilterItemView> listener) {
        onMutation();
        // A null listener is kept as null so equality treats it as absent.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
