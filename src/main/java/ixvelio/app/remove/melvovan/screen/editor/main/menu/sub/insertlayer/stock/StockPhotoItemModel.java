/*
 * Epoxy model for one full-width stock photo cell. It carries a photo item and an optional click
 * listener, builds a StockPhotoItemView in code and binds both values onto it. After binding,
 * handlePostBind writes the item's user name, or an empty string, as the caption, queues a Coil
 * load of the preview URL and attaches the listener to the view. equals and hashCode include the
 * item but only the presence of a listener, and Epoxy's diffing and its check against changes
 * after adding both depend on them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.rpc.SuPJ.EJplDHpNf;

import app.binding.ShapeImageBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem;
import ixvelio.app.remove.melvovan.data.editor.stock.User;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class StockPhotoItemModel extends EpoxyModel<StockPhotoItemView> implements GeneratedModel<StockPhotoItemView> {
    /**
     * Bit 0 is set by item(...) and checked in addTo; passing null to item(...) still sets it.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public StockPhotoItem item;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Fails when the model is added without an item, before any view is bound.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(StockPhotoItemView obj) {
        StockPhotoItemView stockPhotoItemView = (StockPhotoItemView) obj;
        stockPhotoItemView.setClickListener(this.clickListener);
        stockPhotoItemView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View stockPhotoItemView = new StockPhotoItemView(context, null);
        // MATCH_PARENT width and WRAP_CONTENT height make the cell as wide as the list and as tall
        // as its content.
        stockPhotoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return stockPhotoItemView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockPhotoItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StockPhotoItemModel stockPhotoItemModel = (StockPhotoItemModel) obj;
        StockPhotoItem stockPhotoItem = this.item;
        // The item is compared null-safely. Listeners are compared only by presence, so two models
        // that differ only in which listener they hold are equal.
        if (stockPhotoItem == null ? stockPhotoItemModel.item != null : !stockPhotoItem.equals(stockPhotoItemModel.item)) {
            return false;
        }
        if ((this.clickListener == null) != (stockPhotoItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes each photo cell fill a whole row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Runs after bind has set the item, so getItem does not throw. Caption, image and click
     * listener are reapplied on every bind.
     */
    @Override
    public final void handlePostBind(StockPhotoItemView obj, int i) {
        StockPhotoItemView stockPhotoItemView = (StockPhotoItemView) obj;
        // Throws if the model's hashCode differs from the value recorded when it was added, that
        // is, if it was changed mid-bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TextView textView = stockPhotoItemView.binding.captionView;
        User user = stockPhotoItemView.getItem().getUser();
        String name = user != null ? user.getName() : null;
        // A missing user and a null name both give an empty caption, so a reused view never keeps
        // the previous cell's text.
        textView.setText(name == null ? "" : name);
        ShapeImageBinding binding = stockPhotoItemView.binding;
        ShapeableImageView shapeableImageView = binding.shapeImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "image");
        String previewUrl = stockPhotoItemView.getItem().getPreviewUrl();
        ImageLoader provide = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        imageRequestBuilder.data(previewUrl);
        imageRequestBuilder.target(shapeableImageView);
        // The same drawable is shown while loading and after a failed load.
        imageRequestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageRequestBuilder.error(R.drawable.ic_image_place_holder);
        provide.enqueue(imageRequestBuilder.build());
        // Puts the listener stored by bind onto the view itself so that taps reach it.
        stockPhotoItemView.setOnClickListener(stockPhotoItemView.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, StockPhotoItemView obj, int i) {
        StockPhotoItemView stockPhotoItemView = (StockPhotoItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals. For example, with a super hash of 0, an item hash of 5 and no listener,
        // the result is (0 + 5) * 31 + 0 = 155.
        int hashCode = super.hashCode() * 28629151;
        StockPhotoItem stockPhotoItem = this.item;
        return ((hashCode + (stockPhotoItem != null ? stockPhotoItem.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "StockPhotoItemViewModel_{item_StockPhotoItem=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Clears only the stored field; the platform listener from handlePostBind stays until the next
     * post-bind replaces it.
     */
    @Override
    public final void unbind(StockPhotoItemView obj) {
        ((StockPhotoItemView) obj).setClickListener(null);
    }

    /**
     * Partial rebind against the model the view showed before. For the same model class it updates
     * only the fields that changed, and otherwise it sets both.
     */
    @Override
    public final void bind(StockPhotoItemView obj, EpoxyModel<?> epoxyModel) {
        StockPhotoItemView stockPhotoItemView = (StockPhotoItemView) obj;
        if (!(epoxyModel instanceof StockPhotoItemModel)) {
            stockPhotoItemView.setClickListener(this.clickListener);
            stockPhotoItemView.setItem(this.item);
            return;
        }
        StockPhotoItemModel stockPhotoItemModel = (StockPhotoItemModel) epoxyModel;
        WrappedEpoxyModelClickListener onClickListener = this.clickListener;
        // Pushes the listener only when it goes from absent to present or back, matching the
        // presence-only check in equals.
        if ((onClickListener == null) != (stockPhotoItemModel.clickListener == null)) {
            stockPhotoItemView.setClickListener(onClickListener);
        }
        StockPhotoItem stockPhotoItem = this.item;
        StockPhotoItem stockPhotoItem2 = stockPhotoItemModel.item;
        // Two null items count as equal; a changed item is passed to setItem, which throws on
        // null.
        if (stockPhotoItem == null ? stockPhotoItem2 != null : !stockPhotoItem.equals(stockPhotoItem2)) {
            stockPhotoItemView.setItem(this.item);
        }
    }

    /**
     * Has to run before addTo, because onMutation rejects changes once the model is added and
     * addTo needs bit 0.
     */
    public StockPhotoItemModel item(ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem value) {
        assignedFlags.set(0);
        onMutation();
        this.item = value;
        return this;
    }

    public StockPhotoItemModel clickListener(com.airbnb.epoxy.OnModelClickListener<StockPhotoItemModel, StockPhotoItemView> listener) {
        onMutation();
        // Null stays null, which the presence checks in bind, equals and hashCode depend on.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public StockPhotoItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /** The same as clickListener, as the model builder names it. */
    public StockPhotoItemModel onClick(com.airbnb.epoxy.OnModelClickListener<StockPhotoItemModel, StockPhotoItemView> listener) {
        return clickListener(listener);
    }
}
