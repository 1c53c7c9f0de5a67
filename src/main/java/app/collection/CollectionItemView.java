/*
 * Programmatic tile view for a collection item. The constructor inflates a layout into this
 * ConstraintLayout and binds the pro marker and image children. The fields hold the values that
 * CollectionItemModel copies in during bind and reads back in handlePostBind.
 */
package app.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.GraphicMenuBinding;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemView extends ConstraintLayout {

    public final GraphicMenuBinding binding;
    public View.OnClickListener clickListener;
    public boolean requirePro;
    public String url;

    /**
     * attrs is passed through to ConstraintLayout; CollectionItemModel.buildView passes null.
     */
    public CollectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_collection_item_view, this);

        // idResId names the child currently being looked for, so the exception below reports the
        // first one that is missing.
        int idResId = R.id.im_pro;
        ImageView proImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.im_pro);
        if (proImageView != null) {
            idResId = com.karumi.dexter.R.id.image;
            ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, com.karumi.dexter.R.id.image);
            if (imageView != null) {
                // This is the only path that assigns binding, and it is reached only when both
                // children were found.
                this.binding = new GraphicMenuBinding(this, proImageView, imageView);
                return;
            }
        }

        String resourceName = getResources().getResourceName(idResId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final boolean getRequirePro() {
        return requirePro;
    }

    public final String getUrl() {
        String urlValue = url;
        if (urlValue != null) return urlValue;
        // url has no default, so reading it before setUrl throws rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setRequirePro(boolean require) {
        requirePro = require;
    }

    public final void setUrl(String urlValue) {
        // Rejects null, which keeps the non-null rule that getUrl relies on.
        Intrinsics.checkNotNullParameter(urlValue, "<set-?>");
        url = urlValue;
    }
}
