/*
 * Epoxy model for an adjustment item. It builds an AdjustItemView in code and copies its title,
 * icon, selected flag and click listener onto the view in bind. After binding, handlePostBind
 * applies those values to the view's binding. equals and hashCode use the same four fields,
 * counting the listener only as present or absent. unbind drops the listener from the view.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.view.View;
import android.view.ViewGroup;

import app.binding.AdjustmentItemBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.rpc.SuPJ.EJplDHpNf;

import androidx.core.content.ContextCompat;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class AdjustItemViewModel extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener;
    public int icon;
    public boolean itemSelected;
    public String title;
    /**
     * Bit 0 marks the title as set; addTo refuses the model without it.
     */
    public final BitSet setFlags = new BitSet(4);

    public AdjustItemViewModel() {
        icon = 0;
        itemSelected = false;
        clickListener = null;
    }

    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Checked after the model is added, so a missing title fails as soon as the controller
        // builds its models.
        if (!setFlags.get(0)) {
            throw new IllegalStateException(EJplDHpNf.setTitleRequiredMessage);
        }
    }

    public void bind(Object obj) {
        AdjustItemView adjustItemView = (AdjustItemView) obj;
        adjustItemView.setIcon(icon);
        adjustItemView.setClickListener(clickListener);
        adjustItemView.setItemSelected(itemSelected);
        adjustItemView.setTitle(title);
    }

    /**
     * Diff bind: when the previous model is of this type, only fields that differ are written to
     * the view; otherwise all four are written.
     */
    public void bind(Object obj, EpoxyModel epoxyModel) {
        AdjustItemView adjustItemView = (AdjustItemView) obj;

        if (!(epoxyModel instanceof AdjustItemViewModel)) {
            adjustItemView.setIcon(icon);
            adjustItemView.setClickListener(clickListener);
            adjustItemView.setItemSelected(itemSelected);
            adjustItemView.setTitle(title);
            return;
        }

        AdjustItemViewModel previousModel = (AdjustItemViewModel) epoxyModel;

        int currentIcon = icon;
        if (currentIcon != previousModel.icon) {
            adjustItemView.setIcon(currentIcon);
        }

        View.OnClickListener onClickListener = clickListener;
        // Listeners count as changed only when one is null and the other is not, the same rule
        // that equals and hashCode use.
        if ((onClickListener == null) != (previousModel.clickListener == null)) {
            adjustItemView.setClickListener(onClickListener);
        }

        boolean selected = itemSelected;
        if (selected != previousModel.itemSelected) {
            adjustItemView.setItemSelected(selected);
        }

        String currentTitle = title;
        String previousTitle = previousModel.title;
        // Null-safe title comparison: null matches null, and null never matches text.
        if (currentTitle != null ? !currentTitle.equals(previousTitle) : previousTitle != null) {
            adjustItemView.setTitle(title);
        }
    }

    /**
     * Both dimensions are wrap content (-2), in margin-capable layout params.
     */
    public View buildView(ViewGroup viewGroup) { AdjustItemView adjustItemView = new AdjustItemView(viewGroup.getContext()); adjustItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2)); return adjustItemView; }
    public boolean equals(Object obj) { if (obj == this) { return true; } if (!(obj instanceof AdjustItemViewModel)) { return false; } if (!super.equals(obj)) { return false; } AdjustItemViewModel adjustItemViewModel = (AdjustItemViewModel) obj; String str = this.title; if (str == null) { if (adjustItemViewModel.title != null) return false; } else if (!str.equals(adjustItemViewModel.title)) { return false; } if (this.icon != adjustItemViewModel.icon) { return false; } if (this.itemSelected != adjustItemViewModel.itemSelected) { return false; } return (this.clickListener == null) == (adjustItemViewModel.clickListener == null); }
    public int getDefaultLayout() { throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically."); }
    /**
     * Each item spans the full row, whatever its position.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) { return totalSpanCount; }
    public int getViewType() { return 0; }
    /**
     * Runs after bind and first checks that the model did not change during bind. An icon id of
     * zero or less leaves the icon view as it was. The icon is tinted blue_500 when selected and
     * ink_500 otherwise.
     */
    public void handlePostBind(Object obj, int position) { AdjustItemView view = (AdjustItemView) obj; validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position); Integer valueOf = Integer.valueOf(view.getIcon()); if (valueOf.intValue() <= 0) { valueOf = null; } AdjustmentItemBinding binding = view.getBinding(); if (valueOf != null) { int intValue = valueOf.intValue(); binding.iconView.setImageResource(intValue); } binding.titleText.setText(view.getTitle()); binding.root.setSelected(view.itemSelected); binding.root.setOnClickListener(view.getClickListener()); binding.iconView.setColorFilter(ContextCompat.getColor(view.getContext(), view.itemSelected ? R.color.blue_500 : R.color.ink_500)); }
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) { validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position); }
    /**
     * Starts from the superclass hash times 28629151, then folds in title, icon, selected flag and
     * listener presence with 31. Example: with a null title, icon 5, not selected and no listener,
     * the result is that scaled hash times 29791 plus 4805, in int arithmetic.
     */
    public int hashCode() { int hashCode = (super.hashCode() * 28629151) + (this.title != null ? this.title.hashCode() : 0); return (((((hashCode * 31) + this.icon) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1); }
    public EpoxyModel id(long id) { super.id(id); return this; }
    public String toString() { return "AdjustItemViewModel_{title_String=" + this.title + ", icon_Int=" + this.icon + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString(); }
    /**
     * Only the listener is cleared; the other view fields stay until the next bind.
     */
    public void unbind(Object obj) { ((AdjustItemView) obj).setClickListener(null); }
}
