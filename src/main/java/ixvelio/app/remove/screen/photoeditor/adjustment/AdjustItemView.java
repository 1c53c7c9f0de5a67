/*
 * FrameLayout for one adjustment menu item; it inflates AdjustmentItemBinding into itself and
 * holds the icon, title, click listener and selected flag. The setters only store values.
 * AdjustItemViewModel writes them in bind and then copies them onto the binding's views in
 * handlePostBind.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.AdjustmentItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustItemView extends FrameLayout {
    public final AdjustmentItemBinding binding;
    public View.OnClickListener clickListener;
    public int icon;
    public boolean itemSelected;
    public String title;

    public AdjustItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        AdjustmentItemBinding viewBinding = AdjustmentItemBinding.inflate(layoutInflater, this);
        binding = viewBinding;
        // -1 means no icon; handlePostBind skips any icon id of zero or less.
        icon = -1;
    }

    public final AdjustmentItemBinding getBinding() { return this.binding; }
    public final View.OnClickListener getClickListener() { return this.clickListener; }
    public final int getIcon() { return this.icon; }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        // title has no default, so reading it before setTitle throws.
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final void setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; }
    public final void setIcon(int i) { this.icon = i; }
    public final void setItemSelected(boolean selected) { this.itemSelected = selected; }
    public final void setTitle(String str) { Intrinsics.checkNotNullParameter(str, "<set-?>"); this.title = str; }
}
