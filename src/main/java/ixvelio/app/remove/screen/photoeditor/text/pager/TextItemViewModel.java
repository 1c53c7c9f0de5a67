/*
 * Epoxy model for one TextItemView row, holding a TextStyleBuilder and an optional wrapped click
 * listener. Epoxy calls buildView to create the view in code, then bind or the diffing bind to
 * copy the fields onto the view, then handlePostBind to style the text and attach the listener;
 * unbind clears the listener field. equals and hashCode look at the item but only at whether a
 * listener is present, so swapping one listener for another does not count as a change.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import textstyle.TextStyleApplier;

import kotlin.jvm.internal.Intrinsics;

public final class TextItemViewModel extends EpoxyModel implements GeneratedModel {
    public TextStyleBuilder item_TextStyleBuilder;
    public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;
    /**
     * Tracks which required properties were set; addTo checks bit 0, the item.
     */
    public final BitSet requiredFields = new BitSet(2);

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Adding a model whose bit 0 is clear throws, so the item has to be set before the model
        // goes into a controller.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj) {
        TextItemView textItemView = (TextItemView) obj;
        textItemView.setClickListener(this.clickListener_OnClickListener);
        textItemView.setItem(this.item_TextStyleBuilder);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        TextItemView textItemView = (TextItemView) obj;
        // With no earlier model of this type to compare against, both fields are copied
        // unconditionally.
        if (!(previousModel instanceof TextItemViewModel)) {
            textItemView.setClickListener(this.clickListener_OnClickListener);
            textItemView.setItem(this.item_TextStyleBuilder);
            return;
        }
        TextItemViewModel textItemViewModel = (TextItemViewModel) previousModel;
        WrappedEpoxyModelClickListener clickListener = this.clickListener_OnClickListener;
        // The listener is copied only when it appears or disappears, matching equals, which
        // compares only its presence.
        if ((clickListener == null) != (textItemViewModel.clickListener_OnClickListener == null)) {
            textItemView.setClickListener(clickListener);
        }
        TextStyleBuilder textStyleBuilder = this.item_TextStyleBuilder;
        TextStyleBuilder textStyleBuilder2 = textItemViewModel.item_TextStyleBuilder;
        // Null-safe comparison: the item is copied when exactly one side is null or the two are
        // unequal.
        if (textStyleBuilder != null ? !textStyleBuilder.equals(textStyleBuilder2) : textStyleBuilder2 != null) {
            textItemView.setItem(this.item_TextStyleBuilder);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        TextItemView textItemView = new TextItemView(viewGroup.getContext());
        // Full width and wrap-content height, so each row spans the list.
        textItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return textItemView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextItemViewModel)) {
            return false;
        }
        if (super.equals(obj)) {
            TextItemViewModel textItemViewModel = (TextItemViewModel) obj;
            textItemViewModel.getClass();
            TextStyleBuilder textStyleBuilder = this.item_TextStyleBuilder;
            if (textStyleBuilder == null ? textItemViewModel.item_TextStyleBuilder == null : textStyleBuilder.equals(textItemViewModel.item_TextStyleBuilder)) {
                return (this.clickListener_OnClickListener == null) == (textItemViewModel.clickListener_OnClickListener == null);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is made in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes each row fill a whole grid line.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        TextItemView textItemView = (TextItemView) obj;
        // Checks that the model was not altered during bind before the view is styled.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TextView textView = textItemView.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "text");
        // getItem throws if bind never set the item. The style goes on the text child, then the
        // stored listener goes on the whole row, so a tap anywhere on it fires.
        TextStyleApplier.applyStyle(textView, textItemView.getItem());
        textItemView.setOnClickListener(textItemView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        TextStyleBuilder textStyleBuilder = this.item_TextStyleBuilder;
        return ((hash + (textStyleBuilder != null ? textStyleBuilder.hashCode() : 0)) * 31) + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "TextItemViewModel_{item_TextStyleBuilder=" + this.item_TextStyleBuilder + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    /**
     * Only the view's stored listener field is cleared; the next bind copies a listener in again.
     */
    @Override
    public final void unbind(Object obj) {
        ((TextItemView) obj).setClickListener(null);
    }
}
