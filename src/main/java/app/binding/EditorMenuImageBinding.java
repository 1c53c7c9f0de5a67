/*
 * Holds the views of the image layer's menu. bind looks every id up under root through
 * ActivitySettingBinding.required and passes the results by position to the constructor, which
 * keeps some of them in final fields named by position. bind then fills the non-final fields named
 * after the ids, either by another lookup or by copying a final field, so each of those views can
 * be reached under two names. A change to the id list must keep the argument order and the
 * assignments that follow it in step.
 */
package app.binding;

import android.view.View;

import ixvelio.app.remove.R;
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
public final class EditorMenuImageBinding implements ViewBinding {
  public final LayerActionItemView firstLayerItem;

  public final TextView headerText;

  /**
   * When built by bind, this is the binding IncludedBinding.bind made for the view at ll_unlock;
   * llUnlock later points to the same object.
   */
  public final IncludedBinding innerBinding;

  /**
   * When built by bind, this holds the rv_color view, and rvColor is set to the same reference.
   */
  public final EpoxyRecyclerView layersRecyclerView;

  /**
   * The view the menu layout was inflated into, which getRoot returns; bind uses it as the search
   * root for every id.
   */
  public final View rootView;

  public final NestedScrollView scrollView;

  public final LayerActionItemView secondLayerItem;

  public final LinearLayout itemsLayout;

  public final LayerActionItemView thirdLayerItem;

  public final LayerActionItemView fourthLayerItem;

  public final LayerActionItemView fifthLayerItem;

  public final EditorMenuThumbnailImageView thumbnailView;

  public final TextView titleText;

  // The image layer's menu under the names its view reads (set by bind).
  public LayerActionItemView btnAutoLight;
  public TextView btnDone;
  public LayerActionItemView btnOutline;
  public LayerActionItemView btnReplace;
  public ImageView btnReset;
  public LayerActionItemView btnSampleReplace;
  public LayerActionItemView btnShadow;
  public LinearLayout llSample;
  /**
   * Holds the included layout's binding, not a view, so its children are reached through that
   * binding.
   */
  public IncludedBinding llUnlock;
  public LayerActionItemView optionAdjust;
  public LayerActionItemView optionDelete;
  public LayerActionItemView optionDuplicate;
  public LayerActionItemView optionLock;
  public LayerActionItemView optionSampleDelete;
  public LayerActionItemView optionTransform;
  public EditorMenuThumbnailImageView preview;
  public EpoxyRecyclerView rvColor;
  public NestedScrollView scroller;
  public TextView title;

  /**
   * Eleven parameters share the LayerActionItemView type, so a reordered call still compiles.
   * Match arguments by position against this signature.
   */
  public EditorMenuImageBinding(View rootView, LayerActionItemView firstLayerItem, TextView headerText,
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
    this.fifthLayerItem = fifthLayerItem;
    this.thumbnailView = thumbnailView;
    // layersRecyclerView is filled from the recyclerView parameter.
    this.layersRecyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
      return rootView;
  }

  /** The image layer's menu (layout editor_menu_image), inflated into root. */
  public static EditorMenuImageBinding bind(View root) {
    // Arguments are matched by position, so here firstLayerItem gets btn_auto_light, headerText
    // btn_done, secondLayerItem btn_outline, thirdLayerItem btn_shadow, itemsLayout ll_sample,
    // fourthLayerItem option_adjust, fifthLayerItem option_transform, thumbnailView preview,
    // scrollView scroller and titleText title.
    EditorMenuImageBinding binding = new EditorMenuImageBinding(root,
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.btn_auto_light),
        ActivitySettingBinding.<TextView>required(root, R.id.btn_done),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.btn_outline),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.btn_replace),
        ActivitySettingBinding.<ImageView>required(root, R.id.btn_reset),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.btn_sample_replace),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.btn_shadow),
        ActivitySettingBinding.<LinearLayout>required(root, R.id.ll_sample),
        IncludedBinding.bind(ActivitySettingBinding.required(root, R.id.ll_unlock)),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.option_adjust),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.option_delete),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.option_duplicate),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.option_lock),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.option_sample_delete),
        ActivitySettingBinding.<LayerActionItemView>required(root, R.id.option_transform),
        ActivitySettingBinding.<EditorMenuThumbnailImageView>required(root, R.id.preview),
        ActivitySettingBinding.<EpoxyRecyclerView>required(root, R.id.rv_color),
        ActivitySettingBinding.<NestedScrollView>required(root, R.id.scroller),
        ActivitySettingBinding.<TextView>required(root, R.id.title));
    // The constructor took the views in the order of their ids; here they get their names.
    binding.btnAutoLight = ActivitySettingBinding.required(root, R.id.btn_auto_light);
    // Each of these named fields repeats the lookup of its id rather than reading a constructor
    // field, so headerText and btnDone both come from R.id.btn_done but through separate calls.
    binding.btnDone = ActivitySettingBinding.required(root, R.id.btn_done);
    binding.btnOutline = ActivitySettingBinding.required(root, R.id.btn_outline);
    binding.btnReplace = ActivitySettingBinding.required(root, R.id.btn_replace);
    binding.btnReset = ActivitySettingBinding.required(root, R.id.btn_reset);
    binding.btnSampleReplace = ActivitySettingBinding.required(root, R.id.btn_sample_replace);
    binding.btnShadow = ActivitySettingBinding.required(root, R.id.btn_shadow);
    binding.llSample = ActivitySettingBinding.required(root, R.id.ll_sample);
    // llUnlock reuses innerBinding instead of binding ll_unlock a second time, so both names share
    // one IncludedBinding.
    binding.llUnlock = binding.innerBinding;
    binding.optionAdjust = ActivitySettingBinding.required(root, R.id.option_adjust);
    binding.optionDelete = ActivitySettingBinding.required(root, R.id.option_delete);
    binding.optionDuplicate = ActivitySettingBinding.required(root, R.id.option_duplicate);
    binding.optionLock = ActivitySettingBinding.required(root, R.id.option_lock);
    binding.optionSampleDelete = ActivitySettingBinding.required(root, R.id.option_sample_delete);
    binding.optionTransform = ActivitySettingBinding.required(root, R.id.option_transform);
    // From here on the names copy final fields already set, so preview is thumbnailView, rvColor
    // is layersRecyclerView, scroller is scrollView and title is titleText.
    binding.preview = binding.thumbnailView;
    binding.rvColor = binding.layersRecyclerView;
    binding.scroller = binding.scrollView;
    binding.title = binding.titleText;
    // Every named field has been assigned by this point; a binding built through the constructor
    // alone has them all null.
    return binding;
  }
}
