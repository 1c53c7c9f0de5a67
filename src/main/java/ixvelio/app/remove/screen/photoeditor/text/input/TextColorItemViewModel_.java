/*
 * Binds a required colour string, a selected flag and an optional click listener to a
 * TextColorItemView that is built in code. A controller sets the fields and adds the model, and
 * addTo rejects the model if color was never set. bind copies the three values into the view,
 * whose setters only store them; handlePostBind then calls updateUi to draw them together.
 * Equality covers the colour by value and the flag, so a selection change rebinds just the
 * swatches it affects, while listeners count only by presence.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Epoxy model of one colour swatch ({@link TextColorItemView}); the colour is required.
 */
public class TextColorItemViewModel_ extends EpoxyModel<TextColorItemView>
        implements GeneratedModel<TextColorItemView>, TextColorItemViewModelBuilder {
    /**
     * Bit 0 marks color, bit 1 itemSelected and bit 2 the click listener; addTo requires only bit
     * 0.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    private OnModelBoundListener<TextColorItemViewModel_, TextColorItemView> onModelBoundListener;
    private OnModelUnboundListener<TextColorItemViewModel_, TextColorItemView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TextColorItemViewModel_, TextColorItemView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TextColorItemViewModel_, TextColorItemView> onVisibilityChangedListener;
    /**
     * Null until color() is called; addTo refuses the model while it is unset.
     */
    private String color;
    /**
     * Unselected unless set, so the swatch has no ring by default.
     */
    private boolean itemSelected = false;
    private View.OnClickListener clickListener = null;

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // For example, a model given itemSelected(true) but no color throws IllegalStateException
        // here, when the controller adds it, rather than at bind.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        TextColorItemView view = new TextColorItemView(parent.getContext());
        // Wrap-content size lets the view measure itself from its 32 dp swatch and its padding.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TextColorItemView object, int position) {
        // Throws if a setter ran after addTo, which shows up as a hashCode different from the
        // value taken at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(TextColorItemView object) {
        super.bind(object);
        // All three values are set on every bind, so a recycled view never keeps another swatch's
        // listener, ring or colour.
        object.setClickListener(clickListener);
        object.setItemSelected(itemSelected);
        object.setColor(color);
    }

    @Override
    public void handlePostBind(TextColorItemView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a listener that mutates the model is
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Without this call the view would keep its previous drawables, because its setters only
        // store values.
        object.updateUi();
    }

    @Override
    public void unbind(TextColorItemView object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Only the listener is cleared here; the colour and the flag are overwritten by the next
        // bind.
        object.setClickListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TextColorItemView object) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, TextColorItemView object) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TextColorItemViewModel_ onBind(OnModelBoundListener listener) {
        // onMutation guards each change, so a model already added cannot be edited in place.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public TextColorItemViewModel_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public TextColorItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public TextColorItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public TextColorItemViewModel_ color(@NonNull String color) {
        // Setting the bit here is what satisfies the check in addTo.
        assignedAttributes.set(0);
        onMutation();
        this.color = color;
        return this;
    }

    public String color() {
        return color;
    }

    @Override
    public TextColorItemViewModel_ itemSelected(boolean itemSelected) {
        assignedAttributes.set(1);
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public boolean itemSelected() {
        return itemSelected;
    }

    @Override
    public TextColorItemViewModel_ clickListener(@Nullable OnModelClickListener listener) {
        assignedAttributes.set(2);
        onMutation();
        // The wrapper calls the listener with this model, the view and the position; null clears
        // the listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public TextColorItemViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        assignedAttributes.set(2);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public TextColorItemViewModel_ id(long id) {
        // The id overloads forward to EpoxyModel and return this class's type, so a chain can go
        // on to color and itemSelected.
        super.id(id);
        return this;
    }

    @Override
    public TextColorItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TextColorItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TextColorItemViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextColorItemViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TextColorItemViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TextColorItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists for this item; buildView makes the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextColorItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        TextColorItemViewModel_ that = (TextColorItemViewModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        // Colours compare as strings, so "#ffffff" and "#FFFFFF" count as different models and the
        // swatch is rebound.
        if (color != null ? !color.equals(that.color) : that.color != null) return false;
        if (itemSelected != that.itemSelected) return false;
        // Listeners count only by presence, so a new lambda for the same swatch on each rebuild
        // does not by itself cause a rebind.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        // Mirrors equals: the colour's hash, then 1 or 0 for the flag and for the presence of each
        // listener.
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TextColorItemViewModel_{color_String=" + color + ", itemSelected_Boolean=" + itemSelected
                + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
