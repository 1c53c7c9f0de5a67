/*
 * ConstraintLayout cell that inflates its own layout, binds five children, and holds per-item
 * state: a Template, a selected flag, a click listener and two text values. The setters only store
 * values and the getters return them. None of them touch the child views, so those change only
 * when other code reads these fields and applies them through the binding.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ClothItemBinding;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeItemView extends ConstraintLayout {
    public final ClothItemBinding binding;
    public View.OnClickListener clickListener;
    /**
     * Starts empty rather than null because its setter rejects null, so it stays non-null for the
     * life of the view.
     */
    public String gridCol;
    public Template item;
    public boolean itemSelected;
    /**
     * Unlike gridCol, this field accepts null and starts as null.
     */
    public String maxDimension;

    public ResizeItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layer_resize_item_view, this);
        // i follows each lookup so the thrown message names the first child id missing from the
        // inflated layout.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.container);
        if (constraintLayout != null) {
            i = R.id.preview_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(this, R.id.preview_container);
            if (frameLayout != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                if (textView != null) {
                    i = R.id.view_original;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.view_original);
                    if (imageView != null) {
                        i = R.id.view_thumbnail;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
                        if (imageView2 != null) {
                            // The binding keeps the container, the preview frame, the title and
                            // the two image views, which the code that renders this cell uses.
                            this.binding = new ClothItemBinding(this, constraintLayout, frameLayout, textView, imageView, imageView2);
                            this.gridCol = "";
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    /**
     * Throws UninitializedPropertyAccessException until setItem has stored a template.
     */
    public final Template getItem() {
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setGridCol(String str) {
        // Null is rejected here, so the empty string set in the constructor is the only value that
        // stands for no columns.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gridCol = str;
    }

    public final void setItem(Template template) {
        // Null is rejected, so once a template is set the item can't go back to the unset state.
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setMaxDimension(String str) {
        this.maxDimension = str;
    }
}
