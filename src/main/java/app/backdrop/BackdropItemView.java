/*
 * FrameLayout that inflates one item layout, adds it as its child and resolves the check mark,
 * icon, progress bar and overlay into a binding. If any required child is missing, it throws
 * NullPointerException naming the resource of the first view that was not found. Its public fields
 * are plain holders, set by BackdropItemModel.bind and read by handlePostBind, and the view itself
 * does not render them.
 */
package app.backdrop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.BackdropItemViewBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class BackdropItemView extends FrameLayout {
    public final BackdropItemViewBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public ClothItem item;

    public BackdropItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with attachToRoot false and then added explicitly, so the root
        // returned is the inflated layout itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.passport_maker_editor_backdrop_item_view, this, false);
        addView(inflate);
        // id always holds the view currently being looked up, so the error after the chain names
        // the exact missing child.
        int id = R.id.ic_check;
        ImageView image = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_check);
        if (image != null) {
            id = com.inmobi.ads.R.id.icon;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, com.inmobi.ads.R.id.icon);
            if (imageView != null) {

                id = R.id.loading_progress;
                ProgressBar image2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading_progress);
                if (image2 != null) {

                    // The inflated root is a FrameLayout and is passed twice, as the binding root
                    // and as its root layout.
                    FrameLayout layout = (FrameLayout) inflate;
                    id = R.id.view_overlay;
                    View image3 = (View) ViewBindings.findChildViewById(inflate, R.id.view_overlay);
                    if (image3 != null) {

                        binding = new BackdropItemViewBinding(layout, image, imageView, image2, layout, image3);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final BackdropItemViewBinding getBinding() {
        return binding;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final ClothItem getItem() {
        return item;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final void setItem(ClothItem clothItem) {
        item = clothItem;
    }

    public final void setItemSelected(boolean isSelected) {
        itemSelected = isSelected;
    }

}
