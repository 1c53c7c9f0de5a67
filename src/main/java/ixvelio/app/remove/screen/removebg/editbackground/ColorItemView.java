/*
 * A card tile for one color swatch that inflates its layout, resolves an image and two selection
 * views into a binding, and holds the color, its group, the selection flag and the click listener.
 * The setters only store values. ColorItemViewModel's bind fills them, and its handlePostBind
 * reads them back to paint the image and show or hide the selection views. The binding is
 * therefore built in the constructor, before any bind can run.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ColorItemViewBinding;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class ColorItemView extends androidx.cardview.widget.CardView {
    public String color;
    public ColorGroup colorType;
    /**
     * Has no getter; handlePostBind reads this field directly to choose the visibility of both
     * selection views.
     */
    public boolean itemSelected;
    /**
     * Kept here and attached as the view's own click listener only in handlePostBind; unbind sets
     * it back to null.
     */
    public OnClickListener clickListener;

    public final ColorItemViewBinding binding;

    public ColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.color_item_view, this);

        // 1) Resolve the three child views
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        // A layout without this id fails here with the resource name in the message, rather than
        // with a later null access.
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            getResources().getResourceName(R.id.image_view)
            );
        }

        View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
        if (selectedBg1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            getResources().getResourceName(R.id.selected_bg1)
            );
        }

        View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
        if (selectedBg2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            getResources().getResourceName(R.id.selected_bg2)
            );
        }

        // 2) Build the binding
        this.binding = new ColorItemViewBinding(this, imageView, selectedBg1, selectedBg2);

        // 3) Card elevation and corner radius
        setCardElevation(
                getResources().getDimensionPixelSize(R.dimen.card_elevation_default)
        );
        // Elevation and corner radius come from dimension resources converted to whole pixels, so
        // they follow the device density.
        setRadius(
                getResources().getDimensionPixelSize(R.dimen.margin_3)
        );
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getColor() {
        return this.color;
    }

    public final ColorGroup getColorType() {
        return this.colorType;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setColor(String str) {
        this.color = str;
    }

    public final void setColorType(ColorGroup colorGroup) {
        this.colorType = colorGroup;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
