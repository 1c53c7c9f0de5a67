package app.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeImageBinding;

import ixvelio.app.remove.R;

import uj.q1_2;

/**
 * Category chip with an image and a caption, filled in by CollectionCategoryItemModel.
 */
public final class CollectionCategoryItemView extends FrameLayout {

    public final ShapeImageBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public String title;
    public String url;

    public CollectionCategoryItemView(Context context) {
        super(context, null);
        q1_2.s(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_collection_category, this);

        // missingResId tracks the lookup in progress, so the exception names the first view that
        // was not found.
        int missingResId = com.inmobi.ads.R.id.icon;
        ShapeableImageView imageView = (ShapeableImageView) f3.b_2.g(com.inmobi.ads.R.id.icon, this);
        if (imageView != null) {
            missingResId = com.inmobi.ads.R.id.title;
            TextView captionTextView = (TextView) f3.b_2.g(com.inmobi.ads.R.id.title, this);
            if (captionTextView != null) {
                this.binding = new ShapeImageBinding(this, imageView, captionTextView);
                return;
            }
        }

        // binding is assigned only on the success path, so any missing view makes construction
        // fail.
        String resourceName = getResources().getResourceName(missingResId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Throws if title was never set; it never returns null.
     */
    public final String getTitle() {
        String titleText = title;
        if (titleText != null) return titleText;
        q1_2.t0("title");
        throw null;
    }

    public final String getUrl() {
        // url may be null, and the model still passes it to the image request.
        return url;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setItemSelected(boolean selected) {
        itemSelected = selected;
    }

    public final void setTitle(String title) {
        q1_2.s(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
