/*
 * Message row of a snack bar whose setters forward to views in its binding. binding is a public
 * field that the constructor does not set, so it must be assigned before any setter runs.
 */
package app.editor.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class SnackView extends LinearLayout {

    public app.binding.SnackMessageViewBinding binding;

    public SnackView(Context context) {
        super(context);
    }

    /**
     * color is a color resource id, resolved against this view's context, not a packed color
     * value.
     */
    public void setColor(int color) {
        ((CardView) binding.cardContainer).setCardBackgroundColor(
                androidx.core.content.ContextCompat.getColor(getContext(), color));
    }

    public void setIcon(int icon) {
        ((AppCompatImageView) binding.ivIcon).setImageResource(icon);
    }

    public void setMessage(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((TextView) binding.tvMessage).setText(message);
    }

    public void setOnClosePressedListener(kotlin.jvm.functions.Function0 onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        ((AppCompatImageButton) binding.btnClose).setOnClickListener(view -> onClose.invoke());
    }
}
