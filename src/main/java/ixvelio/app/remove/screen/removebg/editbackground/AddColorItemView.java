/*
 * Builds a rounded, elevated card tile by inflating add_color_item_view into itself, requiring its
 * image_view child, and layering the theme's selectableItemBackground on top for touch feedback.
 * It keeps a click listener in a plain field that AddColorItemViewModel fills during bind and,
 * after bind, installs as the card's own OnClickListener.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class AddColorItemView extends CardView {
    /**
     * Only stored here; clicks do nothing with it until handlePostBind passes it to
     * setOnClickListener.
     */
    public View.OnClickListener clickListener;

    public AddColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        AddColorItemView addColorItemView = this;

        // The card itself is the parent, so the inflated views are attached to it at once.
        LayoutInflater.from(context).inflate(R.layout.add_color_item_view, addColorItemView);

        int i = R.id.image_view;
        // A layout without image_view fails right here, with the message naming the missing
        // resource.
        View childView = ViewBindings.findChildViewById(addColorItemView, i);
        ShapeableImageView shapeableImageView = (ShapeableImageView) childView;
        if (shapeableImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(addColorItemView.getResources().getResourceName(i)));
        }

        addColorItemView.setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        addColorItemView.setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));

        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so resourceId holds the final drawable id that getDrawable loads.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        Drawable foregroundDrawable = ContextCompat.getDrawable(context, outValue.resourceId);
        addColorItemView.setForeground(foregroundDrawable);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
