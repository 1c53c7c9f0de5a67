/*
 * Binds an icon with a title and a subtitle inside a ConstraintLayout; inflate fills it from the
 * background remover's scanning layout. tvCancel and titleText are the same view.
 */
package app.binding;

import ixvelio.app.remove.R;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTitleSubtitleBinding implements ViewBinding {
    public final ImageView iconView;

    public final TextView subtitleText;

    public final ConstraintLayout root;

    public final TextView titleText;

    /** The cancel text under the name the background remover screen reads. */
    public final TextView tvCancel;

    public IconTitleSubtitleBinding(ConstraintLayout root, ImageView iconView, TextView titleText,
            TextView subtitleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvCancel = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The background remover's scanning screen (layout melvovan_activity_remove_background): the
     * photo under the scan animation, the message and cancel.
     */
    public static IconTitleSubtitleBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches getRoot itself.
        View view = inflater.inflate(R.layout.melvovan_activity_remove_background, null, false);
        // Checks that lottie_scan exists before the other lookups; the view it finds is not kept.
        ActivitySettingBinding.required(view, R.id.lottie_scan);
        // lottie_scan_preview becomes iconView, tv_cancel becomes titleText and so tvCancel, and
        // tv_message becomes subtitleText. The root is cast, so a root that is not a
        // ConstraintLayout fails with ClassCastException.
        return new IconTitleSubtitleBinding((ConstraintLayout) view,
                ActivitySettingBinding.<ImageView>required(view, R.id.lottie_scan_preview),
                ActivitySettingBinding.<TextView>required(view, R.id.tv_cancel),
                ActivitySettingBinding.<TextView>required(view, R.id.tv_message));
    }
}
