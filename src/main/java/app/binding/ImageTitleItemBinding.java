package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTitleItemBinding implements ViewBinding {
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
