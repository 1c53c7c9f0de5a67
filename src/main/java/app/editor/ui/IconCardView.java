/*
 * A card view that inflates a color item layout into itself and keeps a color string, an icon
 * size, a selection flag and a click listener as plain properties. The constructor sets elevation
 * and corner radius from dimension resources. The setters only store values and do not redraw the
 * card.
 */
package app.editor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ColorItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class IconCardView extends CardView {
    public String color;
    public final ColorItemViewBinding binding;
    public View.OnClickListener clickListener;
    public float iconSizeDp;
    public boolean itemSelected;

    public IconCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Built once in the constructor, with this card passed to the binding as the parent of the
        // inflated layout.
        this.binding = ColorItemViewBinding.inflate(LayoutInflater.from(context), this);
        this.iconSizeDp = 40.0f;
        setCardElevation((float) getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius((float) getResources().getDimensionPixelSize(R.dimen.margin_3));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Acts like a late-initialized property: reading color before setColor has run throws an
     * uninitialized property exception instead of returning null.
     */
    public final String getColor() {
        String color = this.color;
        if (color != null) {
            return color;
        }
        Intrinsics.throwUninitializedPropertyAccessException("color");
        throw null;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
