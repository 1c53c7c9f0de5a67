package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import layoutinclude.IncludedBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;
import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once in the constructor. This binding never inflates or looks up
 * views itself.
 */
public final class LayerPanelBinding2 implements ViewBinding {
  public final LayerActionItemView firstLayerItem;

  public final TextView headerText;

  public final IncludedBinding innerBinding;

  public final EpoxyRecyclerView layersRecyclerView;

  public final View rootView;

  public final NestedScrollView scrollView;

  public final LayerActionItemView secondLayerItem;

  public final LinearLayout itemsLayout;

  public final LayerActionItemView thirdLayerItem;

  public final LayerActionItemView fourthLayerItem;

  public final LayerActionItemView fifthLayerItem;

  public final EditorMenuThumbnailImageView thumbnailView;

  public final TextView titleText;

  /**
   * Eleven parameters share the LayerActionItemView type, so a reordered call still compiles.
   * Match arguments by position against this signature.
   */
  public LayerPanelBinding2(View rootView, LayerActionItemView firstLayerItem, TextView headerText,
      LayerActionItemView secondLayerItem, LayerActionItemView firstLayerItem2,
      ImageView currentThumbnailView, LayerActionItemView secondLayerItem2,
      LayerActionItemView thirdLayerItem, LinearLayout itemsLayout, IncludedBinding innerBinding,
      LayerActionItemView fourthLayerItem, LayerActionItemView firstLayerItem3,
      LayerActionItemView secondLayerItem3, LayerActionItemView thirdLayerItem2,
      LayerActionItemView fourthLayerItem2, LayerActionItemView fifthLayerItem,
      EditorMenuThumbnailImageView thumbnailView, EpoxyRecyclerView recyclerView,
      NestedScrollView scrollView, TextView titleText) {
    this.rootView = rootView;
    this.firstLayerItem = firstLayerItem;
    this.headerText = headerText;
    this.secondLayerItem = secondLayerItem;
    this.thirdLayerItem = thirdLayerItem;
    this.itemsLayout = itemsLayout;
    this.innerBinding = innerBinding;
    this.fourthLayerItem = fourthLayerItem;
    this.fifthLayerItem = thirdLayerItem2;
    this.thumbnailView = thumbnailView;
    // layersRecyclerView is filled from the recyclerView parameter.
    this.layersRecyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }
}
