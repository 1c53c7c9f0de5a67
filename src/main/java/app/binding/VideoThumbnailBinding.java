/*
 * One class holds the views of several layouts, told apart by layoutKind. Five constructors each
 * map their views onto the four general fields (root, thumbnail, thumbnailBackground, videoView),
 * and some also fill screen-specific names. inflate builds the splash screen with kind 0, bind
 * builds the video result page with kind 10, and two constructors fix their kinds at 12 and 9.
 * getRoot reads layoutKind to decide whether to cast root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.customview.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoThumbnailBinding implements ViewBinding {
  // Tells which of the layouts sharing this class the instance was built for.
  public final int layoutKind;

  public final View root;

  public final View thumbnail;

  public final View thumbnailBackground;

  public final View videoView;

  // The names the screens read: the video result page's player and preview (set with
  // thumbnail / videoView), the home action row's two buttons, the splash screen's progress.
  public View playerView;
  public View ivLoadPreview;
  public View btnAddBg;
  public View actionLayout;
  public View loadingProgress;

  /**
   * Also sets playerView to videoView and ivLoadPreview to the image. For the video result page
   * (kind 10 from bind), playerView is the PlayerView and ivLoadPreview the thumbnail.
   */
  public VideoThumbnailBinding(View rootView, View imageView,
      View thumbnailBackground, View videoView, int _hierarchyKind) {
    layoutKind = _hierarchyKind;
    root = rootView;
    thumbnail = imageView;
    this.thumbnailBackground = thumbnailBackground;
    this.videoView = videoView;
    this.playerView = videoView;
    this.ivLoadPreview = imageView;
  }

  /**
   * Kind 12, the home action row: root doubles as btnAddBg, the first LinearLayout is both
   * videoView and actionLayout, and the second goes into thumbnailBackground.
   */
  public VideoThumbnailBinding(View imageView, ConstraintLayout root,
      LinearLayout view,
      LinearLayout view3) {
    layoutKind = 12;
    thumbnail = imageView;
    this.root = root;
    videoView = view;
    thumbnailBackground = view3;
    this.btnAddBg = root;
    this.actionLayout = view;
  }

  /**
   * This overload and the next differ only in whether the third or fourth argument is the
   * ImageView. In both, the ImageView ends up in thumbnail, the other view in videoView and the
   * FrameLayout in thumbnailBackground. A call passing ImageViews in both places matches both
   * overloads and does not compile.
   */
  public VideoThumbnailBinding(View frameLayout,
      FrameLayout view, View imageView,
      ImageView thumbnailBackground, int _hierarchyKind) {
    layoutKind = _hierarchyKind;
    root = frameLayout;
    this.thumbnailBackground = view;
    videoView = imageView;
    thumbnail = thumbnailBackground;
  }

  public VideoThumbnailBinding(View frameLayout,
      FrameLayout view, ImageView imageView,
      View thumbnailBackground, int _hierarchyKind) {
    layoutKind = _hierarchyKind;
    root = frameLayout;
    this.thumbnailBackground = view;
    thumbnail = imageView;
    videoView = thumbnailBackground;
  }

  /**
   * Kind 9: root is the first recycler view, thumbnail the second, videoView the LinearLayout and
   * thumbnailBackground the search view.
   */
  public VideoThumbnailBinding(LinearLayout imageview,
      EpoxyRecyclerView view, EpoxyRecyclerView view3, SearchView searchview) {
    layoutKind = 9;
    videoView = imageview;
    root = view;
    thumbnail = view3;
    thumbnailBackground = searchview;
  }

  /**
   * The splash screen (layout activity_splash): the logo and name over the loading progress.
   */
  public static VideoThumbnailBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_splash, null, false);
    View logo = ActivitySettingBinding.required(view, R.id.logo);
    View name = ActivitySettingBinding.required(view, R.id.app_name);
    View progress = ActivitySettingBinding.required(view, R.id.loading_progress);
    // logo goes to thumbnail and ivLoadPreview, app_name to thumbnailBackground, and
    // loading_progress to videoView and playerView; kind 0 makes getRoot cast the root to
    // ConstraintLayout.
    VideoThumbnailBinding binding = new VideoThumbnailBinding(view, logo, name, progress, 0);
    // Set after construction because the constructor has no parameter for it; it is the same view
    // as videoView.
    binding.loadingProgress = progress;
    return binding;
  }

  /**
   * Looks up thumbnail, thumbnail_background and videoView in that order; the first one missing is
   * reported by its resource name.
   */
  public static VideoThumbnailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thumbnail_background;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, but kind 10 is not one of getRoot's cast cases,
      // so getRoot returns it as a plain View.
      return new VideoThumbnailBinding((ConstraintLayout) rootView, imageView, view,
          playerView, 10);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * Kinds 0, 2, 3 and 13 hold a ConstraintLayout; every other kind hands back root as it is
   * (the recycler-view constructor's is a recycler view).
   */
  public final View getRoot() {
    switch (layoutKind) {
      case 0 -> {
        // Throws ClassCastException if a binding of this kind was built around a root that is not
        // a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) this.root;
        return root;
      }

      case 2 -> {
        ConstraintLayout root = (ConstraintLayout) this.root;
        return root;
      }

      case 3 -> {
        ConstraintLayout root = (ConstraintLayout) this.root;
        return root;
      }

      case 13 -> {
        ConstraintLayout root = (ConstraintLayout) this.root;
        return root;
      }
    }

    // Reached for every other kind, for example 9 from the recycler-view constructor, 10 from bind
    // and 12 from the action-row constructor.
    View root = this.root;
    return root;
  }
}
