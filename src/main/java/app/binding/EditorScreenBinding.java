/*
 * Holds the views of two layouts in one class: an editor screen built by the first constructor,
 * and the before/after video slider built by inflateVideoSlider through the second. Both
 * constructors fill the same general fields, so what each field holds depends on the path. The
 * second constructor also stores its views under video names such as originPlayerView and
 * compareSeekBar. The first sets blockView to the divider, the second sets zoomLayout, and each
 * leaves the other path's extra fields null.
 */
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
import android.view.LayoutInflater;
import ixvelio.app.remove.R;

public final class EditorScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View backButton;

  public final View divider;

  public final TextView titleText;

  public final View thumbnail;

  public final ImageView previewImage;

  /**
   * Typed as ViewGroup so it can hold the editor's ConstraintLayout or the slider's origin
   * PlayerView.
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
   * Typed as FrameLayout so it can hold both the editor's TabLayout and the slider's video_content
   * frame.
   */
  public final FrameLayout tabs;

  public final View toolbar;

  public final View moreButton;

  /**
   * Typed as FrameLayout so it can hold both an EditBackgroundView and the slider's
   * SnapZoomLayout.
   */
  public final FrameLayout editBackground;

  /** The edit-background page's blocking overlay, and the video slider's zoom layout. */
  public View blockView;
  public View zoomLayout;

  // The video comparison slider (the second constructor, from inflateVideoSlider) under the names
  // its view reads.
  public PlayerView originPlayerView;
  public PlayerView resultPlayerView;
  public FrameLayout originContainer;
  public FrameLayout resultContainer;
  public View controlsGroup;
  public View playButton;
  public View muteButton;
  public View controlsBar;
  public UnSeekableSeekBar compareSeekBar;
  public View dividerLine;
  public View dividerHandle;
  public Slider progressSlider;
  public View shareButton;
  public TextView timeText;
  public FrameLayout videoContent;

  /**
   * Stores each view in the field of the same name; the divider also becomes blockView.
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
   * Parameter names follow the general fields, not the slider's views. For example, container
   * receives origin_player_view, backButton result_player_view and recyclerView compare_seek_bar,
   * and each is then also stored under its slider name.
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
    // The zoom layout is reachable both as editBackground and as zoomLayout.
    this.zoomLayout = editBackground;
    this.originPlayerView = container;
    this.resultPlayerView = backButton;
    this.originContainer = toggleButton;
    this.resultContainer = closeButton;
    this.controlsGroup = moreButton;
    this.playButton = thumbnail;
    this.muteButton = label;
    this.controlsBar = statusText;
    this.compareSeekBar = recyclerView;
    this.dividerLine = divider;
    this.dividerHandle = toolbar;
    this.progressSlider = slider;
    this.shareButton = saveButton;
    this.timeText = titleText;
    this.videoContent = tabs;
  }

  @Override
  public ConstraintLayout getRoot() {
      return root;
  }

  /**
   * The video comparison slider: inflates view_before_after_video_slider (a merge layout) into
   * parent, which becomes the root.
   */
  public static EditorScreenBinding inflateVideoSlider(LayoutInflater inflater, ConstraintLayout parent) {
    // Inflation must come first, because each required call below searches parent for the views
    // this adds.
    inflater.inflate(R.layout.view_before_after_video_slider, parent, true);
    // Arguments must follow the second constructor's parameter order exactly. Swapping two
    // arguments of the same type, such as the two FrameLayouts, would still compile but would
    // store the views under the wrong names.
    return new EditorScreenBinding(
        ActivitySettingBinding.<PlayerView>required(parent, R.id.origin_player_view),
        ActivitySettingBinding.<ImageView>required(parent, R.id.preview_image),
        ActivitySettingBinding.<PlayerView>required(parent, R.id.result_player_view),
        ActivitySettingBinding.<FrameLayout>required(parent, R.id.origin_container),
        ActivitySettingBinding.<FrameLayout>required(parent, R.id.result_container),
        ActivitySettingBinding.<Group>required(parent, R.id.controls_group),
        ActivitySettingBinding.<ImageView>required(parent, R.id.play_button),
        ActivitySettingBinding.<ImageView>required(parent, R.id.mute_button),
        ActivitySettingBinding.<LinearLayout>required(parent, R.id.controls_bar),
        parent,
        ActivitySettingBinding.<UnSeekableSeekBar>required(parent, R.id.compare_seek_bar),
        ActivitySettingBinding.<View>required(parent, R.id.divider_line),
        ActivitySettingBinding.<Slider>required(parent, R.id.progress_slider),
        ActivitySettingBinding.<View>required(parent, R.id.share_button),
        ActivitySettingBinding.<TextView>required(parent, R.id.time_text),
        ActivitySettingBinding.<FrameLayout>required(parent, R.id.video_content),
        ActivitySettingBinding.<ImageView>required(parent, R.id.divider_handle),
        ActivitySettingBinding.<SnapZoomLayout>required(parent, R.id.zoom_layout));
  }
}
