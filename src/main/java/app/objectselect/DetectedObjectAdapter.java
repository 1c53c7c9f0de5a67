/*
 * RecyclerView adapter listing DetectObjectModel entries. Each row shows its decoded mask image,
 * its name, and one of three states: removed, selected or plain. Selection is kept in two places,
 * the model's own flag and the selectedMaskIds set, and updateSelection keeps them together and
 * refreshes the affected rows. Mask bitmaps are decoded from base64 lazily on first bind and
 * cached by mask id. Row clicks go to ItemClickListener with kind 0, which consults
 * disabledMaskIds and calls back into updateSelection and selectionListener.
 */
package app.objectselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServiceItemBinding;
import app.core2.ColorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import com.bumptech.glide.request.RequestOptions;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.jvm.internal.Intrinsics;

public final class DetectedObjectAdapter extends RecyclerView.Adapter {
    /**
     * The selection listener is invoked with a mask id and the new selected flag after a click
     * changes selection.
     */
    public Function2 selectionListener;
    public ArrayList items = new ArrayList();
    /**
     * Decoded mask bitmaps are keyed by mask id. Entries are only added, so each mask id is
     * decoded at most once while its key is present.
     */
    public LinkedHashMap maskBitmaps = new LinkedHashMap();
    public LinkedHashSet disabledMaskIds = new LinkedHashSet();
    public LinkedHashSet selectedMaskIds = new LinkedHashSet();

    /**
     * getVisibleItems returns a new list without removed items, so its positions can differ from
     * adapter positions.
     */
    public final ArrayList getVisibleItems() {
        ArrayList items = this.items;
        ArrayList visibleItems = new ArrayList<>();
        for (Object item : items) {
            if (!((DetectObjectModel) item).isRemoved()) {
                visibleItems.add(item);
            }
        }
        return visibleItems;
    }

    /**
     * The set is added to or removed from selectedMaskIds, and then every item whose mask id is in
     * the set gets the same flag and a row refresh.
     */
    public final void updateSelection(Set set, boolean select) {
        Set selected = this.selectedMaskIds;
        if (select) {
            selected.addAll((Collection) set);
        } else {
            selected.removeAll((Collection) CollectionsKt.convertToListIfNotCollection((Iterable) set));
        }
        int index = 0;
        for (Object item : items) {
            int next = index + 1;
            // This guards against the index wrapping negative, which would only happen past
            // Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DetectObjectModel model = (DetectObjectModel) item;
            // Items are matched by mask id, not by position, so duplicates all change. For
            // example, if positions 0 and 2 share the clicked id, both are updated and both rows
            // are refreshed.
            if (set.contains(model.getRequiredMaskId())) {
                model.setSelected(select);
                notifyItemChanged(index);
            }
            index = next;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetectedObjectViewHolder viewHolder = (DetectedObjectViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        DetectObjectModel model = (DetectObjectModel) this.items.get(position);
        Intrinsics.checkNotNullParameter(model, "obj");
        DetectedObjectAdapter adapter = viewHolder.adapter;
        // The cache is checked by key, so whatever base64ToBitmap returns for an id, including
        // null, is stored and not decoded again.
        boolean containsKey = adapter.maskBitmaps.containsKey(model.getRequiredMaskId());
        LinkedHashMap maskBitmaps = adapter.maskBitmaps;
        ServiceItemBinding binding = viewHolder.binding;
        if (!containsKey) {
            String requiredMaskId = model.getRequiredMaskId();
            String maskImageBase64 = model.getMaskImageBase64();
            Context context = ((LinearLayout) binding.root).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            maskBitmaps.put(requiredMaskId, ColorUtils.base64ToBitmap(context, maskImageBase64));
        }
        RequestManager requestManager = Glide.with((LinearLayout) binding.root);
        Bitmap bitmap = (Bitmap) maskBitmaps.get(model.getRequiredMaskId());
        // The cached bitmap is handed to Glide as the image source for the row's img view.
        RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(bitmap);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        requestBuilder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(cacheStrategy)).into((ShapeableImageView) binding.img);
        boolean removed = model.isRemoved();
        View selectedOverlay = binding.selectedOverlay;
        View border = binding.border;
        Object removedOverlay = binding.removedOverlay;
        // Removed takes priority over selected. 0 is View.VISIBLE and 8 is View.GONE, so exactly
        // one of the three looks applies.
        if (removed) {
            View view = (View) removedOverlay;
            Intrinsics.checkNotNullExpressionValue(view, "removedOverlay");
            view.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(border, "border");
            border.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "selectedOverlay");
            selectedOverlay.setVisibility(8);
        } else if (model.isSelected()) {
            View view = (View) removedOverlay;
            Intrinsics.checkNotNullExpressionValue(view, "removedOverlay");
            view.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(border, "border");
            border.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "selectedOverlay");
            selectedOverlay.setVisibility(0);
        } else {
            View view = (View) removedOverlay;
            Intrinsics.checkNotNullExpressionValue(view, "removedOverlay");
            view.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(border, "border");
            border.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "selectedOverlay");
            selectedOverlay.setVisibility(8);
        }
        // A null name shows as empty text. Each bind also installs a new ItemClickListener that
        // captures this model and the position it was bound at.
        TextView title = (TextView) binding.title;
        String objectName = model.getObjectName();
        title.setText(objectName == null ? "" : objectName);
        ((FrameLayout) binding.rootItem).setOnClickListener(new ItemClickListener(adapter, model, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detected_object_item, parent, false);
        int id = R.id.border;
        View border = ViewBindings.findChildViewById(view, R.id.border);
        if (border != null) {
            id = R.id.img;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.img);
            if (icon != null) {
                id = R.id.removed_overlay;
                View removedOverlay = ViewBindings.findChildViewById(view, R.id.removed_overlay);
                if (removedOverlay != null) {
                    id = R.id.root_item;
                    FrameLayout root = (FrameLayout) ViewBindings.findChildViewById(view, R.id.root_item);
                    if (root != null) {
                        id = R.id.selected_overlay;
                        View selectedOverlay = ViewBindings.findChildViewById(view, R.id.selected_overlay);
                        if (selectedOverlay != null) {
                            id = com.inmobi.ads.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, com.inmobi.ads.R.id.title);
                            if (title != null) {
                                // The LinearLayout root and all six children make up the binding,
                                // and the holder keeps this adapter for use during bind.
                                ServiceItemBinding binding = new ServiceItemBinding((LinearLayout) view, border, icon, removedOverlay, root, selectedOverlay, title);
                                return new DetectedObjectViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
