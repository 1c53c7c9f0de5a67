/*
 * Holds the icon, title and root of one category tab so callers reach them directly. getRoot hands
 * the root to ViewBinding users.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** A graphic category tab: icon and title (variant 2). */
public final class CategoryItemBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    /**
     * variant is stored exactly as the constructor receives it. No code here reads it.
     */
    public final int variant;

    public CategoryItemBinding(View root, ImageView icon, TextView title, int variant) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
