/*
 * Holds a title, an image and a footer row under a root, with root as a second name for rootView.
 * The two constructors take the same three views in opposite orders. Because the types differ,
 * Java picks the one that matches the argument types, so either way each view lands in the field
 * of its own type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleImageFooterBinding implements ViewBinding {
    public final LinearLayout footer;

    public final ImageView imageView;

    public final View rootView;

    /** The root under the name the navigation item model reads. */
    public final View root;

    public final TextView titleText;

    public TitleImageFooterBinding(View rootView, TextView titleText, ImageView imageView,
            LinearLayout footer) {
        this.rootView = rootView;
        this.root = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.footer = footer;
    }

    public TitleImageFooterBinding(View rootView, LinearLayout footer, ImageView imageView,
            TextView titleText) {
        this.rootView = rootView;
        this.root = rootView;
        this.footer = footer;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
