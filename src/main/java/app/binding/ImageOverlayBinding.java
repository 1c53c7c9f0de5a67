/*
 * Holds an AppCompat image view and its ConstraintLayout root exactly as the caller passes them;
 * there is no lookup, and getRoot returns that root.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    public final AppCompatImageView imageView;

    public final ConstraintLayout root;

    public ImageOverlayBinding(AppCompatImageView imageView, ConstraintLayout root) {
        this.imageView = imageView;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
