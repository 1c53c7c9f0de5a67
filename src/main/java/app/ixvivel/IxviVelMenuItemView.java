/*
 * A card that inflates the menu item layout, binds its six child views and keeps the item's
 * attributes in plain fields. The setters only store values. updateUi reads them all and redraws
 * the title text and weight, a Coil image load with a progress bar, the selection marker, the
 * adjust icon, the premium badge and the click listener. Callers therefore set attributes first
 * and call updateUi afterwards, as IxviVelItemModel does in handlePostBind.
 */
package app.ixvivel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ServiceItemBinding;
import app.core2.ColorUtils;

import coil.request.ImageRequest;

import ixvelio.app.remove.R;

import coil.Coil;
import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class IxviVelMenuItemView extends CardView {

    public final ServiceItemBinding views;

    public Boolean canAdjust;

    public String title;

    public String uri;

    public boolean itemSelected;

    public boolean premium;

    public OnClickListener clickListener;

    public IxviVelMenuItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.lut_filter_menu_item_view, this);
        // i always holds the id of the lookup in progress, so when a child is missing, the
        // exception below names that child; for example, if progress is absent, i is R.id.progress
        // when the chain stops.
        int i = R.id.ic_premium;
        ImageView icPremium = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_premium);
        if (icPremium != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image_view);
            if (imageView != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, R.id.progress);
                if (progressBar != null) {
                    i = R.id.selected_view;
                    View selectedView = ViewBindings.findChildViewById(this, R.id.selected_view);
                    if (selectedView != null) {
                        i = R.id.setting;
                        ImageView setting = (ImageView) ViewBindings.findChildViewById(this, R.id.setting);
                        if (setting != null) {
                            i = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                            if (title != null) {
                                ServiceItemBinding binding = new ServiceItemBinding(this, icPremium, imageView, progressBar, selectedView, setting, title);
                                this.views = binding;
                                // canAdjust starts as true, so the adjust icon can show for a
                                // selected item until a caller sets it otherwise.
                                this.canAdjust = true;
                                setCardElevation(0.0f);
                                // The corner radius is read from a dimension resource as whole
                                // pixels.
                                setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                                return;
                            }
                        }
                    }
                }
            }

        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    private final ImageView getSnapPhotoFilterView() {
        // Returns the image view from the binding, which is the target of the thumbnail load in
        // updateUi.
        ImageView imageView = (ImageView) this.views.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        return imageView;
    }

    public final Boolean getCanAdjust() {
        return this.canAdjust;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getPremium() {
        return this.premium;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setCanAdjust(Boolean canAdjust) {
        this.canAdjust = canAdjust;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final void updateUi() {
        ServiceItemBinding serviceItemBinding = this.views;
        ((TextView) serviceItemBinding.title).setText(this.title);
        ((TextView) serviceItemBinding.title).setTypeface(null, this.itemSelected ? 1 : 0);
        ProgressBar progressBar = (ProgressBar) serviceItemBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        // 0 is View.VISIBLE: the progress bar is shown before every load request, and the same bar
        // is passed to the ThumbnailLoadListener attached to that request.
        progressBar.setVisibility(0);
        ImageView snapPhotoFilterView = getSnapPhotoFilterView();
        String uri = this.uri;
        ImageLoader imageLoader = Coil.imageLoader(snapPhotoFilterView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(snapPhotoFilterView.getContext());
        request.data(uri);
        request.target(snapPhotoFilterView);
        // If the load fails, Coil shows this drawable in the image view.
        request.error(R.drawable.ic_silverai_place_holder);
        request.listener(new ThumbnailLoadListener(serviceItemBinding.progress));
        // enqueue starts the load without blocking; the image reaches its target later.
        imageLoader.enqueue(request.build());
        ((TextView) serviceItemBinding.title).setSelected(this.itemSelected);
        View selectedView = serviceItemBinding.selectedView;
        Intrinsics.checkNotNullExpressionValue(selectedView, "selectedView");
        // 8 is View.GONE, so the selection marker takes no space when the item is not selected.
        selectedView.setVisibility(this.itemSelected ? 0 : 8);
        ImageView setting = (ImageView) serviceItemBinding.setting;
        Intrinsics.checkNotNullExpressionValue(setting, "setting");
        // The adjust icon shows only when the item is selected and ColorUtils.isTrue accepts
        // canAdjust.
        setting.setVisibility(this.itemSelected && ColorUtils.isTrue(this.canAdjust) ? 0 : 8);
        ImageView icPremium = (ImageView) serviceItemBinding.icPremium;
        Intrinsics.checkNotNullExpressionValue(icPremium, "icPremium");
        icPremium.setVisibility(this.premium ? 0 : 8);
        // Applies the stored listener to the card itself; when it is null, the card gets no click
        // listener.
        setOnClickListener(this.clickListener);
    }

}
