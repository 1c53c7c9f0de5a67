/*
 * An Epoxy model that drives one crop-menu row. Builder-style setters record title, icon,
 * selection and click listener, bind copies them onto a CropItemView, and handlePostBind pushes
 * the view's stored values into its image, text and container. Each setter calls onMutation first,
 * so Epoxy can reject changes made after the model was added to a controller. The title is the one
 * required value, tracked in bit 0 of a flag set; the other fields fall back to their defaults.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.VideoThumbnailBinding;

import java.util.BitSet;

public final class CropItemViewModel extends EpoxyModel<CropItemView>
        implements GeneratedModel<CropItemView> {
    /**
     * Only bit 0 is read, by addTo, and only title(...) sets it.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public String title;
    public int icon = 0;
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;

    @Override
    public String toString() {
        return "CropItemViewModel_{"
                + "title_String="
                + title
                + ", icon_Int="
                + icon
                + ", itemSelected_Boolean="
                + itemSelected
                + ", clickListener_OnClickListener="
                + clickListener
                + "}"
                + super.toString();
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is added, so a row without a title fails at build time instead
        // of later when getTitle throws during binding.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    public void handlePreBind(final EpoxyViewHolder holder, final CropItemView object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(final CropItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Reads from the view's fields, not the model's, so this relies on bind having copied them
        // just before.
        VideoThumbnailBinding binding = object.binding;
        // Only a positive resource id is shown as icon
        if (object.icon > 0) {
            ((AppCompatImageView) binding.thumbnail).setImageResource(object.icon);
        }
        ((TextView) binding.videoView).setText(object.getTitle());
        ConstraintLayout container = (ConstraintLayout) binding.thumbnailBackground;
        container.setSelected(object.itemSelected);
        // The click listener is attached to the inner container, not to the CropItemView itself.
        container.setOnClickListener(object.clickListener);
    }

    public void unbind(CropItemView object) {
        object.setClickListener(null);
    }

    public void bind(CropItemView object) {
        object.setIcon(icon);
        object.setClickListener(clickListener);
        object.setItemSelected(itemSelected);
        object.setTitle(title);
    }

    /**
     * Diff binding: when the previous model was also a crop row, only fields that differ are
     * pushed to the view; for example, toggling selection alone calls only setItemSelected. The
     * listener counts as changed only when it goes from null to non-null or back.
     */
    public void bind(CropItemView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof CropItemViewModel)) {
            object.setIcon(icon);
            object.setClickListener(clickListener);
            object.setItemSelected(itemSelected);
            object.setTitle(title);
            return;
        }
        CropItemViewModel that = (CropItemViewModel) previousModel;
        if (icon != that.icon) {
            object.setIcon(icon);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            object.setItemSelected(itemSelected);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
    }

    @Override
    public int hashCode() {
        // Hashes title, icon, selection and only the presence of a listener, matching equals, so
        // two models differing only in listener identity hash and compare equal.
        int result = super.hashCode() * 28629151 + (title != null ? title.hashCode() : 0);
        result = 31 * result + icon;
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    public int getDefaultLayout() {
        // Epoxy has to go through buildView instead, since the row is constructed in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        CropItemView v = new CropItemView(parent.getContext());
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
        if (!(o instanceof CropItemViewModel)) return false;
        if (!super.equals(o)) return false;

        CropItemViewModel that = (CropItemViewModel) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (icon != that.icon) return false;
        if (itemSelected != that.itemSelected) return false;
        //noinspection SimplifiableIfStatement
        if (clickListener == null != (that.clickListener == null)) return false;

        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes each row fill a full grid row.
        return totalSpanCount;
    }

    public CropItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    public CropItemViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public CropItemViewModel title(String title) {
        assignedFlags.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public CropItemViewModel icon(int icon) {
        // onMutation runs before the field changes, so a model already locked by its controller
        // throws and keeps its old value.
        onMutation();
        this.icon = icon;
        return this;
    }

    public CropItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public CropItemViewModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
