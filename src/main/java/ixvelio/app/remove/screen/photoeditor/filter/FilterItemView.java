/*
 * A card that shows one filter choice in the photo editor menu: a preview image, a title, a
 * selection marker, a settings icon and a progress spinner, all held in a binding made in the
 * constructor. The filter item model first copies its item, preview Uri, selection, settings flag
 * and click listener into the public fields, then calls updateUi, the only place those fields
 * reach the child views. Construction checks each child view in turn and throws a
 * NullPointerException carrying the missing resource name if any is absent. It also sets the
 * card's elevation and corner radius from dimension resources.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mbridge.msdk.mbsignalcommon.mraid.Rck.OWAWo;

import app.binding.EditorFilterMenuItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class FilterItemView extends CardView {

    public Uri uri;
    public FilterItem item;
    public boolean itemSelected;
    public boolean shouldShowSetting;
    public final EditorFilterMenuItemBinding binding;
    public OnClickListener clickListener;

    /**
     * Returns the preview ImageView from the binding; updateUi loads the filter preview Uri into
     * it.
     */
    private ImageView getSnapPhotoFilterView() {
        ImageView imageView = this.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        return imageView;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws instead of returning null when no item was set; the model's addTo requires an item,
     * so during normal binding it is filled before updateUi reads it.
     */
    public final FilterItem getItem() {
        FilterItem item = this.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        } else {
            return item;
        }
    }

    public final boolean getShouldShowSetting() {
        return this.shouldShowSetting;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setItem(FilterItem value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.item = value;
    }

    public final void setItemSelected(boolean value) {
        itemSelected = value;
    }

    public final void setShouldShowSetting(boolean value) {
        this.shouldShowSetting = value;
    }

    public final void setUri(Uri value) {
        this.uri = value;
    }

    /**
     * Applies every stored field to the children in one pass, so it must run after the setters;
     * calling it before an item is set throws from getItem.
     */
    public final void updateUi() {
        // Assumes layout params already exist, as the model's buildView sets them; otherwise
        // getLayoutParams would return null here.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = this.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        EditorFilterMenuItemBinding binding = this.binding;
        TextView title = binding.title;
        FilterItem item = this.getItem();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        title.setText(context.getString(item.titleRes));
        // Selected titles are drawn bold and others normal; a null typeface keeps the default
        // family with that style.
        int style = this.itemSelected ? Typeface.BOLD : Typeface.NORMAL;
        title.setTypeface(null, style);
        // A null Uri leaves the preview empty, which is exactly when the spinner below is shown.
        this.getSnapPhotoFilterView().setImageURI(this.uri);
        boolean selected = this.itemSelected;
        title.setSelected(selected);
        Intrinsics.checkNotNullExpressionValue(binding.selectedView, "selectedView");
        binding.selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
        View setting = binding.setting;
        Intrinsics.checkNotNullExpressionValue(setting, "setting");
        setting.setVisibility(this.shouldShowSetting ? View.VISIBLE : View.GONE);
        View progress = binding.progress;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        // The progress indicator stays until the preview image is available
        progress.setVisibility(this.uri == null ? View.VISIBLE : View.GONE);
        // The stored listener is applied to the whole card rather than to a child view.
        this.setOnClickListener(this.clickListener);
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_view, this);
        View imageView = ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            View progress = ViewBindings.findChildViewById(this, R.id.progress);
            if (progress != null) {
                View selectedView = ViewBindings.findChildViewById(this, R.id.selected_view);
                if (selectedView != null) {
                    View setting = ViewBindings.findChildViewById(this, R.id.setting);
                    if (setting != null) {
                        View title = ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                            EditorFilterMenuItemBinding binding = new EditorFilterMenuItemBinding(
                                    this,
                                    (ImageView) imageView, (ProgressBar) progress, selectedView, (ImageView) setting, (TextView) title);
                            this.binding = binding;
                            // Elevation and radius are set once here, not in updateUi, since they
                            // do not depend on the bound item.
                            this.setCardElevation((float) this.getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            this.setRadius((float) this.getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                        } else {
                            throw new NullPointerException(OWAWo.missingViewIdMessage.concat(this.getResources().getResourceName(R.id.title)));
                        }
                    } else {
                        throw new NullPointerException(OWAWo.missingViewIdMessage.concat(this.getResources().getResourceName(R.id.setting)));
                    }
                } else {
                    throw new NullPointerException(OWAWo.missingViewIdMessage.concat(this.getResources().getResourceName(R.id.selected_view)));
                }
            } else {
                throw new NullPointerException(OWAWo.missingViewIdMessage.concat(this.getResources().getResourceName(R.id.progress)));
            }
        } else {
            throw new NullPointerException(OWAWo.missingViewIdMessage.concat(this.getResources().getResourceName(R.id.image_view)));
        }
    }
}
