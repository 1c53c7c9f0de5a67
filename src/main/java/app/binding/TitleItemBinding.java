package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root with one TextView, both set once.
 */
public final class TitleItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView titleText;

    public TitleItemBinding(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }
}
