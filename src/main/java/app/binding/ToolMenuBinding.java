/*
 * Holds the object-removal tool menu's root and its brush, lasso and object tool icons as public
 * final fields.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The object-removal tool menu: the brush, lasso and object tools' icons. */
public final class ToolMenuBinding implements ViewBinding {
    public final View root;
    public final View brushToolIcon;
    public final View lassoToolIcon;
    public final View objectToolIcon;

    /**
     * Keeps the given views as passed, with no null checks; getRoot returns root.
     */
    public ToolMenuBinding(View root, View brushToolIcon, View lassoToolIcon, View objectToolIcon) {
        this.root = root;
        this.brushToolIcon = brushToolIcon;
        this.lassoToolIcon = lassoToolIcon;
        this.objectToolIcon = objectToolIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
