/*
 * Programmatic row view for a collection category. The constructor inflates its layout into itself
 * and binds the icon and title children. The public fields are plain holders that
 * CollectionCategoryItemModel fills in bind and reads back in handlePostBind to draw the image,
 * caption, selection and click handling.
 */
package app.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeImageBinding;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionCategoryItemView extends FrameLayout {

    /**
     * Assigned once in the constructor; gives direct access to the inflated image, caption and
     * root views.
     */
    public final ShapeImageBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public String title;
    public String url;

    public CollectionCategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_collection_category, this);

        // missingResId tracks the id currently being looked up, so the error below names whichever
        // child was missing first.
        int missingResId = com.inmobi.ads.R.id.icon;
        ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, com.inmobi.ads.R.id.icon);
        if (imageView != null) {
            missingResId = com.inmobi.ads.R.id.title;
            TextView captionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, com.inmobi.ads.R.id.title);
            if (captionTextView != null) {
                this.binding = new ShapeImageBinding(this, imageView, captionTextView);
                return;
            }
        }

        // Reached only when a required child is absent, and throws NullPointerException with that
        // id's resource name.
        String resourceName = getResources().getResourceName(missingResId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getTitle() {
        String titleText = title;
        if (titleText != null) return titleText;
        // title has no default, so reading it before setTitle throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getUrl() {
        return url;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setItemSelected(boolean selected) {
        itemSelected = selected;
    }

    public final void setTitle(String title) {
        // Rejects null, which keeps the non-null rule that getTitle relies on.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
