/*
 * Describes one full-width grid cell that shows a stock collection in an Epoxy list. The
 * controller adds a model that carries a collection item and an optional click listener, and Epoxy
 * builds a StockCollectionItemView in code. bind copies both values onto the view, then
 * handlePostBind fills the caption with the title, queues a Coil load of the preview image and
 * attaches the listener. equals and hashCode cover the item but only whether a listener is
 * present, so Epoxy's diffing and its add-time hash check both treat a swap between two listeners
 * as no change.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeImageBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class StockCollectionItemModel extends EpoxyModel<StockCollectionItemView> implements GeneratedModel<StockCollectionItemView> {
    /**
     * Bit 0 is set by item(...) and checked in addTo. It is set even when the value passed is
     * null.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public WrappedEpoxyModelClickListener clickListener = null;
    public StockCollectionItem item;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // This check runs when the model is added, so a model built without an item fails then
        // rather than later inside bind.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(StockCollectionItemView obj) {
        StockCollectionItemView stockCollectionItemView = (StockCollectionItemView) obj;
        stockCollectionItemView.setClickListener(this.clickListener);
        stockCollectionItemView.setItem(this.item);
    }

    /**
     * Partial rebind, used when the view already showed a previous model. Against another
     * StockCollectionItemModel it pushes only the values that differ; against any other model it
     * sets both.
     */
    @Override
    public final void bind(StockCollectionItemView obj, EpoxyModel<?> epoxyModel) {
        StockCollectionItemView stockCollectionItemView = (StockCollectionItemView) obj;
        if (!(epoxyModel instanceof StockCollectionItemModel)) {
            stockCollectionItemView.setClickListener(this.clickListener);
            stockCollectionItemView.setItem(this.item);
            return;
        }
        StockCollectionItemModel stockCollectionItemModel = (StockCollectionItemModel) epoxyModel;
        WrappedEpoxyModelClickListener onClickListener = this.clickListener;
        // Only a change between having a listener and having none is pushed, which matches equals,
        // so a new non-null listener that replaces an old one is not passed to the view here.
        if ((onClickListener == null) != (stockCollectionItemModel.clickListener == null)) {
            stockCollectionItemView.setClickListener(onClickListener);
        }
        StockCollectionItem stockCollectionItem = this.item;
        StockCollectionItem stockCollectionItem2 = stockCollectionItemModel.item;
        // Null-safe comparison: two null items count as equal, and a null against a non-null item
        // reaches setItem, which rejects the null.
        if (stockCollectionItem == null ? stockCollectionItem2 != null : !stockCollectionItem.equals(stockCollectionItem2)) {
            stockCollectionItemView.setItem(this.item);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View stockCollectionItemView = new StockCollectionItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the cell fills the parent's width and is
        // as tall as its content.
        stockCollectionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return stockCollectionItemView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockCollectionItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StockCollectionItemModel stockCollectionItemModel = (StockCollectionItemModel) obj;
        StockCollectionItem stockCollectionItem = this.item;
        if (stockCollectionItem == null ? stockCollectionItemModel.item != null : !stockCollectionItem.equals(stockCollectionItemModel.item)) {
            return false;
        }
        if ((this.clickListener == null) != (stockCollectionItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count it is given, so in a 3-span grid each collection cell takes all
     * 3 spans and sits alone on its row.
     */
    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Runs after bind, so the view's item is already set; getItem would throw otherwise. The
     * caption, the image request and the platform click listener are applied on every bind, not
     * only when values change.
     */
    @Override
    public final void handlePostBind(StockCollectionItemView obj, int i) {
        StockCollectionItemView stockCollectionItemView = (StockCollectionItemView) obj;
        // Compares the current hashCode with the one taken when the model was added, and throws if
        // a setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        stockCollectionItemView.binding.captionView.setText(stockCollectionItemView.getItem().getTitle());
        ShapeImageBinding binding = stockCollectionItemView.binding;
        ShapeableImageView shapeableImageView = binding.shapeImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "image");
        String previewUrl = stockCollectionItemView.getItem().getPreviewUrl();
        ImageLoader provide = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        imageRequestBuilder.data(previewUrl);
        imageRequestBuilder.target(shapeableImageView);
        // One drawable serves both while loading and when the load fails, so a failed request
        // leaves the placeholder in place.
        imageRequestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageRequestBuilder.error(R.drawable.ic_image_place_holder);
        provide.enqueue(imageRequestBuilder.build());
        // Moves the listener that bind stored onto the view itself; without this step taps would
        // not reach the model's listener.
        stockCollectionItemView.setOnClickListener(stockCollectionItemView.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, StockCollectionItemView obj, int i) {
        StockCollectionItemView stockCollectionItemView = (StockCollectionItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Mirrors equals by using the item's hash plus 1 when a listener is set. For example, with a
     * super hash of 0, a null item and a listener, the result is (0 + 0) * 31 + 1 = 1.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        StockCollectionItem stockCollectionItem = this.item;
        return ((hashCode + (stockCollectionItem != null ? stockCollectionItem.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "StockCollectionItemViewModel_{item_StockCollectionItem=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Only the view's stored field is cleared. The platform listener set in handlePostBind is
     * replaced at the next post-bind.
     */
    @Override
    public final void unbind(StockCollectionItemView obj) {
        ((StockCollectionItemView) obj).setClickListener(null);
    }

    /**
     * Must be called before the model is added, because onMutation rejects changes after that;
     * setting bit 0 is what lets addTo pass.
     */
    public StockCollectionItemModel item(ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem value) {
        assignedFlags.set(0);
        onMutation();
        this.item = value;
        return this;
    }

    public StockCollectionItemModel clickListener(com.airbnb.epoxy.OnModelClickListener<StockCollectionItemModel, StockCollectionItemView> listener) {
        onMutation();
        // A null listener stays null rather than being wrapped, and the null checks in bind,
        // equals and hashCode rely on that.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public StockCollectionItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /** The same as clickListener, as the model builder names it. */
    public StockCollectionItemModel onClick(com.airbnb.epoxy.OnModelClickListener<StockCollectionItemModel, StockCollectionItemView> listener) {
        return clickListener(listener);
    }
}
