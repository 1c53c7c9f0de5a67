/*
 * Holds a layer list's footer views: header, title and footer texts, a scroll view, an included
 * sub-binding and four layer action item fields. It has no inflate or bind, so a caller builds the
 * views and passes them to the constructor, which keeps a subset of its eighteen arguments.
 * getRoot returns the view given as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import layoutinclude.IncludedBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import androidx.viewbinding.ViewBinding;

public final class LayerListFooterBinding implements ViewBinding {
    public final LayerActionItemView firstLayerItem;

    public final TextView footerText;

    public final TextView headerText;

    public final IncludedBinding innerBinding;

    public final View rootView;

    public final NestedScrollView scrollView;

    public final LayerActionItemView secondLayerItem;

    public final LayerActionItemView thirdLayerItem;

    public final LayerActionItemView fourthLayerItem;

    public final TextView titleText;

    /**
     * Fields are filled by argument position, not by matching parameter names. thirdLayerItem
     * takes the seventh argument (firstLayerItem2) and fourthLayerItem the twelfth
     * (fourthLayerItem2), so callers must order their arguments by position.
     */
    public LayerListFooterBinding(View rootView, TextView titleText,
            LayerActionItemView firstLayerItem, ImageView currentThumbnailView,
            LayerActionItemView secondLayerItem, IncludedBinding innerBinding,
            LayerActionItemView firstLayerItem2, LayerActionItemView secondLayerItem2,
            LayerActionItemView thirdLayerItem, LayerActionItemView thirdLayerItem2,
            LayerActionItemView fourthLayerItem, LayerActionItemView fourthLayerItem2,
            LayerActionItemView firstLayerItem3, LayerActionItemView secondLayerItem3,
            TextView footerText, EpoxyRecyclerView recyclerView, NestedScrollView scrollView,
            TextView headerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstLayerItem = firstLayerItem;
        this.secondLayerItem = secondLayerItem;
        this.innerBinding = innerBinding;
        this.thirdLayerItem = firstLayerItem2;
        this.fourthLayerItem = fourthLayerItem2;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.headerText = headerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
