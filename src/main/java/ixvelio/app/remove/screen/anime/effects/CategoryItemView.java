/*
 * Category tab view that inflates category_item_view into itself and keeps a binding over its name
 * TextView. The other fields are plain state: enabled and selected flags, a click listener and the
 * category name. Nothing here draws them.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.RootTitleBinding;

import ixvelio.app.remove.R;


public final class CategoryItemView extends FrameLayout {

    public final RootTitleBinding binding;

    public boolean itemEnabled;

    public boolean itemSelected;

    public View.OnClickListener clickListener;

    public String categoryName;

    public CategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");

        final var textViewId = R.id.name;

        // With this view as the root, the layout's views become its children, so the lookup below
        // searches inside this view.
        LayoutInflater.from(context)
                .inflate(R.layout.category_item_view, this);

        // If the layout lacks the name view, construction fails with a NullPointerException naming
        // the missing resource.
        View res = ViewBindings.findChildViewById(this, textViewId);
        if (res != null) {
            TextView textView = (TextView) res;

            this.binding = new RootTitleBinding(this, textView, 3);
            return;
        }

        String missingId = getResources().getResourceName(textViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Reading before setCategoryName has run ends in Intrinsics.throwUninitializedPropertyAccessException and then a NullPointerException from
     * throw null.
     */
    public final String getCategoryName() {
        String name = categoryName;
        if (name != null) return name;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryName");
            throw null; // unreachable but required
        }
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setCategoryName(String name) {
        // Rejects null, so once this has run getCategoryName returns without throwing.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.categoryName = name;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Stored only; no redraw happens here.
     */
    public final void setItemEnabled(boolean isEnabled) {
        this.itemEnabled = isEnabled;
    }

    public final void setItemSelected(boolean isSelected) {
        this.itemSelected = isSelected;
    }
}
