/*
 * Binds an image and a title found under a given root view. bind looks up both children by id and,
 * once both exist, keeps the root, image and title through the three-argument constructor. A
 * missing child is reported by its resource name. getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.karumi.dexter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTitleBinding implements ViewBinding {
  public final ImageView imageView;

  public final TextView titleText;

  private View root;

  public ImageTitleBinding(ImageView imageView, TextView titleText) {
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public static ImageTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // The image id and the title id come from two different packages' R classes, not the app's,
      // so the layout must declare its views under both of those ids.
      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout even though it is not kept.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = com.inmobi.ads.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Uses the three-argument constructor so that the root is kept for getRoot.
      return new ImageTitleBinding(root, imageView, titleText);
    }
    // Names whichever of image or title was not found first.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public ImageTitleBinding(View root, ImageView imageView, TextView titleText) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
