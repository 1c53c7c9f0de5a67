/*
 * Describes a header row with a title, an optional count label and an optional suffix icon, bound
 * through a LabelCountViewHolder. Both bind overloads lead to bindHeader. bindHeader sets all
 * three views on every bind, so a recycled holder never keeps another header's state. title and
 * imageCount must be set before binding; suffixImageRes starts at -1. The setters call onMutation,
 * and the pre- and post-bind checks compare against the state recorded in addTo. All three fields
 * must therefore stay fixed from adding until bind ends.
 */
package app.epoxy.models;

import android.view.ViewParent;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;


public final class HeaderEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * Null makes bindHeader throw. Compared with CharSequence.equals, so two different
     * CharSequence types holding the same text may not be equal.
     */
    public CharSequence title;
    /**
     * An empty string hides the count view, and null makes bindHeader throw.
     */
    public String imageCount;
    /**
     * Starts at -1, so a header built without calling suffixImageRes shows no icon.
     */
    public int suffixImageRes = -1;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        bindHeader((LabelCountViewHolder) holder);
    }

    /**
     * No cleanup; bindHeader rewrites text, visibility and icon on the next bind.
     */
    @Override
    public final void unbind(Object holder) {
    }

    @Override
    protected final EpoxyHolder createNewHolder(ViewParent parent) {
        return new LabelCountViewHolder();
    }

    /**
     * Views come from the holder's delegates: label at properties[0], count at [1], suffix at [2].
     * Each required field is null-checked where it is read.
     */
    public final void bindHeader(LabelCountViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView labelView = (TextView) holder.label.getValue(holder, LabelCountViewHolder.properties[0]);
        CharSequence charSequence = this.title;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        labelView.setText(charSequence);
        TextView countView = (TextView) holder.count.getValue(holder, LabelCountViewHolder.properties[1]);
        String string = this.imageCount;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageCount");
            throw null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. imageCount "12" shows "12", while "" collapses the
        // label so it takes no space. The text is still set below even when the label is hidden.
        countView.setVisibility(string.length() > 0 ? 0 : 8);
        TextView countView2 = (TextView) holder.count.getValue(holder, LabelCountViewHolder.properties[1]);
        String string2 = this.imageCount;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageCount");
            throw null;
        }
        countView2.setText(string2);
        ((ImageView) holder.suffix.getValue(holder, LabelCountViewHolder.properties[2])).setVisibility(suffixImageRes == -1 ? 8 : 0);
        if (suffixImageRes != -1) {
            ((ImageView) holder.suffix.getValue(holder, LabelCountViewHolder.properties[2])).setImageResource(suffixImageRes);
        }
    }

    @Override
    public final EpoxyModel id(long identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        LabelCountViewHolder holder = (LabelCountViewHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        LabelCountViewHolder holder = (LabelCountViewHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_header_layout;
    }

    /**
     * Second bind entry that takes an Object; it makes the same cast and hands off to bindHeader.
     */
    @Override
    public final void bind(Object obj) {
        bindHeader((LabelCountViewHolder) (EpoxyHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeaderEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HeaderEpoxyModel model = (HeaderEpoxyModel) obj;
        model.getClass();
        CharSequence charSequence = this.title;
        if (charSequence != null ? !charSequence.equals(model.title) : model.title != null) {
            return false;
        }
        String string = this.imageCount;
        if (string != null ? !string.equals(model.imageCount) : model.imageCount != null) {
            return false;
        }
        // The icon id is compared by value, so two headers that differ only in icon are unequal.
        return this.suffixImageRes == model.suffixImageRes;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        CharSequence charSequence = this.title;
        int hashCode_2 = (hashCode + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
        String imageCount = this.imageCount;
        // Folds title, imageCount and suffixImageRes in turn onto the scaled base hash,
        // multiplying by 31 between steps. Null text fields add 0 and the icon id is added as is,
        // so the default -1 lowers the sum by 1.
        return ((hashCode_2 + (imageCount != null ? imageCount.hashCode() : 0)) * 31) + this.suffixImageRes;
    }

    @Override
    public final String toString() {
        return "HeaderEpoxyModel_{title=" + this.title + ", imageCount=" + this.imageCount + ", suffixImageRes=" + this.suffixImageRes + "}" + super.toString();
    }

    // Builder-style setters, as Epoxy's generated models have them: each returns this model.

    @Override
    public final HeaderEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final HeaderEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final HeaderEpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final HeaderEpoxyModel title(CharSequence title) {
        // onMutation precedes each write so Epoxy's validation can catch a change made after
        // adding.
        onMutation();
        this.title = title;
        return this;
    }

    public final HeaderEpoxyModel imageCount(String imageCount) {
        onMutation();
        this.imageCount = imageCount;
        return this;
    }

    /** -1 hides the suffix icon. */
    public final HeaderEpoxyModel suffixImageRes(int suffixImageRes) {
        onMutation();
        this.suffixImageRes = suffixImageRes;
        return this;
    }
}
