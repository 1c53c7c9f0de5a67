/*
 * Binds an optional click listener to the add-colour view, which is built in code rather than
 * inflated. A controller sets the listener and adds the model; Epoxy then calls bind, which hands
 * the listener to the view, and handlePostBind, which runs any bound listener and then updateUi.
 * Every setter calls onMutation first and returns this for chaining. unbind clears the view's
 * listener. equals and hashCode count only whether listeners are present, so a fresh lambda on
 * each build does not by itself cause a rebind.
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
 * Epoxy model of the "pick a colour" item ({@link TextAddColorItemView}) that opens the colour picker.
 */
public class TextAddColorItemViewModel_ extends EpoxyModel<TextAddColorItemView>
        implements GeneratedModel<TextAddColorItemView>, TextAddColorItemViewModelBuilder {
    /**
     * One bit, set when either clickListener setter runs; addTo checks no bits here, so the
     * listener stays optional.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    private OnModelBoundListener<TextAddColorItemViewModel_, TextAddColorItemView> onModelBoundListener;
    private OnModelUnboundListener<TextAddColorItemViewModel_, TextAddColorItemView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TextAddColorItemViewModel_, TextAddColorItemView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TextAddColorItemViewModel_, TextAddColorItemView> onVisibilityChangedListener;
    /**
     * Null until set; bind passes null through to the view.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state at add time for the pre-bind and
        // post-bind checks below.
        addWithDebugValidation(controller);
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code with wrap-content margin params instead of being inflated,
        // which is why getDefaultLayout has no layout to give.
        TextAddColorItemView view = new TextAddColorItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TextAddColorItemView object, int position) {
        // Throws if the model's hashCode differs from the one taken when it was added, meaning a
        // setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(TextAddColorItemView object) {
        super.bind(object);
        // The listener is passed on every bind, null included, so a recycled view takes this
        // model's listener rather than a previous one's.
        object.setClickListener(clickListener);
    }

    @Override
    public void handlePostBind(TextAddColorItemView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // This check comes after the bound listener runs, so a listener that mutates the model
        // fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // updateUi is called last, once all setters have run, so the view draws its final state
        // once.
        object.updateUi();
    }

    @Override
    public void unbind(TextAddColorItemView object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Clearing the listener drops the view's reference to the click code while the view waits
        // to be reused.
        object.setClickListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TextAddColorItemView object) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, TextAddColorItemView object) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TextAddColorItemViewModel_ onBind(OnModelBoundListener listener) {
        // onMutation comes before each change so Epoxy can reject edits to a model already added
        // to a controller.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }



    @Override
    public TextAddColorItemViewModel_ clickListener(@Nullable OnModelClickListener listener) {
        assignedAttributes.set(0);
        onMutation();
        // Wrapping means the listener receives the model, the view and the position on click; null
        // clears the listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        assignedAttributes.set(0);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public TextAddColorItemViewModel_ id(long id) {
        // Each id overload defers to EpoxyModel and returns this class's type, so a chain can go
        // on to clickListener.
        super.id(id);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TextAddColorItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because this item has no layout resource; its view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextAddColorItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        TextAddColorItemViewModel_ that = (TextAddColorItemViewModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        // Listeners compare by presence: two models that each have some click listener are equal
        // even if the listeners differ, so swapping one lambda for another does not rebind.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 after a multiply by 31, matching equals, which also ignores
        // which listener is set.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TextAddColorItemViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
