/*
 * Binds a color swatch item made of a shapeable image and two selection backgrounds. inflate adds
 * the layout directly into parent and then finds the three children by searching from parent, so
 * parent itself is the root that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorItemViewBinding implements ViewBinding {
  public final View rootView;

  public final ShapeableImageView image;

  public final View selectedBg1;

  public final View selectedBg2;

  public ColorItemViewBinding(View rootView, ShapeableImageView image, View selectedBg1,
      View selectedBg2) {
    this.rootView = rootView;
    this.image = image;
    this.selectedBg1 = selectedBg1;
    this.selectedBg2 = selectedBg2;
  }

  // The layout is inflated straight into the parent, so the parent acts as the root.
  public static ColorItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming parent, before anything is
    // inflated.
    ViewGroup root = parent;
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the new views become part of
    // parent's tree, which is why the lookups below search from parent.
    inflater.inflate(R.layout.snap_edit_color_item_view, parent);
    int id;
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(parent, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_bg1;
      View selectedBg1 = ViewBindings.findChildViewById(parent, id);
      if (selectedBg1 == null) {
        break missingId;
      }

      id = R.id.selected_bg2;
      View selectedBg2 = ViewBindings.findChildViewById(parent, id);
      if (selectedBg2 == null) {
        break missingId;
      }

      // Parent is stored as rootView, so getRoot hands back the container the swatch was added to,
      // not a view of its own.
      return new ColorItemViewBinding(parent, imageView, selectedBg1, selectedBg2);
    }
    // Names the first of image_view, selected_bg1 and selected_bg2 that was not found.
    String name = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public View getRoot() {
      return rootView;
  }
}
