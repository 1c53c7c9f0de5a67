/*
 * Epoxy model for a section header. It copies title, count, hasMore, badge, clickListener and
 * loadMore onto a HomeTemplateTitleView, which only stores them. handlePostBind then does the
 * visible work: it sets the title text, shows or hides the more icon and badge, picks the badge
 * image and installs click handlers that read the view's current callbacks. addTo requires the
 * title and count bits of assignedFlags to be set. equals, hashCode and the diffing bind compare
 * the strings and hasMore by value and the two callbacks only by nullness.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.binding.VideoThumbnailBinding;

import app.data.CoroutineScopeProvider;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateTitleItemViewModel extends EpoxyModel implements GeneratedModel {

 public String title;

 public String count;

 // Bit 0: title set, bit 1: count set.
 public final BitSet assignedFlags = new BitSet(6);

 public boolean hasMore = false;

 public String badge = null;

 public View.OnClickListener clickListener = null;

 public Function0 loadMore = null;

 /**
  * Pushes every value and is used for first binds and when the previous model was another type.
  * The view's setTitle and setCount fail on null, so title and count must be non-null here.
  */
 public final void bindValues(HomeTemplateTitleView homeTemplateTitleView) {
    homeTemplateTitleView.setClickListener(this.clickListener);
    homeTemplateTitleView.setHasMore(this.hasMore);
    homeTemplateTitleView.setTitle(this.title);
    homeTemplateTitleView.setLoadMore(this.loadMore);
    homeTemplateTitleView.setCount(this.count);
    homeTemplateTitleView.setBadge(this.badge);
 }

 @Override
 public final void bind(Object obj) {
    bindValues((HomeTemplateTitleView) obj);
 }

 @Override
 public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
 }

 @Override
 public final boolean equals(Object obj) {
    if (obj == this) {
       return true;
    }
    if (!(obj instanceof HomeTemplateTitleItemViewModel) || !super.equals(obj)) {
       return false;
    }
    HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = (HomeTemplateTitleItemViewModel) obj;
    homeTemplateTitleItemViewModel.getClass();
    String str = this.title;
    if (str == null ? homeTemplateTitleItemViewModel.title != null : !str.equals(homeTemplateTitleItemViewModel.title)) {
       return false;
    }
    String str2 = this.count;
    if (str2 == null ? homeTemplateTitleItemViewModel.count != null : !str2.equals(homeTemplateTitleItemViewModel.count)) {
       return false;
    }
    if (this.hasMore != homeTemplateTitleItemViewModel.hasMore) {
       return false;
    }
    String str3 = this.badge;
    if (str3 == null ? homeTemplateTitleItemViewModel.badge != null : !str3.equals(homeTemplateTitleItemViewModel.badge)) {
       return false;
    }
    if ((this.clickListener == null) != (homeTemplateTitleItemViewModel.clickListener == null)) {
       return false;
    }
    return (this.loadMore == null) == (homeTemplateTitleItemViewModel.loadMore == null);
 }

 /**
  * Uses the same fields, in the same order, as equals. With only title set: h =
  * super.hashCode()*28629151 + titleHash, and each later field multiplies by 31 and adds 0, giving
  * h*31^5.
  */
 @Override
 public final int hashCode() {
    int hashCode = ((super.hashCode() * 28629151) + (this.title != null ? this.title.hashCode() : 0)) * 31;
    int hashCode2 = ((hashCode + (this.count != null ? this.count.hashCode() : 0)) * 31 + (this.hasMore ? 1 : 0)) * 31;
    return ((hashCode2 + (this.badge != null ? this.badge.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0)) * 31 + (this.loadMore != null ? 1 : 0);
 }

 @Override
 public final String toString() {
    return "HomeTemplateTitleItemViewModel_{title_String=" + this.title + ", count_String=" + this.count + ", hasMore_Boolean=" + this.hasMore + ", badge_String=" + this.badge + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
 }

 /**
  * Drops both callbacks so a recycled header keeps no lambdas from this model. The click handlers
  * installed in handlePostBind stay attached but find null and do nothing until the next bind.
  */
 @Override
 public final void unbind(Object obj) {
    HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
    homeTemplateTitleView.setClickListener(null);
    homeTemplateTitleView.setLoadMore(null);
 }

 /**
  * Title is checked before count, so a model missing both fails on setTitle. Both checks run only
  * after the model has been added.
  */
 @Override
 public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!this.assignedFlags.get(0)) {
       throw new IllegalStateException("A value is required for setTitle");
    }
    if (!this.assignedFlags.get(1)) {
       throw new IllegalStateException("A value is required for setCount");
    }
 }

 /**
  * Full span count, so the header fills a whole grid row.
  */
 @Override
 public final int getSpanSize(int i, int i2, int i3) {
    return i;
 }

 @Override
 public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
    HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
 }

 @Override
 public final void handlePostBind(Object obj, int i) {
    final HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    // binding.thumbnailBackground is the TextView checked under the label title below, so the
    // stored title string is written there.
    VideoThumbnailBinding binding = homeTemplateTitleView.binding;
    ((TextView) binding.thumbnailBackground).setText(homeTemplateTitleView.getTitle());
    ImageView imageView = (ImageView) binding.thumbnail;
    Intrinsics.checkNotNullExpressionValue(imageView, "ivMore");
    // 0 is VISIBLE and 8 is GONE, so the icon labelled ivMore takes no space when hasMore is
    // false.
    imageView.setVisibility(homeTemplateTitleView.getHasMore() ? 0 : 8);
    ImageView imageView2 = (ImageView) binding.videoView;
    Intrinsics.checkNotNullExpressionValue(imageView2, "tvBadge");
    String badge = homeTemplateTitleView.getBadge();
    // The badge shows only for a non-null, non-blank string; null or whitespace hides it.
    imageView2.setVisibility((badge != null && !StringsKt.isBlank(badge)) ? 0 : 8);
    String badge2 = homeTemplateTitleView.getBadge();
    if (badge2 != null) {
       // Matching is case-sensitive on four spellings: "Hot" or "hot" picks badge_hot, and "New"
       // or "new" picks badge_new. Other non-blank text such as "HOT" leaves the badge visible
       // with whatever image it already had.
       switch (badge2) {
          case "Hot":
             imageView2.setImageResource(R.drawable.badge_hot);
             break;
          case "New":
             imageView2.setImageResource(R.drawable.badge_new);
             break;
          case "hot":
             imageView2.setImageResource(R.drawable.badge_hot);
             break;
          case "new":
             imageView2.setImageResource(R.drawable.badge_new);
             break;
       }
    }
    // Tapping the ivMore icon calls the view's clickListener, read at tap time, with the header
    // view as its argument.
    CoroutineScopeProvider.setOnClick(imageView, new Function1() {
       @Override
       public final Object invoke(Object clicked) {
          View.OnClickListener clickListener = homeTemplateTitleView.getClickListener();
          if (clickListener != null) {
             clickListener.onClick(homeTemplateTitleView);
          }
          return null;
       }
    });
    TextView textView = (TextView) binding.thumbnailBackground;
    Intrinsics.checkNotNullExpressionValue(textView, "title");
    // Tapping the title calls loadMore instead, also read from the view when tapped.
    CoroutineScopeProvider.setOnClick(textView, new Function1() {
       @Override
       public final Object invoke(Object clicked) {
          Function0 loadMore = homeTemplateTitleView.getLoadMore();
          if (loadMore != null) {
             loadMore.invoke();
          }
          return null;
       }
    });
    // loadMore is also called once on every post-bind, so the callback fires each time this header
    // is bound, including after recycling, without any tap.
    Function0 loadMore = homeTemplateTitleView.getLoadMore();
    if (loadMore != null) {
       loadMore.invoke();
    }
 }

 /**
  * Diffing bind: only values that differ from the previous model are pushed. Because callbacks
  * compare by nullness, a new non-null listener or loadMore replacing an old one is not pushed,
  * and the view keeps the old callback.
  */
 @Override
 public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
    HomeTemplateTitleView homeTemplateTitleView2 = (HomeTemplateTitleView) obj;
    if (!(previouslyBoundModel instanceof HomeTemplateTitleItemViewModel)) {
       bindValues(homeTemplateTitleView2);
       return;
    }
    HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = (HomeTemplateTitleItemViewModel) previouslyBoundModel;
    if ((this.clickListener == null) != (homeTemplateTitleItemViewModel.clickListener == null)) {
       homeTemplateTitleView2.setClickListener(this.clickListener);
    }
    boolean z = this.hasMore;
    if (z != homeTemplateTitleItemViewModel.hasMore) {
       homeTemplateTitleView2.setHasMore(z);
    }
    String str = this.title;
    if (str == null ? homeTemplateTitleItemViewModel.title != null : !str.equals(homeTemplateTitleItemViewModel.title)) {
       homeTemplateTitleView2.setTitle(this.title);
    }
    if ((this.loadMore == null) != (homeTemplateTitleItemViewModel.loadMore == null)) {
       homeTemplateTitleView2.setLoadMore(this.loadMore);
    }
    String str2 = this.count;
    if (str2 == null ? homeTemplateTitleItemViewModel.count != null : !str2.equals(homeTemplateTitleItemViewModel.count)) {
       homeTemplateTitleView2.setCount(this.count);
    }
    String str3 = this.badge;
    if (str3 == null ? homeTemplateTitleItemViewModel.badge != null : !str3.equals(homeTemplateTitleItemViewModel.badge)) {
       homeTemplateTitleView2.setBadge(this.badge);
    }
 }

 @Override
 public final int getViewType() {
    return 0;
 }

 @Override
 public final EpoxyModel id(long j) {
    super.id(j);
    return this;
 }

 @Override
 public final View buildView(ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup.getContext(), "context");
    HomeTemplateTitleView homeTemplateTitleView = new HomeTemplateTitleView(viewGroup.getContext(), null);
    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
    homeTemplateTitleView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return homeTemplateTitleView;
 }
}
