/*
 * An Epoxy model that shows one StickerItem in a StickerItemView built in code at full width. bind
 * copies the item and click listener into the view's fields. handlePostBind then loads the item's
 * URL into the image with Glide, using a placeholder, and attaches the stored listener as the
 * view's click handler. equals and hashCode compare the item and whether a listener is present.
 * Epoxy uses that comparison to decide when a row must be rebound.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import itembinding.ItemBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class StickerItemModel extends EpoxyModel implements GeneratedModel {
    public StickerItem item;
    /**
     * Bit 0 stands for the item being set. addTo throws unless it is set, so it must be marked
     * before the model is added.
     */
    public final BitSet requiredFields = new BitSet(2);
    /**
     * Null means there is no click handler. equals and hashCode look only at whether it is null.
     */
    public WrappedEpoxyModelClickListener clickListener_ModelClickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        // Adds the model, runs Epoxy's debug validation, and only then checks that the item was
        // marked as set.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        StickerItemView stickerItemView = (StickerItemView) obj;
        stickerItemView.setClickListener(this.clickListener_ModelClickListener);
        stickerItemView.setItem(this.item);
    }

    /**
     * When the previous model is also a StickerItemModel, only the fields that differ are pushed
     * to the view. Otherwise both fields are set.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        StickerItemView stickerItemView = (StickerItemView) obj;
        if (!(previouslyBoundModel instanceof StickerItemModel)) {
            stickerItemView.setClickListener(this.clickListener_ModelClickListener);
            stickerItemView.setItem(this.item);
            return;
        }
        StickerItemModel stickerItemModel = (StickerItemModel) previouslyBoundModel;
        // The listener is replaced only when it changes between null and non-null. Swapping one
        // non-null listener for another leaves the earlier one on the view.
        if ((this.clickListener_ModelClickListener == null) != (stickerItemModel.clickListener_ModelClickListener == null)) {
            stickerItemView.setClickListener(this.clickListener_ModelClickListener);
        }
        StickerItem stickerItem = this.item;
        StickerItem previousItem = stickerItemModel.item;
        // Returns early when both items are equal, which means the same URL, or when both are
        // null. Any other pair, such as null then an item, sets the new item.
        if (stickerItem != null) {
            if (stickerItem.equals(previousItem)) {
                return;
            }
        } else if (previousItem == null) {
            return;
        }
        stickerItemView.setItem(this.item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        StickerItemView stickerItemView = new StickerItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the parent's width and
        // sizes its height to its content.
        stickerItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return stickerItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerItemModel) || !super.equals(obj)) {
            return false;
        }
        StickerItemModel stickerItemModel = (StickerItemModel) obj;
        StickerItem stickerItem = this.item;
        if (stickerItem == null ? stickerItemModel.item == null : stickerItem.equals(stickerItemModel.item)) {
            return (this.clickListener_ModelClickListener == null) == (stickerItemModel.clickListener_ModelClickListener == null);
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each model spans every column. With a 4-column grid, one sticker fills a whole row.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int position) {
        StickerItemView stickerItemView = (StickerItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ItemBinding itemBinding = stickerItemView.binding;
        ImageView imageView = (ImageView) itemBinding.imageView;
        // Reads the item back from the view, so bind must already have set it or getItem throws.
        RequestBuilder load = Glide.with(imageView).as(Drawable.class).load(stickerItemView.getItem().url);
        ((RequestBuilder) load.placeholder(R.drawable.ic_image_place_holder)).into(imageView);
        // The listener that bind stored becomes the view's real click handler here. A null
        // listener removes any handler.
        stickerItemView.setOnClickListener(stickerItemView.clickListener);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Mixes the base hash, the item's URL hash, and 1 or 0 for whether a listener is present.
        // For example, base 0, item hash 5 and a listener give (0 + 5) * 31 + 1 = 156.
        int hashCode = (super.hashCode() + 0) * 28629151;
        StickerItem stickerItem = this.item;
        return ((hashCode + (stickerItem != null ? stickerItem.hashCode() : 0)) * 31) + (this.clickListener_ModelClickListener == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        // Returns this model so calls can be chained.
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "StickerItemViewModel_{item_StickerItem=" + this.item + ", clickListener_OnClickListener=" + this.clickListener_ModelClickListener + "}" + super.toString();
    }

    /**
     * Clears only the view's stored listener field. The handler attached by handlePostBind stays
     * on the view until the next post-bind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((StickerItemView) obj).setClickListener(null);
    }

    /** Epoxy's change check, for the controller that fills this model's fields directly. */
    public final void markChanged() {
        // Runs Epoxy's mutation check. Call it before changing this model's fields so edits made
        // after it was added can be caught.
        onMutation();
    }
}
