/*
 * An Epoxy model for one filter choice. Builder setters record the filter item, preview Uri,
 * selection, settings flag and click listener, bind copies them onto a FilterItemView, and
 * handlePostBind then calls updateUi so the view redraws from those values. Each setter calls
 * onMutation before writing, so a model already locked by its controller rejects changes. The item
 * is the one required value, tracked in bit 0 of a flag set and checked when the model is added,
 * while equality and hashing count the listener only by whether it is present.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public final class FilterItemViewModel extends EpoxyModel<FilterItemView>
        implements GeneratedModel<FilterItemView> {
    /**
     * Only bit 0, set by item(...), is read.
     */
    public final BitSet assignedFlags = new BitSet(5);
    public FilterItem item;
    public Uri uri = null;
    public boolean itemSelected = false;
    public boolean shouldShowSetting = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public String toString() {
        return "FilterItemViewModel_{"
                + "item_FilterItem="
                + item
                + ", uri_Uri="
                + uri
                + ", itemSelected_Boolean="
                + itemSelected
                + ", shouldShowSetting_Boolean="
                + shouldShowSetting
                + ", clickListener_OnClickListener="
                + clickListener
                + "}"
                + super.toString();
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Guarantees getItem in the view will not throw during updateUi; a model without an item
        // fails as soon as it is added.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    public void handlePreBind(final EpoxyViewHolder holder, final FilterItemView object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(final FilterItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has copied the fields, so updateUi sees the full new state; even when
        // diff binding skipped unchanged setters, the whole card is redrawn.
        object.updateUi();
    }

    public void unbind(FilterItemView object) {
        // Clears only the stored field; the card's own listener changes on the next updateUi.
        object.setClickListener(null);
    }

    public void bind(FilterItemView object) {
        object.setClickListener(clickListener);
        object.setItemSelected(itemSelected);
        object.setUri(uri);
        object.setShouldShowSetting(shouldShowSetting);
        object.setItem(item);
    }

    /**
     * When the previous model was a filter row, each field is pushed only if it differs; for
     * example, moving the selection from one filter to another changes itemSelected on both rows
     * and sets nothing else. The listener counts as changed only when it appears or disappears.
     */
    public void bind(FilterItemView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof FilterItemViewModel)) {
            object.setClickListener(clickListener);
            object.setItemSelected(itemSelected);
            object.setUri(uri);
            object.setShouldShowSetting(shouldShowSetting);
            object.setItem(item);
            return;
        }
        FilterItemViewModel that = (FilterItemViewModel) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            object.setItemSelected(itemSelected);
        }
        // Null-aware comparison: both null means unchanged, exactly one null means changed.
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
            object.setUri(uri);
        }
        if (shouldShowSetting != that.shouldShowSetting) {
            object.setShouldShowSetting(shouldShowSetting);
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            object.setItem(item);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals so equal models hash the same; the listener adds 1 only
        // when present.
        int result = super.hashCode() * 28629151 + (item != null ? item.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (shouldShowSetting ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        // Built in code with no attributes; the wrap-content params set here are what updateUi
        // later resizes.
        FilterItemView v = new FilterItemView(parent.getContext(), null);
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
        if (!(o instanceof FilterItemViewModel)) return false;
        if (!super.equals(o)) return false;

        FilterItemViewModel that = (FilterItemViewModel) o;

        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        if (itemSelected != that.itemSelected) return false;
        if (shouldShowSetting != that.shouldShowSetting) return false;
        //noinspection SimplifiableIfStatement
        if (clickListener == null != (that.clickListener == null)) return false;

        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each filter row takes the full span of a grid.
        return totalSpanCount;
    }

    public FilterItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    public FilterItemViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public FilterItemViewModel item(FilterItem item) {
        // A null item still marks the flag and passes addTo, but the view's setItem rejects null
        // when bound.
        assignedFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public FilterItemViewModel uri(Uri uri) {
        onMutation();
        this.uri = uri;
        return this;
    }

    public FilterItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public FilterItemViewModel shouldShowSetting(boolean shouldShowSetting) {
        onMutation();
        this.shouldShowSetting = shouldShowSetting;
        return this;
    }

    /** Wraps the model listener so the click reports this model, its view and its position. */
    public FilterItemViewModel clickListener(OnModelClickListener<FilterItemViewModel, FilterItemView> listener) {
        onMutation();
        // A null listener stays null rather than being wrapped, so the presence checks in equals
        // and bind see it as absent.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
