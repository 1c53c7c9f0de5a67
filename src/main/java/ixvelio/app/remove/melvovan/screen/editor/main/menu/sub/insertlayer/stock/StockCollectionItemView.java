/*
 * Inflates the stock collection cell layout into this ConstraintLayout and keeps a binding built
 * from its image and title children. It also holds the item and click listener that the Epoxy
 * model sets in bind. The view draws nothing from them itself: the model's post-bind reads item
 * and clickListener back to fill the caption, load the image and attach the listener.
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
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem;

import kotlin.jvm.internal.Intrinsics;

import strings.pool.StringPool;

public final class StockCollectionItemView extends ConstraintLayout {
    public StockCollectionItem item;
    public View.OnClickListener clickListener;
    public final ShapeImageBinding binding;

    public StockCollectionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.stock_collection_item_view, this);
        // i tracks which lookup is in progress so the error names the missing child. For example,
        // if the image is found but tv_title is not, i already holds tv_title's ID.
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
     * Throws instead of returning null when no item has been set, so the view must be bound before
     * this is called.
     */
    public final StockCollectionItem getItem() {
        StockCollectionItem stockCollectionItem = this.item;
        if (stockCollectionItem != null) {
            return stockCollectionItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringPool.propertyName);
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Rejects null, so a model bound with a null item fails here.
     */
    public final void setItem(StockCollectionItem stockCollectionItem) {
        Intrinsics.checkNotNullParameter(stockCollectionItem, "<set-?>");
        this.item = stockCollectionItem;
    }
}
