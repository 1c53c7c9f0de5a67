/*
 * Builds an elevated, rounded card tile from add_photo_item_view with the theme's
 * selectableItemBackground as its foreground for touch feedback. No child view is looked up or
 * required. A click listener sits in a field that AddPhotoItemViewModel fills on bind and then
 * installs as the card's OnClickListener.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

public final class AddPhotoItemView extends CardView {
    /**
     * Stored only; handlePostBind turns it into the card's real OnClickListener.
     */
    public View.OnClickListener clickListener;

    public AddPhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AddPhotoItemView addPhotoItemView = this;

        // Inflates with the card as root, attaching the layout's views to it.
        LayoutInflater.from(context).inflate(R.layout.add_photo_item_view, addPhotoItemView);

        addPhotoItemView.setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
        addPhotoItemView.setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));

        TypedValue outValue = new TypedValue();
        // resolveRefs true gives the final drawable id for the ripple or pressed-state foreground.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        Drawable foregroundDrawable = ContextCompat.getDrawable(context, outValue.resourceId);
        addPhotoItemView.setForeground(foregroundDrawable);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
