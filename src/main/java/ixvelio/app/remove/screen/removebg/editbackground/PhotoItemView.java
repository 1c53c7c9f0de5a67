/*
 * A card tile for one photo background that inflates the photo layout and resolves an image and
 * two selection views into the same ColorItemViewBinding type the color tile uses. It holds the
 * thumbnail and photo urls, the owning PhotoGroup, a selection flag and a click listener. The
 * setters only store these values; painting them is left to whatever binds the view. A missing
 * child view stops construction with the resource name.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ColorItemViewBinding;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemView extends androidx.cardview.widget.CardView {
    public String thumbnailUrl;
    public String photoUrl;
    public PhotoGroup photoType;
    /**
     * Has no getter, so a binder must read this field directly.
     */
    public boolean itemSelected;
    /**
     * Only stored here; nothing in this class attaches it to the view.
     */
    public OnClickListener clickListener;
    public final ColorItemViewBinding binding;

    public PhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this);

        // 1) Resolve the three child views
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        // Throws rather than building a tile without its image; the message names the missing id.
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            getResources().getResourceName(R.id.image_view)
            );
        }

        View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
        if (selectedBg1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            getResources().getResourceName(R.id.selected_bg1)
            );
        }

        View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
        if (selectedBg2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            getResources().getResourceName(R.id.selected_bg2)
            );
        }

        // 2) Build the binding
        this.binding = new ColorItemViewBinding(this, imageView, selectedBg1, selectedBg2);

        // 3) Card elevation and corner radius
        setCardElevation(
                getResources().getDimensionPixelSize(R.dimen.elevation_banner)
        );
        // Elevation and radius come from their own dimension resources, converted to whole pixels.
        setRadius(
                getResources().getDimensionPixelSize(R.dimen.radius_6dp)
        );
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final PhotoGroup getPhotoType() {
        return this.photoType;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setPhotoType(PhotoGroup photoGroup) {
        this.photoType = photoGroup;
    }

    public final void setPhotoUrl(String str) {
        this.photoUrl = str;
    }

    public final void setThumbnailUrl(String str) {
        this.thumbnailUrl = str;
    }
}
