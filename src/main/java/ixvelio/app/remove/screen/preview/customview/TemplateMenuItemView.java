/*
 * Shows one template as a thumbnail tile with a selection overlay and a pro badge. The constructor
 * inflates the tile layout and binds its child views, failing at once if any one is missing.
 * Callers store a template, click listener and selection flag through the setters, which change
 * nothing on screen by themselves; updateView then applies them, loading the thumbnail from the
 * template's optimised URL with Coil or, when that URL is blank, through HomeTemplateUtils. The
 * pending Coil request is kept so that the next updateView can cancel it.
 */
package ixvelio.app.remove.screen.preview.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import callbacks.ThumbnailCallback;
import app.binding.FramedImageBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateUtils;

import pro.ProUtils;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public class TemplateMenuItemView extends FrameLayout {
    /**
     * Holds the root and the three looked-up children; assigned only in the constructor.
     */
    public final FramedImageBinding binding;
    /**
     * Must be set before updateView, which dereferences it without a null check.
     */
    public Template template;
    public View.OnClickListener clickListener;
    public boolean itemSelected;

    /**
     * Last enqueued Coil load, disposed on the next updateView so that a slower load for an
     * earlier template does not land in this tile.
     */
    public coil.request.Disposable thumbnailRequest;

    public TemplateMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final var view = LayoutInflater.from(context).inflate(R.layout.template_menu_item_view, this);

        // Tracks the view being looked up so a missing one can be reported by name.
        var viewId = R.id.ic_pro;
        final var icPro = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (icPro != null) {
            viewId = R.id.preview_with_thumbnail;
            final var previewWithThumbnail = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
            if (previewWithThumbnail != null) {
                viewId = R.id.selected_overlay;
                final var frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                if (frameLayout != null) {
                    viewId = R.id.view_thumbnail;
                    final var viewThumbnail = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (viewThumbnail != null) {
                        binding = new FramedImageBinding(
                                this, icPro, frameLayout, viewThumbnail);
                        return;
                    }
                }

            }
        }

        // Reached when any lookup returns null; viewId still holds the id that failed, so a
        // missing selected_overlay, for example, is reported by its resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    public final void updateView() {
        // Reapplying the listener here means a listener cleared by the model's unbind is removed
        // from the view only on this call.
        setOnClickListener(clickListener);

        Integer width = getWidth();
        // A view not yet laid out reports width 0, so the fallback is half the screen width: on a
        // 1080-pixel-wide display wid becomes 540. wid is used only on the HomeTemplateUtils path.
        if (width <= 0) width = null;
        final int wid = width != null ? width : Resources.getSystem().getDisplayMetrics().widthPixels / 2;

        final var thumbnailCallback = new ThumbnailCallback(this, 26);

        final var thumbnailUrl = getTemplate().getOptimizeThumbnailUrl();
        // Cancelled before either branch runs, so a tile that switches to the fallback loader also
        // drops any pending Coil load.
        if (thumbnailRequest != null) thumbnailRequest.dispose();
        // Null, empty or whitespace-only URLs take the fallback path.
        if (thumbnailUrl != null && !StringsKt.isBlank(thumbnailUrl)) {
            final var imageView = binding.viewThumbnail;
            final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            final var requestBuilder = new ImageRequest.Builder(imageView.getContext());
            requestBuilder.data(thumbnailUrl);
            requestBuilder.target(imageView);
            requestBuilder.listener(new ImageRequestListener(thumbnailCallback, 1));
            thumbnailRequest = imageLoader.enqueue(requestBuilder.build());
        } else {
            HomeTemplateUtils.loadThumbnail(this, getTemplate(), wid, thumbnailCallback);
        }

        // GONE rather than INVISIBLE, so a hidden overlay or badge takes up no layout space.
        binding.selectedOverlay.setVisibility(itemSelected ? View.VISIBLE : View.GONE);

        binding.icPro.setVisibility((ProUtils.isProRequired(getTemplate().getRequiredPro())) ? View.VISIBLE : View.GONE);
    }

    public final FramedImageBinding getBinding() {
        return binding;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final Template getTemplate() {
        return template;
    }

    /**
     * Only stores the flag; the overlay changes on the next updateView.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTemplate(Template template) {
        this.template = template;
    }
}
