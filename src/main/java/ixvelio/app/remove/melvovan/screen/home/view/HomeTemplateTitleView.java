/*
 * Header view that inflates home_template_title_view into itself and binds its iv_more, title and
 * tv_badge children. Its fields only hold values: setters store them, getters return them, and
 * HomeTemplateTitleItemViewModel.handlePostBind reads them to draw the header. title and count
 * start as empty strings and their setters reject null. badge, clickListener and loadMore may be
 * null.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
public final class HomeTemplateTitleView
 extends ConstraintLayout {
 public final VideoThumbnailBinding binding;

 public String title = "";

 public String count = "";

 public boolean hasMore = false;

 /**
  * A null or blank badge hides the badge image during the model's post-bind.
  */
 public String badge = null;

 public View.OnClickListener clickListener = null;

 public Function0 loadMore = null;

 public HomeTemplateTitleView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);
    int i = R.id.iv_more;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
    if (imageView != null) {
       i = R.id.title;
       TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
       if (textView != null) {
          i = R.id.tv_badge;
          ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, i);
          if (imageView2 != null) {
             this.binding = new VideoThumbnailBinding(this, imageView, textView, imageView2, 11);
             return;
          }
       }
    }
    // Thrown when any of the three lookups fails. i holds the ID of the failed lookup, so the
    // message names the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
 }

 public final String getBadge() {
    return this.badge;
 }

 public final View.OnClickListener getClickListener() {
    return this.clickListener;
 }

 public final String getCount() {
    return this.count;
 }

 public final boolean getHasMore() {
    return this.hasMore;
 }

 public final Function0 getLoadMore() {
    return this.loadMore;
 }

 public final String getTitle() {
    return this.title;
 }

 public final void setBadge(String str) {
    this.badge = str;
 }

 public final void setClickListener(View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
 }

 /**
  * The Kotlin null check throws before the field is assigned, so count never becomes null.
  */
 public final void setCount(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.count = str;
 }

 public final void setHasMore(boolean z) {
    this.hasMore = z;
 }

 public final void setLoadMore(Function0 function0) {
    this.loadMore = function0;
 }

 /**
  * Same null rule as setCount: if the check throws, title keeps its previous value.
  */
 public final void setTitle(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.title = str;
 }
}
