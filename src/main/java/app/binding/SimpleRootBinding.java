package app.binding;

import android.view.View;

import viewbinding.Binding;

/**
 * Wraps a single root view with no child lookups.
 */
public final class SimpleRootBinding implements Binding {
    public final View root;

    public SimpleRootBinding(View root) {
        this.root = root;
    }
}
