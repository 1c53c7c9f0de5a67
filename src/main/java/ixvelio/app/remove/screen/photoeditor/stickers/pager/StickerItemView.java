/*
 * A FrameLayout that hosts one sticker image, inflating the sticker item layout into itself. It
 * wraps the required image child in an ItemBinding and throws, naming the resource, if the child
 * is missing. The item and click listener are plain fields. StickerItemModel writes them in bind
 * and reads them in handlePostBind, where the Glide load and the real click handler are applied.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import itembinding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class StickerItemView extends FrameLayout {
    public final ItemBinding binding;
    public StickerItem item;
    /**
     * Only stored here. StickerItemModel sets it as the view's click handler after binding.
     */
    public View.OnClickListener clickListener;

    public StickerItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_item_view, this);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            this.binding = new ItemBinding(this, imageView, 4);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws until setItem is called. The model's post-bind step depends on bind having set the
     * item first.
     */
    public final StickerItem getItem() {
        StickerItem stickerItem = this.item;
        if (stickerItem != null) {
            return stickerItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItem(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "<set-?>");
        this.item = stickerItem;
    }
}
