/*
 * Inflates the home screen's top action row into a FrameLayout and binds three required child
 * views, failing at once if any is absent from the layout. The click listener is only stored here.
 * HomeTopActionViewModel reads it after each bind and attaches it to the add-background button and
 * the binding's action layout.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

import app.binding.VideoThumbnailBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTopActionView extends FrameLayout {
    public final VideoThumbnailBinding binding;

    /**
     * Not attached to any child here, so setting it has no visible effect until the model's
     * post-bind step copies it onto the buttons.
     */
    public View.OnClickListener clickListener;

    public HomeTopActionView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with this as the attached root, so the lookups below search this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.home_top_action_view, this);
        // i always holds the ID being looked up, so the exception below can name the first view
        // that was missing.
        int i = R.id.btn_add_bg;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, i);
        if (constraintLayout != null) {
            i = R.id.btn_stock_library;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, i);
            if (linearLayout != null) {
                i = R.id.no_image_container;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(this, i);
                if (linearLayout2 != null) {
                    this.binding = new VideoThumbnailBinding(this, constraintLayout, linearLayout, linearLayout2);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; binding stays unassigned and construction
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
