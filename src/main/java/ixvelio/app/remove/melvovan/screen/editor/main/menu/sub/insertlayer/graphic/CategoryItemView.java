/*
 * A frame view for one category entry. It inflates a layout holding an icon image and a title
 * text, binds both into a binding object, and fails at construction if either child is absent. Its
 * fields hold the title, image address, selection flag and click listener that
 * GraphicCategoryItemViewModel pushes in during bind, before its post-bind step draws them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.CategoryItemBinding;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemView extends FrameLayout {
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public String title;
    public final CategoryItemBinding binding;

    public String url;

    public CategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_category, this);

        // missingId tracks which child is being looked up, so the exception below names the icon
        // when it is absent and otherwise the title.
        int missingId = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            missingId = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (textView != null) {
                this.binding = new CategoryItemBinding(this, imageView, textView, 2);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * title starts null, so this throws Kotlin's uninitialized-property exception until setTitle
     * has run; GraphicCategoryItemViewModel.handlePostBind reads it and so depends on bind having
     * set it first.
     */
    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    /**
     * Null is rejected here, so once this has run, getTitle can no longer throw.
     */
    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
