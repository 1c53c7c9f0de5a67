package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;
import androidx.viewbinding.ViewBinding;

/**
 * Two constructors fill the same final fields from different view types. That is why the fields
 * use common supertypes, and callers that need a concrete type must cast.
 */
public final class EditorScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View backButton;

  public final View divider;

  public final TextView titleText;

  public final View thumbnail;

  public final ImageView previewImage;

  /**
   * Typed ViewGroup because it holds either a ConstraintLayout or a PlayerView.
   */
  public final ViewGroup container;

  public final View label;

  public final View toggleButton;

  public final View closeButton;

  public final View recyclerView;

  public final View saveButton;

  public final Slider slider;

  public final View statusText;

  /**
   * Typed FrameLayout so it can hold either a TabLayout, which is a FrameLayout subclass, or a
   * plain FrameLayout.
   */
  public final FrameLayout tabs;

  public final View toolbar;

  public final View moreButton;

  public final FrameLayout editBackground;

  /** The edit-background page's blocking overlay, and the video slider's zoom layout. */
  public View blockView;
  public View zoomLayout;

  /**
   * Each argument is stored in the field of the same name.
   */
  public EditorScreenBinding(ConstraintLayout root, ImageButton backButton, View divider,
      TextView titleText, TextView thumbnail, ImageView previewImage, ConstraintLayout container,
      TextView label, ImageButton toggleButton, ImageButton closeButton,
      EpoxyRecyclerView recyclerView, SaveButton saveButton, Slider slider, TextView statusText,
      TabLayout tabs, Toolbar toolbar, ImageButton moreButton, EditBackgroundView editBackground) {
    this.root = root;
    this.backButton = backButton;
    this.divider = divider;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.previewImage = previewImage;
    this.container = container;
    this.label = label;
    this.toggleButton = toggleButton;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.slider = slider;
    this.statusText = statusText;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.moreButton = moreButton;
    this.editBackground = editBackground;
    this.blockView = divider;
  }

  /**
   * These are the same fields in a different parameter order: container comes first and root
   * tenth. Many parameters are plain View or FrameLayout, so a call written in the other
   * constructor's order can still compile. Check arguments against this signature.
   */
  public EditorScreenBinding(PlayerView container, ImageView previewImage, PlayerView backButton,
      FrameLayout toggleButton, FrameLayout closeButton, Group moreButton, ImageView thumbnail,
      ImageView label, LinearLayout statusText, ConstraintLayout root,
      UnSeekableSeekBar recyclerView, View divider, Slider slider, View saveButton,
      TextView titleText, FrameLayout tabs, ImageView toolbar, SnapZoomLayout editBackground) {
    this.container = container;
    this.previewImage = previewImage;
    this.backButton = backButton;
    this.toggleButton = toggleButton;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.thumbnail = thumbnail;
    this.label = label;
    this.statusText = statusText;
    this.root = root;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.slider = slider;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.editBackground = editBackground;
    this.zoomLayout = editBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
      return root;
  }
}
