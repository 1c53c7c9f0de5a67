/*
 * Wraps an inflated cloth-item layout in a FrameLayout and gathers its check icon, thumbnail,
 * progress bar and overlay into a ClothItemBinding, throwing with the resource name of the first
 * ID it cannot find. The item, selection flag and click listener are only stored in fields.
 * Nothing here pushes them onto the child views; ClothItemViewModel reads them in its post-bind
 * step and applies them there.
 */
package editor.cloth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ClothItemBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import kotlin.jvm.internal.Intrinsics;

public final class ClothItemView extends FrameLayout {

    /**
     * Holds the child views found in the constructor. It is final and is assigned only on the
     * success path, so a constructed view always has a complete binding.
     */
    public final ClothItemBinding binding;

    /**
     * This can stay null. The post-bind step then skips the thumbnail request.
     */
    public ClothItem item;

    public boolean itemSelected;

    /**
     * This is stored here and attached to the inner root later, not to this FrameLayout.
     */
    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final ClothItem getItem() {
        return item;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(ClothItem clothItem) {
        this.item = clothItem;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public ClothItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without attaching, so the returned view is the layout's own root
        // rather than this FrameLayout, and is then added by hand.
        View currentView = LayoutInflater.from(context).inflate(R.layout.editor_cloth_item_view, this, false);
        // i always holds the ID currently being looked up, so the failure message below names
        // exactly the view that was missing.
        int i = R.id.ic_check;
        this.addView(currentView);
        ImageView icCheck = (ImageView) ViewBindings.findChildViewById(currentView, i);
        if (icCheck != null) {
            i = com.inmobi.ads.R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(currentView, i);
            if (icon != null) {
                i = R.id.loading_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(currentView, i);
                if (loadingProgress != null) {
                    // The inflated root itself is the ConstraintLayout, and it is passed to the
                    // binding twice.
                    ConstraintLayout root = (ConstraintLayout) currentView;
                    i = R.id.view_overlay;
                    View viewOverLay = ViewBindings.findChildViewById(currentView, i);
                    if (viewOverLay != null) {
                        binding = new ClothItemBinding(root, icCheck, icon, loadingProgress, root, viewOverLay, 3);
                        return;
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returns null; i still holds that
        // lookup's ID.
        String resourceName = currentView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
