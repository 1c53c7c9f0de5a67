package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.Binding;

public final class ImageTitleItemBinding implements Binding {
    public final ImageView imageView;

    public final ConstraintLayout root;

    public final TextView titleText;

    /**
     * Root, title and image views. The parameter order differs from the field order.
     */
    public ImageTitleItemBinding(ConstraintLayout root, TextView titleText, ImageView imageView) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
    }
}
