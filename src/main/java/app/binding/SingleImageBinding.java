/*
 * Wraps a layout made of one ImageView, which is both the only field and the root that getRoot
 * returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
    public final ImageView imageView;

    public SingleImageBinding(ImageView imageView) {
        this.imageView = imageView;
    }

    /** The layout is the image itself. */
    @Override
    public View getRoot() {
        return imageView;
    }
}
