/*
 * Epoxy model that builds a BackdropItemView in code and, on bind, copies its click listener,
 * selection flag and cloth item into that view's fields. Epoxy calls handlePreBind before bind and
 * handlePostBind after it, so handlePostBind reads the values bind has just stored. handlePostBind
 * then applies them to the view's binding: selection states, check mark, progress indicator, a
 * Coil image request and the root click. equals and hashCode use the same three values as the
 * partial rebind, with the listener counted only as present or absent.
 */
package app.backdrop;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.BackdropItemViewBinding;

import coil.request.ImageRequest;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.Coil;

public final class BackdropItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * The listener takes part in equality and in rebinding only through whether it is null, so
     * swapping one non-null listener for another does not count as a change.
     */
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public ClothItem item;

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        // The view always comes from buildView, so no layout resource id is ever needed.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        // Every instance reports type 0, so all backdrop items share one view pool.
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup viewGroup) {
        BackdropItemView backdropItemView = new BackdropItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT, so the item sizes to its content in both directions.
        backdropItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return backdropItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(Object obj) {
        BackdropItemView backdropItemView = (BackdropItemView) obj;
        backdropItemView.setClickListener(clickListener);
        backdropItemView.setItemSelected(itemSelected);
        backdropItemView.setItem(item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(Object obj, EpoxyModel epoxyModel) {
        BackdropItemView backdropItemView = (BackdropItemView) obj;
        if (epoxyModel instanceof BackdropItemModel) {
            BackdropItemModel backdropItemViewModel_ = (BackdropItemModel) epoxyModel;
            if ((clickListener == null) != (backdropItemViewModel_.clickListener == null)) {
                backdropItemView.setClickListener(clickListener);
            }
            if (itemSelected != backdropItemViewModel_.itemSelected) {
                backdropItemView.setItemSelected(itemSelected);
            }
            // This is a null-safe comparison. If both items are null nothing is set, and if only
            // the previous one was null the new item is written.
            if (item != null ? !item.equals(backdropItemViewModel_.item) : backdropItemViewModel_.item != null) {
                backdropItemView.setItem(item);
                return;
            }
            return;
        }
        // If the previous model is of another type nothing can be compared, so every field is
        // bound.
        bind(backdropItemView);
    }

    /**
     * Only the listener is cleared while the view is recycled, so the view holds no click
     * callback. The item and the flag stay until the next bind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(Object obj) {
        ((BackdropItemView) obj).setClickListener(null);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Epoxy compares the model's current state with the state it recorded when the model was
        // added, and throws this message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object obj, int i) {
        final BackdropItemView backdropItemView = (BackdropItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        final BackdropItemViewBinding imageView = backdropItemView.getBinding();
        // The selected state is mirrored onto the root, the icon and the overlay, and the check
        // mark is shown only when the item is selected.
        imageView.rootLayout.setSelected(backdropItemView.itemSelected);
        ShapeableImageView imageView2 = imageView.icon;
        imageView2.setSelected(backdropItemView.itemSelected);
        View view = imageView.icCheck;
        Intrinsics.checkNotNullExpressionValue(view, "icCheck");
        view.setVisibility(backdropItemView.itemSelected ? View.VISIBLE : View.GONE);
        imageView.viewOverlay.setSelected(backdropItemView.itemSelected);
        View progressBar = imageView.loadingProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "loadingProgress");
        // The progress indicator is made visible on each bind, before the load starts, and nothing
        // in this method hides it.
        progressBar.setVisibility(View.VISIBLE);
        // With no item, no request is made, so the icon keeps whatever was loaded into it earlier.
        if (backdropItemView.item != null) {
            ClothItem clothItem = backdropItemView.item;
            Uri thumbnailUri = null;
            String thumbnailUrl = clothItem != null ? clothItem.getThumbnailUrl() : null;
            // A missing thumbnail URL leaves the request data null rather than parsing an empty
            // string.
            if (thumbnailUrl != null) {
                thumbnailUri = Uri.parse(thumbnailUrl);
            }
            ImageLoader glide = Coil.imageLoader(imageView2.getContext());
            final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView2.getContext());
            requestBuilder.data(thumbnailUri);
            requestBuilder.target(imageView2);
            requestBuilder.placeholder(R.drawable.ic_silverai_place_holder);

            requestBuilder.listener(new ImageLoadListener(backdropItemView, 0));
            glide.enqueue(requestBuilder.build());
        }
        // The root click uses the listener stored on the view, so it reflects the most recent
        // bind.
        imageView.rootLayout.setOnClickListener(backdropItemView.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackdropItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BackdropItemModel clothItemViewModel_ = (BackdropItemModel) obj;
        clothItemViewModel_.getClass();
        if (item == null ? clothItemViewModel_.item != null : !item.equals(clothItemViewModel_.item)) {
            return false;
        }
        if (itemSelected != clothItemViewModel_.itemSelected) {
            return false;
        }
        return (clickListener == null) == (clothItemViewModel_.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // For example, with an item hash h, itemSelected true and a non-null listener, the result
        // is ((super*28629151 + h)*31 + 1)*31 + 1.
        int hashCode = ((super.hashCode() * 28629151) + (item != null ? item.hashCode() : 0)) * 31;
        return ((hashCode + (itemSelected ? 1 : 0)) * 31) + (clickListener != null ? 1 : 0);
    }

    public String toString() {
        return "BackdropItemViewModel_{item_ClothItem=" + item + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        // The model is added first, and then Epoxy's debug-mode validation records its state for
        // the later checks.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }
}
