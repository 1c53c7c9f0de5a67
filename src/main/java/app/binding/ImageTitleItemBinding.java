/*
 * Binds an image with a message text inside a ConstraintLayout; inflate fills it from the loading
 * dialog layout. vContent and titleText are the same view.
 */
package app.binding;

import ixvelio.app.remove.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTitleItemBinding implements ViewBinding {
    public final ImageView imageView;

    public final ConstraintLayout root;

    public final TextView titleText;

    /** The message under the name the loading dialog reads. */
    public final TextView vContent;

    /**
     * Parameters come in the order root, text, image, which differs from the order the fields are
     * declared in.
     */
    public ImageTitleItemBinding(ConstraintLayout root, TextView titleText, ImageView imageView) {
        this.root = root;
        this.titleText = titleText;
        this.vContent = titleText;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The loading dialog (layout dialog_loading): a spinning image over a message. */
    public static ImageTitleItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and with its root cast to ConstraintLayout; v_content becomes
        // titleText and image_view becomes imageView, following the constructor's order of text
        // before image.
        View view = inflater.inflate(R.layout.dialog_loading, null, false);
        return new ImageTitleItemBinding((ConstraintLayout) view,
                ActivitySettingBinding.<TextView>required(view, R.id.v_content),
                ActivitySettingBinding.<ImageView>required(view, R.id.image_view));
    }
}
