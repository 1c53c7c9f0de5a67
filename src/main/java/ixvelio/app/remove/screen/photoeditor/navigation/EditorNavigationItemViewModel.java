/*
 * Epoxy model that builds and binds an EditorNavigationItemView. bind and the diff-based bind copy
 * the item, selected flag and listener onto the view. handlePostBind then draws the title, icon,
 * colours, footer state and click target from those values. Epoxy calls handlePreBind before
 * binding and handlePostBind after it; both check that the model did not change after it was added
 * to a controller.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binding.TitleImageFooterBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class EditorNavigationItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Tracks which properties have been set. Only bit 0 is read, in addTo, where it stands for the
     * item.
     */
    public final BitSet setProperties;
    public View.OnClickListener clickListener;
    public EditorTool item;
    public boolean itemSelected;

    public EditorNavigationItemViewModel() {
        this.setProperties = new BitSet(3);
        // The item has no default. Selected defaults to false and the listener to null.
        this.itemSelected = false;
        this.clickListener = null;
    }

    /**
     * Adding to a controller fails unless bit 0 is set. This way a row with no item fails here,
     * not later in getItem during drawing.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.setProperties.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    /**
     * Only passes the values to the view. What the user sees is updated in handlePostBind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView) obj;
        editorNavigationItemView.setClickListener(this.clickListener);
        editorNavigationItemView.setItemSelected(this.itemSelected);
        editorNavigationItemView.setItem(this.item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        EditorNavigationItemView editorNavigationItemView = new EditorNavigationItemView(context, null);
        editorNavigationItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return editorNavigationItemView;
    }

    /**
     * The click listener is compared only by whether it is null. Two models with different
     * non-null listeners count as equal, so a listener change alone does not trigger a rebind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EditorNavigationItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EditorNavigationItemViewModel editorNavigationItemViewModel = (EditorNavigationItemViewModel) obj;
        editorNavigationItemViewModel.getClass();
        EditorTool editorTool = this.item;
        if (editorTool == null ? editorNavigationItemViewModel.item != null : !editorTool.equals(editorNavigationItemViewModel.item)) {
            return false;
        }
        if (this.itemSelected != editorNavigationItemViewModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (editorNavigationItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count it is given, so the item fills a whole row in a grid. For
     * example, with 4 spans the size is 4.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    /**
     * Reads back the values stored on the view. When selected, the title is blue_500, the icon is
     * shown (VISIBLE, 0) and the footer is selected. When not selected, the title is ink_500, the
     * icon is gone (GONE, 8) and the footer is not selected. The listener goes on the root, so the
     * whole item can be clicked.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i) {
        int i2;
        EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TitleImageFooterBinding titleImageFooterBinding = editorNavigationItemView.binding;
        if (editorNavigationItemView.itemSelected) {
            i2 = R.color.blue_500;
        } else {
            i2 = R.color.ink_500;
        }
        titleImageFooterBinding.titleText.setText(editorNavigationItemView.getItem().title);
        ImageView imageView = titleImageFooterBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        imageView.setVisibility(editorNavigationItemView.itemSelected ? 0 : 8);
        titleImageFooterBinding.titleText.setTextColor(ContextCompat.getColor(editorNavigationItemView.getContext(), i2));
        imageView.setImageResource(editorNavigationItemView.getItem().iconRes);
        titleImageFooterBinding.footer.setSelected(editorNavigationItemView.itemSelected);
        titleImageFooterBinding.root.setOnClickListener(editorNavigationItemView.clickListener);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Starts from the base hash times a fixed multiplier, then adds the item's hash (0 if null),
     * then 1 or 0 for selected, then 1 or 0 for whether a listener exists, each step times 31.
     * This matches equals, which also ignores which listener is set.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int i;
        int hashCode = super.hashCode() * 28629151;
        EditorTool editorTool = this.item;
        if (editorTool != null) {
            i = editorTool.hashCode();
        } else {
            i = 0;
        }
        return ((((hashCode + i) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "EditorNavigationItemViewModel_{item_EditorTool=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Drops the listener from a view that is no longer bound, so a recycled view does not keep the
     * old listener.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((EditorNavigationItemView) obj).setClickListener(null);
    }

    /**
     * Diff bind. When the earlier model was of another type, all three values are set. Otherwise
     * only the values that differ are pushed. The listener is compared by null-ness, so swapping
     * one non-null listener for another leaves the old one on the view.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView) obj;
        if (!(previouslyBoundModel instanceof EditorNavigationItemViewModel)) {
            editorNavigationItemView.setClickListener(this.clickListener);
            editorNavigationItemView.setItemSelected(this.itemSelected);
            editorNavigationItemView.setItem(this.item);
            return;
        }
        EditorNavigationItemViewModel editorNavigationItemViewModel = (EditorNavigationItemViewModel) previouslyBoundModel;
        View.OnClickListener onClickListener = this.clickListener;
        if ((onClickListener == null) != (editorNavigationItemViewModel.clickListener == null)) {
            editorNavigationItemView.setClickListener(onClickListener);
        }
        boolean z = this.itemSelected;
        if (z != editorNavigationItemViewModel.itemSelected) {
            editorNavigationItemView.setItemSelected(z);
        }
        EditorTool editorTool = this.item;
        EditorTool editorTool2 = editorNavigationItemViewModel.item;
        // Handles a null item on either side: the item is pushed when the two differ, including
        // the case where the new item is null and the old one was not.
        if (editorTool != null) {
            if (!editorTool.equals(editorTool2)) {
                editorNavigationItemView.setItem(this.item);
            }
        } else if (editorTool2 != null) {
            editorNavigationItemView.setItem(this.item);
        }
    }
}
