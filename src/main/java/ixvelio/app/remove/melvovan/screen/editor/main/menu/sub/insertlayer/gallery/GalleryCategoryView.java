/*
 * Frame layout for one gallery category chip that inflates its layout, wraps the title text view
 * in a binding and keeps title, selection and click listener in plain fields. The setters only
 * record values; GalleryCategoryItemModel.handlePostBind reads the fields and applies them to the
 * binding and the view.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.RootTitleBinding;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryCategoryView extends FrameLayout {
    public final RootTitleBinding binding;
    public String title;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public GalleryCategoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_gallery_category, this);

        int titleId = R.id.title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(this, titleId);
        // Fails at construction, naming the missing id's resource, if the inflated layout has no
        // title view, so the binding never holds a null text view.
        if (titleView == null) {
            String name = getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        this.binding = new RootTitleBinding(this, titleView, 4);
        // Starts empty rather than null, and setTitle rejects null, so title is never null.
        this.title = "";
        setBackgroundResource(R.drawable.bg_editor_sub_menu_category);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.title = value;
    }
}
