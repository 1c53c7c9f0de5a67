/*
 * Inflates the stock photo cell layout into this ConstraintLayout and keeps a binding built from
 * its image and title children. The Epoxy model stores the photo item and click listener here
 * during bind. It then reads them back in post-bind to set the caption, load the preview and
 * attach the listener, so nothing is drawn from them until that step runs.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeImageBinding;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem;

import kotlin.jvm.internal.Intrinsics;

public final class StockPhotoItemView extends ConstraintLayout {
    public StockPhotoItem item;
    public View.OnClickListener clickListener;
    public final ShapeImageBinding binding;

    public StockPhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.stock_photo_item_view, this);
        // i holds the ID of the child being looked up, so the thrown message names whichever child
        // is absent. For example, it names tv_title when the image exists but the title does not.
        int i = R.id.image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image);
        if (shapeableImageView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tv_title);
            if (textView != null) {
                this.binding = new ShapeImageBinding(this, shapeableImageView, textView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws when no item has been set rather than returning null, so bind must run first.
     */
    public final StockPhotoItem getItem() {
        StockPhotoItem stockPhotoItem = this.item;
        if (stockPhotoItem != null) {
            return stockPhotoItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Null is rejected, so binding a model whose item is null fails here.
     */
    public final void setItem(StockPhotoItem stockPhotoItem) {
        Intrinsics.checkNotNullParameter(stockPhotoItem, "<set-?>");
        this.item = stockPhotoItem;
    }
}
