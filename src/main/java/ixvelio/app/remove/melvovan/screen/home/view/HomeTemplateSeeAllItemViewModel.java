/*
 * Epoxy model for the see-all tile, a HomeTemplateSeeAllView built in code whose only bound value
 * is clickListener. bind and the diffing bind store the listener on the view. handlePostBind then
 * installs a click handler on the binding's root; at click time that handler reads the view's
 * current listener and calls it with the view. equals and hashCode see the listener only as
 * present or absent.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.HomeTemplateSeeAllBinding;

import app.data.CoroutineScopeProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateSeeAllItemViewModel extends EpoxyModel implements GeneratedModel {

 public View.OnClickListener clickListener = null;

 @Override
 public final void bind(Object obj) {
    ((HomeTemplateSeeAllView) obj).setClickListener(this.clickListener);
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
    if (!(obj instanceof HomeTemplateSeeAllItemViewModel) || !super.equals(obj)) {
       return false;
    }
    HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = (HomeTemplateSeeAllItemViewModel) obj;
    homeTemplateSeeAllItemViewModel.getClass();
    return (this.clickListener == null) == (homeTemplateSeeAllItemViewModel.clickListener == null);
 }

 /**
  * With a listener set the hash is super.hashCode()*28629151 + 1; without one it is just the
  * product.
  */
 @Override
 public final int hashCode() {
    return (super.hashCode() * 28629151) + (this.clickListener != null ? 1 : 0);
 }

 @Override
 public final String toString() {
    return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
 }

 /**
  * The root's click handler stays attached, but after this it finds a null listener and does
  * nothing.
  */
 @Override
 public final void unbind(Object obj) {
    ((HomeTemplateSeeAllView) obj).setClickListener(null);
 }

 /**
  * There are no required values, so nothing is checked after adding.
  */
 @Override
 public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
 }

 /**
  * Takes the whole span count it is given.
  */
 @Override
 public final int getSpanSize(int i, int i2, int i3) {
    return i;
 }

 @Override
 public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
    HomeTemplateSeeAllView homeTemplateSeeAllView = (HomeTemplateSeeAllView) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
 }

 @Override
 public final void handlePostBind(Object obj, int i) {
    final HomeTemplateSeeAllView homeTemplateSeeAllView = (HomeTemplateSeeAllView) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    HomeTemplateSeeAllBinding binding = homeTemplateSeeAllView.binding;
    int layoutKind = binding.layoutKind;
    View root = binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    // The handler is reinstalled on every post-bind and looks the listener up when clicked, so a
    // listener set through setClickListener after binding still takes effect.
    CoroutineScopeProvider.setOnClick(root, new Function1() {
       @Override
       public final Object invoke(Object clicked) {
          View.OnClickListener listener = homeTemplateSeeAllView.getClickListener();
          if (listener != null) {
             listener.onClick(homeTemplateSeeAllView);
          }
          return null;
       }
    });
 }

 /**
  * When the old model also had a non-null listener, a different non-null listener is not pushed,
  * because only nullness is compared.
  */
 @Override
 public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
    HomeTemplateSeeAllView homeTemplateSeeAllView = (HomeTemplateSeeAllView) obj;
    if (!(previouslyBoundModel instanceof HomeTemplateSeeAllItemViewModel)) {
       homeTemplateSeeAllView.setClickListener(this.clickListener);
    } else if ((this.clickListener == null) != (((HomeTemplateSeeAllItemViewModel) previouslyBoundModel).clickListener == null)) {
       homeTemplateSeeAllView.setClickListener(this.clickListener);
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
    HomeTemplateSeeAllView homeTemplateSeeAllView = new HomeTemplateSeeAllView(viewGroup.getContext());
    // Width is WRAP_CONTENT (-2) and height is MATCH_PARENT (-1): the tile is as tall as its row
    // and as wide as its content.
    homeTemplateSeeAllView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
    return homeTemplateSeeAllView;
 }
}
