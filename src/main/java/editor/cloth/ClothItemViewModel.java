/*
 * Provides the Epoxy model that builds a ClothItemView in code and drives its appearance. bind
 * copies the item, selection flag and listener into the view's fields, or only the changed ones
 * when a previous model is given. handlePostBind then turns those fields into UI: selected state
 * on the root, icon and overlay, the check icon's visibility, a visible progress bar, a Coil
 * thumbnail request and the root's click listener. validateStateHasNotChangedSinceAdded guards
 * both bind hooks against the model being mutated after addTo. equals and hashCode treat the
 * listener only by whether it is null.
 */
package editor.cloth;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ixvivel.ThumbnailLoadListener;
import app.binding.ClothItemBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import kotlin.jvm.internal.Intrinsics;

public final class ClothItemViewModel extends EpoxyModel
        implements GeneratedModel {

    /**
     * The three fields mirror the view's properties, and the bind methods copy them across.
     */
    public ClothItem item_ClothItem;
    public boolean itemSelected_Boolean;
    public View.OnClickListener clickListener_OnClickListener;

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time, which the later
        // validateStateHasNotChangedSinceAdded calls check against.
        addWithDebugValidation(controller);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ClothItemView clothItemView = new ClothItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        clothItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return clothItemView;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // This returns the total span count it receives, so each item spans the full row of a grid
        // layout.
        return i;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        ClothItemView clothItemView = (ClothItemView) view;
        // Throws if any model field changed between bind and this point.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ClothItemBinding binding = clothItemView.binding;
        ((ConstraintLayout) binding.root).setSelected(clothItemView.itemSelected);
        ShapeableImageView icon = (ShapeableImageView) binding.icon;
        icon.setSelected(clothItemView.itemSelected);
        ImageView imageView = (ImageView) binding.icCheck;
        Intrinsics.checkNotNullExpressionValue(imageView, "icCheck");
        // 0 is VISIBLE and 8 is GONE, so the check shows only while the item is selected.
        imageView.setVisibility(clothItemView.itemSelected ? 0 : 8);
        ((View) binding.viewOverlay).setSelected(clothItemView.itemSelected);
        ProgressBar loadingProgress = (ProgressBar) binding.loadingProgress;
        Intrinsics.checkNotNullExpressionValue(loadingProgress, "loadingProgress");
        // The progress bar is made visible on every post-bind, before any load starts, and
        // ThumbnailLoadListener is handed this bar.
        loadingProgress.setVisibility(0);
        ClothItem item = clothItemView.getItem();
        // With no item, no request is made and the progress bar is left visible.
        if (item != null) {
            String thumbnailUrl = item.getThumbnailUrl();
            // A null thumbnail URL becomes null request data rather than a parse call.
            Uri parse = thumbnailUrl != null ? Uri.parse(thumbnailUrl) : null;
            ImageLoader imagePipeline = Coil.imageLoader(icon.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(icon.getContext());
            request.data(parse);
            request.target(icon);
            request.placeholder(R.drawable.ic_silverai_place_holder);
            request.listener(new ThumbnailLoadListener(loadingProgress));
            // The request is queued and runs asynchronously, with its result landing in the icon.
            imagePipeline.enqueue(request.build());
        }
        ((ConstraintLayout) binding.root).setOnClickListener(clothItemView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        ClothItemView clothItemView = (ClothItemView) obj;
        // This only validates that the model has not changed since it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    // Only pushes the properties that differ from the previously bound model.
    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        // If there is no previous model of this class, nothing can be diffed, so all three
        // properties are set.
        if (!(previousModel instanceof ClothItemViewModel)) {
            ((ClothItemView) view).setItem(item_ClothItem);
            ((ClothItemView) view).setItemSelected(itemSelected_Boolean);
            ((ClothItemView) view).setClickListener(clickListener_OnClickListener);
            return;
        }
        ClothItemViewModel clothItemViewModel = (ClothItemViewModel) previousModel;
        // The comparison is null-safe. Two null items count as equal, while null against non-null
        // counts as a change and resets the item.
        if ((item_ClothItem != null ? !item_ClothItem.equals(clothItemViewModel.item_ClothItem) : clothItemViewModel.item_ClothItem != null)) {
            ((ClothItemView) view).setItem(item_ClothItem);
        }

        if (itemSelected_Boolean != clothItemViewModel.itemSelected_Boolean) {
            ((ClothItemView) view).setItemSelected(itemSelected_Boolean);
        }

        // The listener is replaced only when its nullness changes. Swapping one non-null listener
        // for another leaves the old one in the view's field, which matches how equals treats
        // listeners.
        if ((clickListener_OnClickListener == null) != (clothItemViewModel.clickListener_OnClickListener == null)) {
            ((ClothItemView) view).setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public final void bind(Object obj) {
        ((ClothItemView) obj).setItem(item_ClothItem);
        ((ClothItemView) obj).setItemSelected(itemSelected_Boolean);
        ((ClothItemView) obj).setClickListener(clickListener_OnClickListener);
    }

    @Override
    public final void unbind(Object view) {
        ((ClothItemView) view).setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClothItemViewModel)) {
            return false;
        }

        // The base-class state must match as well as the three fields below.
        if (!super.equals(o)) {
            return false;
        }
        ClothItemViewModel that = (ClothItemViewModel) o;

        // The same null-safe item comparison is used as in the diffing bind.
        if (item_ClothItem != null ? !item_ClothItem.equals(that.item_ClothItem) : that.item_ClothItem != null) {
            return false;
        }
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            return false;
        }
        return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (item_ClothItem != null ? item_ClothItem.hashCode() : 0);
        result = 31 * result + (itemSelected_Boolean ? 1 : 0);
        // The listener contributes only 1 or 0 for its presence, keeping hashCode consistent with
        // the nullness-only check in equals.
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClothItemViewModel_{" +
                "item_ClothItem=" + item_ClothItem +
                ", itemSelected_Boolean=" + itemSelected_Boolean +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so no layout resource is ever used.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
