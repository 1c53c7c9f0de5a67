/*
 * Builds the wide variant of the add-photo tile: a flat card from add_photo_item_view_large with
 * rounded corners, the theme's selectableItemBackground as foreground, and an ink50 fill.
 * AddPhotoItemViewLargeModel sizes it to the parent's width, fills its listener field on bind and
 * then installs it as the card's OnClickListener.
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

public final class AddPhotoItemViewLarge extends CardView {
    /**
     * Held only; clicks use it once handlePostBind calls setOnClickListener.
     */
    public View.OnClickListener clickListener;

    public AddPhotoItemViewLarge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AddPhotoItemViewLarge addPhotoItemViewLarge = this;
        LayoutInflater.from(context).inflate(R.layout.add_photo_item_view_large, addPhotoItemViewLarge);

        // Zero elevation, so the card casts no shadow.
        addPhotoItemViewLarge.setCardElevation(0.0f);
        addPhotoItemViewLarge.setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));

        TypedValue outValue = new TypedValue();
        // resolveRefs true yields the final drawable id loaded as the touch-feedback foreground.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        Drawable foregroundDrawable = ContextCompat.getDrawable(context, outValue.resourceId);
        addPhotoItemViewLarge.setForeground(foregroundDrawable);
        // The colour resource replaces CardView's default card background.
        addPhotoItemViewLarge.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ink50));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
