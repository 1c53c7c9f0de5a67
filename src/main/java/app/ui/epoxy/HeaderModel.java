/*
 * Epoxy model for a header row that shows a title, an optional image-count text and an optional
 * trailing icon. Epoxy inflates view_header_layout and calls bind, which hands the HeaderHolder to
 * bindViews. bindViews fills in the title, hides the count text when imageCount is empty and shows
 * the icon only when suffixImageRes holds a resource id. title and imageCount must both be set
 * before binding, while suffixImageRes defaults to -1, which means no icon.
 */
package app.ui.epoxy;

import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

import kotlin.properties.ReadOnlyProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class HeaderModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Header text, typed as a CharSequence so styled text can be passed; it must be non-null when
     * the model is bound.
     */
    public CharSequence title;

    public String imageCount;

    /**
     * Drawable resource for the trailing icon; -1 means no icon and hides the image view.
     */
    public int suffixImageRes = -1;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        HeaderHolder holder = (HeaderHolder) obj;
        bindViews(holder);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        bindViews(headerHolder);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new HeaderHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_header_layout;
    }

    public final void bindViews(HeaderHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HeaderHolder holder2 = holder;
        // Holder views are delegated properties indexed in the properties array: 0 is the title, 1
        // the image count and 2 the suffix image.
        TextView title = (TextView) holder2.titleView.getValue(holder, holder.properties[0]);
        CharSequence charSequence = this.title;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        title.setText(charSequence);
        ReadOnlyProperty imageCountProperty = holder2.imageCountView;
        KProperty[] dataArrays = holder.properties;
        TextView imageCountView = (TextView) imageCountProperty.getValue(holder2, dataArrays[1]);
        String count = this.imageCount;
        if (count == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageCount");
            throw null;
        }
        // Visibility 0 is VISIBLE and 8 is GONE. A count text of length 0 collapses the view so it
        // takes no space, while a text such as "12" shows it.
        imageCountView.setVisibility(count.length() > 0 ? 0 : 8);
        // Reads the same count view again and sets its text even when the view is hidden.
        TextView imageCount = (TextView) imageCountProperty.getValue(holder2, dataArrays[1]);
        String str = this.imageCount;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageCount");
            throw null;
        }
        imageCount.setText(str);
        ((ImageView) holder2.suffixImageView.getValue(holder2, dataArrays[2])).setVisibility(this.suffixImageRes == -1 ? 8 : 0);
        // Visibility was just set to GONE for -1 and VISIBLE otherwise. The resource is applied
        // only in the visible case, so a hidden icon keeps whatever drawable it last had.
        int num = this.suffixImageRes;
        if (num != -1) {
            ((ImageView) holder2.suffixImageView.getValue(holder2, dataArrays[2])).setImageResource(num);
        }
    }

    /**
     * Models are equal when the superclass state, title, imageCount and suffixImageRes all match,
     * with two nulls counting as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel other = (HeaderModel) o;
        CharSequence title = this.title;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        String imageCount = this.imageCount;
        if (imageCount != null ? !imageCount.equals(other.imageCount) : other.imageCount != null) {
            return false;
        }
        return this.suffixImageRes == other.suffixImageRes;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Folds the title and imageCount hashes (0 when null) in with multiplier 31, then adds the
        // raw resource id; for the default of -1, this last step subtracts 1.
        int result = super.hashCode() * 28629151;
        CharSequence title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String imageCount = this.imageCount;
        return (result + (imageCount != null ? imageCount.hashCode() : 0)) * 31 + suffixImageRes;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderEpoxyModel_{title=" + title + ", imageCount=" + imageCount + ", suffixImageRes=" + suffixImageRes + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
    }
}
