/*
 * Epoxy model for one tab cell. item, itemSelected and clickListener record values on the model,
 * bind copies them onto a TabItemView, and handlePostBind then renders the view from those stored
 * values. Each setter calls onMutation before it changes a field, and addTo and the pre-bind and
 * post-bind hooks check that the model was not changed after it was added to a controller. equals
 * and hashCode cover the same three values, and the listener counts only as set or unset, so a new
 * listener instance alone does not make two models differ.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.VideoThumbnailBinding;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

public final class TabItemViewModel extends EpoxyModel<TabItemView> implements GeneratedModel<TabItemView> {
    public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;
    public InsertLayerTab item_TabItem;
    public boolean itemSelected_Boolean = false;
    /**
     * Bit 0 records that item(...) has been called, and addTo refuses the model without it. Of the
     * three bits allocated, only bit 0 is set anywhere here.
     */
    public final BitSet requiredFlags$ = new BitSet(3);

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.requiredFlags$.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TabItemView obj) {
        TabItemView tabItemView = (TabItemView) obj;
        tabItemView.setClickListener(this.clickListener_OnClickListener);
        tabItemView.setItemSelected(this.itemSelected_Boolean);
        tabItemView.setItem(this.item_TabItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TabItemView obj, EpoxyModel<?> previousModel) {
        TabItemView tabItemView = (TabItemView) obj;
        if (!(previousModel instanceof TabItemViewModel)) {
            tabItemView.setClickListener(this.clickListener_OnClickListener);
            tabItemView.setItemSelected(this.itemSelected_Boolean);
            tabItemView.setItem(this.item_TabItem);
            return;
        }
        // Only push the values that differ from the previously bound model
        TabItemViewModel previous = (TabItemViewModel) previousModel;
        // The listener is compared only as null or non-null, as in equals, so replacing one
        // non-null listener with another does not set it on the view here.
        if ((this.clickListener_OnClickListener == null) != (previous.clickListener_OnClickListener == null)) {
            tabItemView.setClickListener(this.clickListener_OnClickListener);
        }
        if (this.itemSelected_Boolean != previous.itemSelected_Boolean) {
            tabItemView.setItemSelected(this.itemSelected_Boolean);
        }
        InsertLayerTab insertLayerTab = this.item_TabItem;
        if (insertLayerTab == null ? previous.item_TabItem != null : !insertLayerTab.equals(previous.item_TabItem)) {
            tabItemView.setItem(this.item_TabItem);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        TabItemView tabItemView = new TabItemView(context, null);
        tabItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return tabItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TabItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TabItemViewModel tabItemViewModel = (TabItemViewModel) obj;
        tabItemViewModel.getClass();
        InsertLayerTab insertLayerTab = this.item_TabItem;
        if (insertLayerTab == null ? tabItemViewModel.item_TabItem != null : !insertLayerTab.equals(tabItemViewModel.item_TabItem)) {
            return false;
        }
        if (this.itemSelected_Boolean != tabItemViewModel.itemSelected_Boolean) {
            return false;
        }
        if ((this.clickListener_OnClickListener == null) != (tabItemViewModel.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void handlePostBind(TabItemView obj, int i) {
        TabItemView tabItemView = (TabItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        VideoThumbnailBinding videoThumbnailBinding = tabItemView.binding;
        ((ImageView) videoThumbnailBinding.thumbnail).setImageResource(tabItemView.getItem().iconRes);
        ((TextView) videoThumbnailBinding.videoView).setText(tabItemView.getItem().title);
        View thumbnailBackground = videoThumbnailBinding.thumbnailBackground;
        Intrinsics.checkNotNullExpressionValue(thumbnailBackground, "indicator");
        // 0 is VISIBLE and 8 is GONE, so an unselected tab's indicator takes no layout space.
        thumbnailBackground.setVisibility(tabItemView.itemSelected ? 0 : 8);
        videoThumbnailBinding.root.setSelected(tabItemView.itemSelected);
        tabItemView.setOnClickListener(tabItemView.clickListener);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TabItemView obj, int i) {
        // Throws if any setter changed the model's state between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Folds in the parent hash, the item's hash, 1 or 0 for the selected flag and 1 or 0 for a
        // set listener. With parent hash h, a null item, selected true and no listener, the result
        // is ((h*28629151 + 0)*31 + 1)*31 + 0.
        int hashCode = super.hashCode() * 28629151;
        InsertLayerTab insertLayerTab = this.item_TabItem;
        return ((((hashCode + (insertLayerTab != null ? insertLayerTab.hashCode() : 0)) * 31) + (this.itemSelected_Boolean ? 1 : 0)) * 31) + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "TabItemViewModel_{item_TabItem=" + this.item_TabItem + ", itemSelected_Boolean=" + this.itemSelected_Boolean + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(TabItemView obj) {
        ((TabItemView) obj).setClickListener(null);
    }

    /**
     * The required flag is set before the value is stored, even for null; a null item then fails
     * later in TabItemView.setItem.
     */
    public TabItemViewModel item(InsertLayerTab value) {
        requiredFlags$.set(0);
        onMutation();
        this.item_TabItem = value;
        return this;
    }

    public TabItemViewModel itemSelected(boolean value) {
        onMutation();
        this.itemSelected_Boolean = value;
        return this;
    }

    /**
     * A null listener clears the field; any other listener is wrapped into a View.OnClickListener
     * that the view can install.
     */
    public TabItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener<TabItemViewModel, TabItemView> listener) {
        onMutation();
        this.clickListener_OnClickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public TabItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
