/*
 * Wraps a single view as a ViewBinding, for layouts where the caller needs only the root.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final View root;

    public SimpleRootBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
