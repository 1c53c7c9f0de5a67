/*
 * A card showing one colour swatch, inflated through its view binding and styled with the default
 * card elevation and a corner radius. It holds settable properties for whoever binds it: the
 * swatch's colour string, a selected flag, a click listener and an icon size that defaults to 40
 * dp.
 */
package ixvelio.app.remove.melvovan.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ColorItemViewBinding;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSwatchView extends CardView {
    public final ColorItemViewBinding binding;
    public View.OnClickListener clickListener;
    public float iconSizeDp;
    public String color;
    public boolean selected;
    /** Whether the swatch is the selected colour; drawn by the model after bind. */
    public boolean itemSelected;

    public ColorSwatchView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // The binding inflates the item layout with this card as parent, so its views become
        // children of the swatch.
        this.binding = ColorItemViewBinding.inflate(LayoutInflater.from(context), this);
        this.iconSizeDp = 40.0F;

        Resources resources = getResources();

        setCardElevation(resources.getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Reading the colour before setColor has stored a non-null value throws
     * UninitializedPropertyAccessException; passing null to setColor brings that state back.
     */
    public final String getColor() {
        String color = this.color;
        if (color == null) {
            // Not yet initialized: throws.
            Intrinsics.throwUninitializedPropertyAccessException("color");
            // The call above always throws, so this line lets the compiler treat the branch as
            // ending.
            throw null;
        }
        return color;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }

    /**
     * Both flags get the same value, so either field reads back the current selection.
     */
    public final void setItemSelected(boolean selected) {
        this.selected = selected;
        this.itemSelected = selected;
    }
}
