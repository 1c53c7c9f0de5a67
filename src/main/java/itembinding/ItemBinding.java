package itembinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A root and one image: the sticker item (variant 4). */
public final class ItemBinding implements ViewBinding {
    public final View root;
    public final View imageView;
    public final int variant;

    public ItemBinding(View root, View imageView, int variant) {
        this.root = root;
        this.imageView = imageView;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
