package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The image result page, whose layout root is the before/after slider itself (variant 5).
 */
public final class ImageResultBinding implements ViewBinding {
    public final View root;
    public final View slider;
    public final int variant;

    public ImageResultBinding(View root, View slider, int variant) {
        this.root = root;
        this.slider = slider;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
