/*
 * Epoxy model that shows one Template in a TemplateItemView built in code. A controller assigns
 * item, gridCol, clickListener and loadMore and then adds the model. Epoxy then runs
 * handlePreBind, a bind method and handlePostBind, which calls bindData after all setters have
 * run. addTo rejects a model whose item or gridCol bit is unset in assignedFlags. equals, hashCode
 * and the diffing bind compare item and gridCol by value, but compare the two callbacks only by
 * whether they are null.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.melvovan.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateItemViewModel extends EpoxyModel implements GeneratedModel {

 public Template item = null;

 public String gridCol = null;

 // Bit 0: item set, bit 1: gridCol set.
 public final BitSet assignedFlags = new BitSet(4);

 public View.OnClickListener clickListener = null;

 public Function0 loadMore = null;

 /**
  * Full bind for a fresh view: all four values are pushed, and the view draws them later when
  * handlePostBind calls bindData.
  */
 @Override
 public final void bind(Object obj) {
    TemplateItemView templateItemView = (TemplateItemView) obj;
    templateItemView.setClickListener(this.clickListener);
    templateItemView.setGridCol(this.gridCol);
    templateItemView.setLoadMore(this.loadMore);
    templateItemView.setItem(this.item);
 }

 /**
  * Views come only from buildView, so there is no layout resource and any call throws.
  */
 @Override
 public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
 }

 @Override
 public final boolean equals(Object obj) {
    if (obj == this) {
       return true;
    }
    if (!(obj instanceof HomeTemplateItemViewModel) || !super.equals(obj)) {
       return false;
    }
    HomeTemplateItemViewModel homeTemplateItemViewModel = (HomeTemplateItemViewModel) obj;
    homeTemplateItemViewModel.getClass();
    Template template = this.item;
    if (template == null ? homeTemplateItemViewModel.item != null : !template.equals(homeTemplateItemViewModel.item)) {
       return false;
    }
    String str = this.gridCol;
    if (str == null ? homeTemplateItemViewModel.gridCol != null : !str.equals(homeTemplateItemViewModel.gridCol)) {
       return false;
    }
    // Callbacks count as equal when both are set or both are null, so replacing one non-null
    // lambda with another does not mark the model as changed.
    if ((this.clickListener == null) != (homeTemplateItemViewModel.clickListener == null)) {
       return false;
    }
    return (this.loadMore == null) == (homeTemplateItemViewModel.loadMore == null);
 }

 /**
  * Mirrors equals: item and gridCol add their hashes and each callback adds 1 or 0. With h =
  * super.hashCode()*28629151 + itemHash, the result is ((h*31 + gridColHash)*31 + clickBit)*31 +
  * loadMoreBit.
  */
 @Override
 public final int hashCode() {
    int hashCode = (super.hashCode() * 28629151) + (this.item != null ? this.item.hashCode() : 0);
    return (this.loadMore == null ? 0 : 1) + (((((hashCode * 31) + (this.gridCol != null ? this.gridCol.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0)) * 31);
 }

 @Override
 public final String toString() {
    return "HomeTemplateItemViewRatio552_686Model_{item_Template=" + this.item + ", gridCol_String=" + this.gridCol + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
 }

 /**
  * Drops both callbacks so a recycled view keeps no lambdas from this model; item and gridCol stay
  * until the next bind overwrites them.
  */
 @Override
 public final void unbind(Object obj) {
    TemplateItemView templateItemView = (TemplateItemView) obj;
    templateItemView.setClickListener(null);
    templateItemView.setLoadMore(null);
 }

 /**
  * The model is passed to super.addTo before the checks run. gridCol is checked before item, so a
  * model missing both fails on setGridCol.
  */
 @Override
 public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!this.assignedFlags.get(1)) {
       throw new IllegalStateException("A value is required for setGridCol");
    }
    if (!this.assignedFlags.get(0)) {
       throw new IllegalStateException("A value is required for setItem");
    }
 }

 /**
  * Returns the total span count it is given, so in a grid the item fills a whole row.
  */
 @Override
 public final int getSpanSize(int i, int i2, int i3) {
    return i;
 }

 @Override
 public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
    TemplateItemView templateItemView = (TemplateItemView) obj;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
 }

 /**
  * bindData runs only after the pre-bind check and every setter, so the view renders from a
  * complete set of values.
  */
 @Override
 public final void handlePostBind(Object obj, int i) {
    TemplateItemView templateItemView = (TemplateItemView) obj;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    templateItemView.bindData();
 }

 /**
  * Diffing bind: if the old model was another type, every value is pushed; otherwise only values
  * that differ are pushed. A swapped non-null callback is never pushed, because only nullness is
  * compared.
  */
 @Override
 public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
    TemplateItemView templateItemView = (TemplateItemView) obj;
    if (!(previouslyBoundModel instanceof HomeTemplateItemViewModel)) {
       templateItemView.setClickListener(this.clickListener);
       templateItemView.setGridCol(this.gridCol);
       templateItemView.setLoadMore(this.loadMore);
       templateItemView.setItem(this.item);
       return;
    }
    HomeTemplateItemViewModel homeTemplateItemViewModel = (HomeTemplateItemViewModel) previouslyBoundModel;
    if ((this.clickListener == null) != (homeTemplateItemViewModel.clickListener == null)) {
       templateItemView.setClickListener(this.clickListener);
    }
    String str = this.gridCol;
    if (str == null ? homeTemplateItemViewModel.gridCol != null : !str.equals(homeTemplateItemViewModel.gridCol)) {
       templateItemView.setGridCol(this.gridCol);
    }
    if ((this.loadMore == null) != (homeTemplateItemViewModel.loadMore == null)) {
       templateItemView.setLoadMore(this.loadMore);
    }
    Template template = this.item;
    Template template2 = homeTemplateItemViewModel.item;
    if (template == null ? template2 != null : !template.equals(template2)) {
       templateItemView.setItem(this.item);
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
    TemplateItemView templateItemView = new TemplateItemView(viewGroup.getContext(), null);
    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
    templateItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return templateItemView;
 }
}
