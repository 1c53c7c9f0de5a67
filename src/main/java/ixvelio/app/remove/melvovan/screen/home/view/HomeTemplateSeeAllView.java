/*
 * Vertical, centred LinearLayout for the see-all tile. The constructor inflates
 * home_template_see_all into this view, finds the image_view and title children and wraps them in
 * a binding. The click listener is only stored here; the model's post-bind handler reads it when
 * the root is clicked.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.HomeTemplateSeeAllBinding;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
public final class HomeTemplateSeeAllView extends LinearLayout {
 public View.OnClickListener clickListener;

 public final HomeTemplateSeeAllBinding binding;

 public HomeTemplateSeeAllView(Context context) {
    super(context, null);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater.from(context).inflate(R.layout.home_template_see_all, this);
    int i = R.id.image_view;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
    if (imageView != null) {
       i = R.id.title;
       TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
       if (textView != null) {
          this.binding = new HomeTemplateSeeAllBinding(this, imageView, textView, 3);
          // 1 is LinearLayout.VERTICAL and 17 is Gravity.CENTER.
          setOrientation(1);
          setGravity(17);
          return;
       }
    }
    // Reached when either lookup fails. i still holds the ID being looked up, so the message names
    // the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
 }

 public final View.OnClickListener getClickListener() {
    return this.clickListener;
 }

 public final void setClickListener(View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
 }
}
