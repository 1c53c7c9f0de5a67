/*
 * Builds a card-shaped colour-pick item. It inflates its own layout into itself, checks that the
 * layout contains the image view, then styles the card from dimension resources and the theme's
 * selectable background. The click listener and icon size are plain properties that callers set
 * and read back. The constructor only gives the icon size its 40 dp default.
 */
package ixvelio.app.remove.melvovan.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class ColorPickItemView extends CardView {

    public View.OnClickListener clickListener;
    public float iconSizeDp;

    public ColorPickItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.iconSizeDp = 40.0F;
        // Inflating with this card as root attaches the layout's children directly to the card, so
        // the lookup below searches the views just added.
        LayoutInflater.from(context).inflate(R.layout.ixvelio_color_pick_item_view, this);
        // If the layout lacks the image view, construction fails here with the resource name in
        // the message instead of failing later on a null view.
        if ((ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view) == null) {
            String resourceName = this.getResources().getResourceName(R.id.image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Resources resources = this.getResources();
        this.setCardElevation(resources.getDimensionPixelSize(R.dimen.card_elevation_default));
        this.setRadius(resources.getDimensionPixelSize(R.dimen.margin_3));
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true resolves references, so resourceId holds the drawable behind the attribute
        // and the next line can load it.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        this.setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }
}
