/*
 * Binds the titled loading dialog: a ConstraintLayout root and its title text. inflate creates the
 * layout with no parent and looks up the title by id, so the caller attaches getRoot itself.
 */
package app.binding;

import ixvelio.app.remove.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView titleText;

    public TitleItemBinding(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The titled loading dialog (layout dialog_loading_title). */
    public static TitleItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_loading_title, null, false);
        // The root cast fails with ClassCastException if the layout's root is any other type.
        return new TitleItemBinding((ConstraintLayout) view, ActivitySettingBinding.<TextView>required(view, R.id.title));
    }
}
