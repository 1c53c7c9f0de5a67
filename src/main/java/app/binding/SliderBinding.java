package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** An included slider row: its root and the slider in it. */
public final class SliderBinding implements ViewBinding {
    public final View root;
    public final View slider;

    public SliderBinding(View root, View slider) {
        this.root = root;
        this.slider = slider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
