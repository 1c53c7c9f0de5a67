/*
 * Pairs a root view with a title text, both passed in by the caller; there is no lookup of its
 * own, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RootTitleBinding implements ViewBinding {
    public final View root;

    public final TextView titleText;

    public RootTitleBinding(View root, TextView titleText, int hierarchyKind) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
