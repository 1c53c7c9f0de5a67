/*
 * A ConstraintLayout for one sticker tab that inflates its layout into itself. It then binds the
 * image and indicator children into a GraphicMenuBinding, failing at construction if either child
 * is missing. The tab, the selection flag and the click listener are plain fields set from
 * outside. Nothing in this class pushes them onto the child views.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GraphicMenuBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class StickerTabView extends ConstraintLayout {
    public final GraphicMenuBinding binding;
    /**
     * Null until setItem is called. getItem throws while it is unset.
     */
    public StickerTab item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public StickerTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_tab_item_view, this);
        // i holds the id being looked up, so the exception names the first child that was not
        // found. It moves to the indicator id only after the image view is found.
        int i = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            i = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(this, R.id.indicator);
            if (indicator != null) {
                this.binding = new GraphicMenuBinding(this, imageView, indicator);
                return;
            }
        }
        // Reached only when one of the two lookups returned null. The message carries that child's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Callers must call setItem first. Otherwise this throws Kotlin's uninitialized-property
     * exception.
     */
    public final StickerTab getItem() {
        StickerTab stickerTab = this.item;
        if (stickerTab != null) {
            return stickerTab;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItem(StickerTab stickerTab) {
        Intrinsics.checkNotNullParameter(stickerTab, "<set-?>");
        this.item = stickerTab;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
