/*
 * Custom view for one item in the editor's tool bar. It inflates a layout with a container, an
 * icon and a title, and wraps them in a binding. The item, selected flag and click listener are
 * only stored here. EditorNavigationItemViewModel sets them in bind and then draws them onto the
 * binding in handlePostBind.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TitleImageFooterBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class EditorNavigationItemView extends ConstraintLayout {
    public final TitleImageFooterBinding binding;
    /**
     * The next three fields are plain state. Setting them does not change anything on screen until
     * the model's handlePostBind runs.
     */
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public EditorTool item;

    /**
     * Inflates editor_item_view straight into this layout, then looks up the container, icon and
     * title in that order. Before each lookup, i is set to that view's id, so if a view is
     * missing, i names the first one that is absent.
     */
    public EditorNavigationItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_item_view, this);
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.container);
        if (linearLayout != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
            if (imageView != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                if (textView != null) {
                    this.binding = new TitleImageFooterBinding(this, linearLayout, imageView, textView);
                    return;
                }
            }
        }
        // Gets here only when a required child was not found. The exception names the resource so
        // a broken layout fails right away.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Fails with an uninitialized-property exception if setItem has not been called. This means
     * the model must bind an item before handlePostBind reads it.
     */
    public final EditorTool getItem() {
        EditorTool editorTool = this.item;
        if (editorTool != null) {
            return editorTool;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(EditorTool editorTool) {
        Intrinsics.checkNotNullParameter(editorTool, "<set-?>");
        this.item = editorTool;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
