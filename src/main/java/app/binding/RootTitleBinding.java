package app.binding;

import android.view.View;
import android.widget.TextView;

import viewbinding.Binding;

/**
 * Holds a root view and its title TextView, both final.
 */
public final class RootTitleBinding implements Binding {
    public final View root;

    public final TextView titleText;

    public RootTitleBinding(View root, TextView titleText, int hierarchyKind) {
        this.root = root;
        this.titleText = titleText;
    }
}
