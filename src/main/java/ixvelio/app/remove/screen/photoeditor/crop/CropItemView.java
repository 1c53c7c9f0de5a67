/*
 * A frame-layout row for the crop menu that inflates a layout with an icon and a title and wraps
 * those views in a binding. It also stores the title, icon, selection state and click listener
 * that the crop item model copies in. The stored values are not applied here; the model reads them
 * back out of the public fields and pushes them into the bound views after binding. Construction
 * throws a NullPointerException naming the missing resource if either child view is absent.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class CropItemView extends FrameLayout {

    public String title;
    public int icon;
    public boolean itemSelected;
    public OnClickListener clickListener;
    public final VideoThumbnailBinding binding;

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws rather than returning null when no title has been set, so a binding pass that reaches
     * the title before the model assigned one fails loudly.
     */
    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        } else {
            return title;
        }
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.title = value;
    }

    public final void setIcon(int value) {
        icon = value;
    }

    public final int getIcon() {
        return icon;
    }

    public final void setItemSelected(boolean value) {
        itemSelected = value;
    }

    public CropItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added explicitly, so the inflated root, cast
        // to a ConstraintLayout below, becomes the single child of this frame.
        View rootView = LayoutInflater.from(context).inflate(R.layout.editor_crop_item_view, this, false);
        addView(rootView);
        View image = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (image != null) {
            ConstraintLayout rootViewConstraint = (ConstraintLayout) rootView;
            View title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                VideoThumbnailBinding binding = new VideoThumbnailBinding(
                        rootViewConstraint,
                        (AppCompatImageView) image,
                        rootViewConstraint,
                        (TextView) title,
                        7);
                this.binding = binding;
                // Starts at -1 so no image is set until a positive resource id is assigned; the
                // model's default of 0 is skipped the same way.
                icon = -1;
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        }
    }
}
