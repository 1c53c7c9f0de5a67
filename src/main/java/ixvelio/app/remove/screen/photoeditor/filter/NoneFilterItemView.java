/*
 * A card for the no-filter choice that inflates a fixed layout with an image and a title and keeps
 * only a click listener. The child views are looked up just to confirm they exist; construction
 * throws a NullPointerException naming the missing resource otherwise. Its model sizes the card
 * and attaches the stored listener after binding, since this class never applies the listener
 * itself.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class NoneFilterItemView extends CardView {

    public OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public NoneFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_none_view, this);
        View imageView = ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            View titleView = ViewBindings.findChildViewById(this, R.id.title);
            if (titleView != null) {
                // Uses the same elevation and radius resources as FilterItemView.
                this.setCardElevation((float) this.getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                this.setRadius((float) this.getResources().getDimensionPixelSize(R.dimen.radius_6dp));
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.title)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.image_view)));
        }
    }
}
