package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The object-removal pad: the image under the drawing surface the user marks objects on. */
public final class SnapPadBinding implements ViewBinding {
    public final View root;
    public final View imageView;
    public final View drawingView;
    /** The drawing surfaces of the object-removal pad: marks, and restore strokes. */
    public View snapDrawingView;
    public View restoreDrawingView;

    public SnapPadBinding(View root, View imageView, View drawingView) {
        this.root = root;
        this.imageView = imageView;
        this.drawingView = drawingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
