/*
 * Binds one adjustment item, an icon and a title inside a ConstraintLayout. inflate creates the
 * item against parent, attaches it, then looks up both children by id; a missing child is reported
 * by its resource name. The root is kept under both rootView and root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdjustmentItemBinding implements ViewBinding {
  public final AppCompatImageView iconView;

  public final ConstraintLayout rootView;

  /** The root under the name the adjust item model reads. */
  public final ConstraintLayout root;

  public final TextView titleText;

  public AdjustmentItemBinding(AppCompatImageView iconView, ConstraintLayout rootView,
      TextView titleText) {
    this.iconView = iconView;
    this.rootView = rootView;
    this.root = rootView;
    this.titleText = titleText;
  }

  // Inflates detached, then adds the item to the parent explicitly.
  public static AdjustmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent here while attachToRoot is false gives the item the parent's layout params
    // without attaching it yet.
    View rootView = inflater.inflate(R.layout.editor_adjustment_item_view, parent, false);
    // The item is added before the lookups, so if a child is missing the exception is thrown with
    // the item already inside parent.
    parent.addView(rootView);
    int id;
    missingId: {
      // The icon and title ids come from another package's R class, not the app's, so the item
      // layout must declare its views under those ids.
      id = com.inmobi.ads.R.id.icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      id = com.inmobi.ads.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AdjustmentItemBinding(iconView, root, titleText);
    }
    // Reports the first id, icon or title, that was not found.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
