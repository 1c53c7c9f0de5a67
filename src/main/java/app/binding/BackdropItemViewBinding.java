/*
 * Holds the views of one passport backdrop tile: the constructor stores each view it is given, and
 * getRoot hands back root for whoever attaches the tile.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** A passport backdrop tile (layout passport_maker_editor_backdrop_item_view). */
public final class BackdropItemViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView icCheck;
    public final ShapeableImageView icon;
    public final ProgressBar loadingProgress;
    public final FrameLayout rootLayout;
    public final View viewOverlay;

    /**
     * Stores the references as passed, with no lookup and no null check, so a null argument only
     * surfaces when a caller reads that field.
     */
    public BackdropItemViewBinding(FrameLayout root, ImageView icCheck, ShapeableImageView icon,
            ProgressBar loadingProgress, FrameLayout rootLayout, View viewOverlay) {
        this.root = root;
        this.icCheck = icCheck;
        this.icon = icon;
        this.loadingProgress = loadingProgress;
        this.rootLayout = rootLayout;
        this.viewOverlay = viewOverlay;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
