/*
 * Custom view for one aspect ratio option. It inflates the ratio item layout into itself, binds
 * the icon, the icon's container and the title, and converts a 32 dp icon size to pixels once. The
 * ratio, the selection flag and the click listener are plain properties set from outside, and this
 * class only stores them. If any of the three required children is missing from the layout, the
 * constructor throws NullPointerException naming the missing id.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TemplateEmptyItemViewBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.strings.StringConstants;

public final class RatioItemView extends FrameLayout {
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public AspectRatio2 ratio;
    public final TemplateEmptyItemViewBinding binding;
    public final int iconSize;

    public RatioItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this FrameLayout's child.
        View view = LayoutInflater.from(context).inflate(R.layout.ratio_item_view, this, false);
        addView(view);
        // i tracks the id being looked up, so the failure message below names the first child that
        // was not found.
        int i = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            i = R.id.icon_layout;
            FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_layout);
            if (iconLayout != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                i = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    binding = new TemplateEmptyItemViewBinding(root, icon, iconLayout, root, title);
                    // Converts 32 dp to pixels with rounding; at a density of 2.75 that gives 88
                    // px.
                    iconSize = Math.round(32 * context.getResources().getDisplayMetrics().density);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final AspectRatio2 getRatio() {
        AspectRatio2 ratio = this.ratio;
        if (ratio == null) {
            // ratio has no default, so reading it before setRatio has been called throws instead
            // of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("ratio");
            throw null;
        }
        return ratio;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setRatio(AspectRatio2 ratio) {
        Intrinsics.checkNotNullParameter(ratio, StringConstants.setterNullCheckLabel);
        this.ratio = ratio;
    }
}
