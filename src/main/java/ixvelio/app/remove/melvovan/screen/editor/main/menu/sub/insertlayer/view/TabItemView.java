/*
 * ConstraintLayout tab cell that inflates its own layout, binds three children, and holds the
 * state an Epoxy model pushes into it: the tab item, a selected flag and a click listener. The
 * setters only store values. TabItemViewModel.handlePostBind later reads them to set the icon, the
 * title, the indicator's visibility, the selected state and the click handler.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabItemView extends ConstraintLayout {
    public final VideoThumbnailBinding binding;
    /**
     * Stored only; handlePostBind installs it on this view, and the model's unbind sets it to
     * null.
     */
    public View.OnClickListener clickListener;

    public InsertLayerTab item;

    public boolean itemSelected;

    public TabItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_insert_item_tab, this);
        // i follows each lookup so the exception names the first child missing from the inflated
        // layout; the lookups stop at that first absence.
        int i = R.id.image_view;
        ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (iconImageView != null) {
            i = R.id.indicator;
            View thumbnailBackground = ViewBindings.findChildViewById(this, R.id.indicator);
            if (thumbnailBackground != null) {
                i = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(this, R.id.tv_title);
                if (tvTitle != null) {
                    // handlePostBind reaches the icon, indicator and title through this binding
                    // rather than through fresh lookups.
                    this.binding = new VideoThumbnailBinding(this, iconImageView, thumbnailBackground, tvTitle, 8);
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

    /**
     * Throws UninitializedPropertyAccessException if read before setItem has stored a tab.
     */
    public final InsertLayerTab getItem() {
        InsertLayerTab insertLayerTab = this.item;
        if (insertLayerTab != null) {
            return insertLayerTab;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Null is rejected here, so a model whose item was set to null fails when it binds.
     */
    public final void setItem(InsertLayerTab insertLayerTab) {
        Intrinsics.checkNotNullParameter(insertLayerTab, "<set-?>");
        this.item = insertLayerTab;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
