/*
 * A constraint-layout view for one graphic tile. It inflates a layout with a main image and a pro
 * badge image, binds them, and fails at construction if either is absent. Its fields carry the
 * image address, pro flag and click listener that GraphicItemViewModel sets during bind, before
 * its post-bind step draws them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GraphicMenuBinding;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicItemView extends ConstraintLayout {
    public boolean requirePro;
    public View.OnClickListener clickListener;
    public final GraphicMenuBinding binding;

    public String url;

    public GraphicItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_graphic_item_view, this);

        // i names the child being looked up, so the exception reports the badge when it is missing
        // and otherwise the main image.
        int i = R.id.im_pro;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.im_pro);
        if (imageView != null) {
            i = R.id.image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.image);
            if (imageView2 != null) {
                this.binding = new GraphicMenuBinding(this, imageView, imageView2);
                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getRequirePro() {
        return this.requirePro;
    }

    /**
     * url starts null, so this throws Kotlin's uninitialized-property exception until setUrl has
     * run; the model's post-bind step relies on bind having set it.
     */
    public final String getUrl() {
        String str = this.url;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setRequirePro(boolean requirePro) {
        this.requirePro = requirePro;
    }

    /**
     * Null is rejected here, so a model whose url is null fails during bind.
     */
    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
