package app.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root with two LinearLayouts, stored as first and second in argument order.
 */
public final class LinearLayoutPairBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public LinearLayoutPairBinding(ConstraintLayout root, LinearLayout firstLayout,
            LinearLayout secondLayout) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}
