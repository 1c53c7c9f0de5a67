/*
 * An Epoxy list model that turns a color string and its ColorGroup into a ColorItemView tile. The
 * builder-style setters report each change through onMutation, and the two required ones record in
 * a bit set that they were called; addTo refuses a model missing either. Binding copies the fields
 * onto the view, diffing against the previous model when there is one, and handlePostBind then
 * paints the swatch and the selection views from what the view holds. Equality and hashing cover
 * the color, group and selection, and only whether a listener exists; Epoxy uses them to decide
 * whether a row must rebind.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.airbnb.epoxy.OnModelClickListener;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ColorItemViewBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemViewModel extends EpoxyModel implements GeneratedModel {
    public String color;
    public ColorGroup colorType;
    /**
     * Bit 0 marks that color(...) was called and bit 1 that colorType(...) was, even when the
     * value passed was null; addTo checks both.
     */
    public final BitSet setFlags;
    public boolean itemSelected;
    public WrappedEpoxyModelClickListener clickListener;

    public ColorItemViewModel() {
        setFlags = new BitSet(4);
        itemSelected = false;
        clickListener = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model built with color("#FFFFFF") alone passes the first check and throws on bit 1
        // with the setColorType message.
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
        if (!this.setFlags.get(1)) {
            throw new IllegalStateException("A value is required for setColorType");
        }
    }

    @Override
    public void bind(Object obj) {
        ColorItemView view = (ColorItemView) obj;
        view.setColor(this.color);
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setColorType(this.colorType);
    }

    @Override
    public void bind(Object obj, EpoxyModel previousModel) {
        ColorItemView view = (ColorItemView) obj;
        // With no earlier model of this type to compare against, every field is written, as in the
        // one-argument bind.
        if (!(previousModel instanceof ColorItemViewModel)) {
            view.setColor(this.color);
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setColorType(this.colorType);
            return;
        }
        ColorItemViewModel that = (ColorItemViewModel) previousModel;
        String str = this.color;
        if (str == null) {
            if (that.color != null) {
                view.setColor(this.color);
            }
        } else if (!str.equals(that.color)) {
            view.setColor(this.color);
        }
        // Listeners are compared only by whether each is null, so a new non-null listener
        // replacing an old non-null one is not written here.
        boolean listenerNull = this.clickListener == null;
        if (listenerNull != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
        boolean selected = this.itemSelected;
        if (selected != that.itemSelected) {
            view.setItemSelected(selected);
        }
        ColorGroup colorGroup = this.colorType;
        ColorGroup that2 = that.colorType;
        if (colorGroup == null) {
            if (that2 != null) {
                view.setColorType(this.colorType);
            }
        } else {
            // ColorGroup.equals compares name and colors, so a rebuilt but equal group skips the
            // write.
            if (colorGroup.equals(that2)) {
                return;
            }
            view.setColorType(this.colorType);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        ColorItemView colorItemView = new ColorItemView(context, null);
        // Both dimensions are wrap content, so the tile takes the size of its inflated layout.
        colorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return colorItemView;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ColorItemViewModel) || !super.equals(obj)) {
            return false;
        }
        ColorItemViewModel that = (ColorItemViewModel) obj;
        String str = this.color;
        if (str == null) {
            if (that.color != null) {
                return false;
            }
        } else if (!str.equals(that.color)) {
            return false;
        }
        ColorGroup colorGroup = this.colorType;
        if (colorGroup == null) {
            if (that.colorType != null) {
                return false;
            }
        } else if (!colorGroup.equals(that.colorType)) {
            return false;
        }
        if (this.itemSelected != that.itemSelected) {
            return false;
        }
        // As in bind, only the presence of a listener counts, not which listener it is.
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        // The view is always created in buildView, so Epoxy must never ask this model for a layout
        // id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each tile take a whole row when shown in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        ColorItemView colorItemView = (ColorItemView) obj;
        // Throws if the model's state changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The listener stored by bind is attached only here, after bind, so the tile becomes
        // clickable once bound.
        colorItemView.setOnClickListener(colorItemView.clickListener);
        ColorItemViewBinding binding = colorItemView.binding;
        //  basic flat color
        ShapeableImageView image = binding.image;
        String color = colorItemView.getColor();
        int colorInt;
        try {
            // An invalid string throws and is caught as 0, and "#00000000" parses to 0, so both
            // show the transparent circle; "#FF0000" gives a nonzero int and becomes a flat
            // background color.
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            colorInt = 0;
        }
        boolean transparent = colorInt == 0;
        if (transparent) {
            image.setBackgroundResource(R.drawable.ic_transparent_circle);
        } else {
            image.setBackgroundColor(colorInt);
        }

        // selected
        View selectedBg1 = binding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(selectedBg1, "selectedBg1");
        // 0 and 8 are View.VISIBLE and View.GONE; both selection views are shown together only
        // when the tile is selected.
        selectedBg1.setVisibility(colorItemView.itemSelected ? 0 : 8);
        View selectedBg2 = binding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(selectedBg2, "selectedBg2");
        selectedBg2.setVisibility(!colorItemView.itemSelected ? 8 : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        ColorItemView view = (ColorItemView) obj;
        // Before binding, fails if any setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with listener presence counted as 1 or 0, so equal
        // models hash equally.
        int hashCode = (super.hashCode() * 28629151) + (this.color != null ? this.color.hashCode() : 0);
        ColorGroup colorGroup = this.colorType;
        return ((((((hashCode * 31) + (colorGroup != null ? colorGroup.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0));
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ColorItemViewModel_{color_String=" + this.color + ", colorType_Color=" + this.colorType + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public void unbind(Object obj) {
        ColorItemView view = (ColorItemView) obj;
        // Drops the listener so a recycled tile does not keep this row's click handler; the other
        // fields stay until the next bind overwrites them.
        view.setClickListener(null);
    }

    // Setters and getters as Epoxy generates them; a setter marks its field as set.

    public final ColorItemViewModel color(String color) {
        // The flag is set before onMutation, which lets Epoxy reject changes to a model already
        // added to a controller.
        setFlags.set(0);
        onMutation();
        this.color = color;
        return this;
    }

    public final String color() {
        return color;
    }

    public final ColorItemViewModel colorType(ColorGroup colorType) {
        setFlags.set(1);
        onMutation();
        this.colorType = colorType;
        return this;
    }

    public final ColorGroup colorType() {
        return colorType;
    }

    public final ColorItemViewModel isSelected(boolean selected) {
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    /** The listener gets this model, the tile, the clicked view and the position. */
    public final ColorItemViewModel clickListener(OnModelClickListener listener) {
        onMutation();
        // Wrapping adapts Epoxy's model click listener to a plain view listener; passing null
        // clears it.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
