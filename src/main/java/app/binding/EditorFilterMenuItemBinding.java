/*
 * Holds the views of one filter tile; the constructor only stores the references it receives, and
 * getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** A filter tile of the photo editor (layout editor_filter_item_view). */
public final class EditorFilterMenuItemBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;
    /**
     * Stored with the wider type View although the constructor takes a ProgressBar, so readers
     * must cast to use ProgressBar methods; setting likewise loses its ImageView type.
     */
    public final View progress;
    public final View selectedView;
    public final View setting;
    public final TextView title;

    public EditorFilterMenuItemBinding(View root, ImageView imageView, ProgressBar progress,
            View selectedView, ImageView setting, TextView title) {
        this.root = root;
        this.imageView = imageView;
        this.progress = progress;
        this.selectedView = selectedView;
        this.setting = setting;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
