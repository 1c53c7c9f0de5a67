package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import layoutinclude.IncludedBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;
import androidx.viewbinding.ViewBinding;

public final class EditorMenuItemBinding implements ViewBinding {
    public final LayerActionItemView layerItemView;

    public final NestedScrollView scrollView;

    public final ImageView thumbnail;

    public final IncludedBinding innerBinding;

    public final TextView footerText;

    public final EditorMenuThumbnailImageView thumbnailView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final View root;

    /**
     * Several parameters share the LayerActionItemView type, and three share TextView. A call with
     * swapped arguments still compiles, so match each argument by position against this signature.
     */
    public EditorMenuItemBinding(View root, TextView titleText, LayerActionItemView layerItemView,
            TextView subtitleText, ImageView thumbnail, IncludedBinding innerBinding,
            LayerActionItemView firstLayerItem, LayerActionItemView secondLayerItem,
            LayerActionItemView thirdLayerItem, EditorMenuThumbnailImageView thumbnailView,
            EpoxyRecyclerView recyclerView, NestedScrollView scrollView, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.innerBinding = innerBinding;
        this.layerItemView = secondLayerItem;
        this.thumbnailView = thumbnailView;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }
}
