/*
 * Holds a framed image tile's views and has no inflate or bind of its own, so a caller finds the
 * views and passes them in. The constructor also stores the same objects under the tile's names:
 * icPro is imageView, selectedOverlay is frameLayout and viewThumbnail is overlayView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FramedImageBinding implements ViewBinding {
  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final ImageView overlayView;

  public final View rootView;

  /** The template tile's pro badge, selection overlay and thumbnail, by the names it reads. */
  public final ImageView icPro;
  public final FrameLayout selectedOverlay;
  public final ImageView viewThumbnail;

  public FramedImageBinding(View rootView, ImageView imageView, FrameLayout frameLayout,
      ImageView overlayView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.overlayView = overlayView;
    this.icPro = imageView;
    this.selectedOverlay = frameLayout;
    this.viewThumbnail = overlayView;
  }

  @Override
  public View getRoot() {
      return rootView;
  }
}
