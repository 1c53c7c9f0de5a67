/*
 * A card showing one sky background from the chooser: its thumbnail, its name, a selection
 * highlight, a filter overlay and a spinning loading icon. The Epoxy model pushes state in through
 * the setters, and nothing is drawn until updateUi runs, which the model triggers after binding.
 * The photo background must be set before updateUi, or reading it throws.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ClothItemBinding;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Lazy;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PhotoBackground;

import androidx.viewbinding.ViewBindings;

public final class SkyBackgroundItemView extends CardView {
    public final ClothItemBinding binding;
    /**
     * The rotation for the loading icon, built by the supplier on first use and reused for every
     * later spin.
     */
    public final Lazy loadingAnimation;

    /**
     * Stored here rather than set on the card directly, so updateUi installs it in the same pass
     * as the rest of the state.
     */
    public View.OnClickListener _clickListener;
    public boolean itemSelected;
    public boolean loading;

    /**
     * Stays null until setPhotoBackground runs; getPhotoBackground throws while it is null.
     */
    public PhotoBackground photoBackground;

    public SkyBackgroundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sky_background_item_view, this);
        // Each child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.filter;
        ImageView filter = (ImageView) ViewBindings.findChildViewById(this, R.id.filter);
        if (filter != null) {
            missingId = R.id.image_view;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
            if (imageView != null) {
                missingId = R.id.loading;
                ImageView loadingView = (ImageView) ViewBindings.findChildViewById(this, R.id.loading);
                if (loadingView != null) {
                    missingId = R.id.selected_view;
                    View selectedView = ViewBindings.findChildViewById(this, R.id.selected_view);
                    if (selectedView != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                            // Reached only when all five child views are found; any null exits to
                            // the throw below.
                            this.binding = new ClothItemBinding(this, filter, imageView, loadingView, selectedView, title);
                            loadingAnimation = kotlin.LazyKt.lazy(DefaultStateSupplier.INSTANCE);
                            // The elevation and corner radius come from dimension resources, so
                            // the card looks the same wherever it is created, including from code
                            // with null attributes.
                            setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                            return;
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so the message names the
        // first view that is absent from the layout.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final RotateAnimation getLoadingAnimation() {
        return (RotateAnimation) loadingAnimation.getValue();
    }

    /**
     * Applies every stored field to the child views at once; the setters below only store values,
     * so calling this after them is what makes a change visible.
     */
    public final void updateUi() {
        ShapeableImageView imageView = (ShapeableImageView) this.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        String thumbnailUrl = getPhotoBackground().getThumbnailUrl();
        // Coil loads the thumbnail asynchronously into the image view; the call returns before the
        // image appears.
        ImageLoader imageEngine = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(imageView);
        imageEngine.enqueue(requestBuilder.build());

        TextView title = (TextView) this.binding.title;
        title.setText(getPhotoBackground().getName());
        // Selecting the title view lets its style react to the selected state.
        title.setSelected(itemSelected);

        View selectedView = (View) this.binding.selectedView;
        Intrinsics.checkNotNullExpressionValue(selectedView, "selectedView");
        selectedView.setVisibility(itemSelected ? VISIBLE : GONE);

        ImageView filter = (ImageView) this.binding.filter;
        Intrinsics.checkNotNullExpressionValue(filter, "filter");
        // The filter overlay shows only for the selected item when it is not loading: selected and
        // loading gives the spinner with no filter.
        filter.setVisibility(itemSelected && !loading ? VISIBLE : GONE);

        ImageView loading = (ImageView) this.binding.loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        loading.setVisibility(this.loading ? VISIBLE : GONE);
        // Starting the animation on each pass while loading and clearing it otherwise keeps the
        // spinner from running on a card that is reused for a finished item.
        if (this.loading) {
            loading.startAnimation(getLoadingAnimation());
        } else {
            loading.clearAnimation();
        }

        // A null listener here removes any earlier click handler from the card.
        setOnClickListener(getClickListener());
    }

    public final View.OnClickListener getClickListener() {
        return _clickListener;
    }

    public final PhotoBackground getPhotoBackground() {
        PhotoBackground photoBackground = this.photoBackground;
        if (photoBackground != null) {
            return photoBackground;
        }
        // Throws for the unset property; the throw null after it is never reached and only ends
        // the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("photoBackground");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this._clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setPhotoBackground(PhotoBackground photoBackground) {
        Intrinsics.checkNotNullParameter(photoBackground, "<set-?>");
        this.photoBackground = photoBackground;
    }
}
