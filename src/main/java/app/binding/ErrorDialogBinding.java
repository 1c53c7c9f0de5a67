/*
 * Holds the four views of the error dialog so callers can fill in its picture, title, body and
 * button without looking them up by ID. inflate builds the layout, finds each child by its ID and
 * passes them to the constructor; getRoot hands back the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/** The error dialog (layout dialog_error): picture, title, body and one button. */
public final class ErrorDialogBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView button;

    public ErrorDialogBinding(View root, ImageView imageView, TextView titleText, TextView bodyText,
            TextView button) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ErrorDialogBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the view detached, so the caller must add getRoot() to a
        // dialog or container itself.
        View view = inflater.inflate(R.layout.dialog_error, null, false);
        return new ErrorDialogBinding(view,
                ActivitySettingBinding.required(view, R.id.image_view),
                ActivitySettingBinding.required(view, R.id.title),
                ActivitySettingBinding.required(view, R.id.body),
                ActivitySettingBinding.required(view, R.id.button));
    }
}
