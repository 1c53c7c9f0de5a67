package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTitleSubtitleBinding implements ViewBinding {
    public final ImageView iconView;

    public final TextView subtitleText;

    public final ConstraintLayout root;

    public final TextView titleText;

    /**
     * Arguments run root, icon, title, subtitle. The fields are declared in another order, so
     * match them by name, not position.
     */
    public IconTitleSubtitleBinding(ConstraintLayout root, ImageView iconView, TextView titleText,
            TextView subtitleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
