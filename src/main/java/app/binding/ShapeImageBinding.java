/*
 * Holds a root view, a shaped image and a caption text view; getRoot returns the root passed to
 * the constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding implements ViewBinding {
    public final View rootView;

    public final ShapeableImageView shapeImage;

    public final TextView textView;

    /** The caption under the name the stock and collection models read. */
    public final TextView captionView;

    public ShapeImageBinding(View rootView, ShapeableImageView shapeImage, TextView textView) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
        this.textView = textView;
        // captionView and textView are the same object, so a change made through either name shows
        // in both.
        this.captionView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
