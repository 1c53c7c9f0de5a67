/*
 * Epoxy model for TemplateItemView, built fluently with item2, gridCol2, loadMore2 and
 * clickListener2 before it is added to a controller. Each setter calls onMutation first so Epoxy
 * can reject changes after adding, and item2 and gridCol2 record bits so addTo can insist both
 * were given. bind copies the four values onto the view, or only the changed ones when Epoxy
 * passes a previous model. handlePostBind then asks the view to render them through bindData. Item
 * and grid column compare by value, the two callbacks only by presence.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.melvovan.data.template.Template;

import kotlin.jvm.functions.Function0;

public final class TemplateItemViewModel extends EpoxyModel<TemplateItemView> implements GeneratedModel<TemplateItemView> {
    /**
     * Bit 0 records item2 and bit 1 records gridCol2.
     */
    public final BitSet requiredFields = new BitSet(4);
    public Template item;
    public String gridCol;

    public final TemplateItemViewModel item2(Template item) {
        // The bit is set even when item is null, so addTo counts a null item as supplied.
        this.requiredFields.set(0);
        // onMutation runs before the write, so Epoxy can refuse a change to a model already added.
        onMutation();
        this.item = item;
        return this;
    }

    public final TemplateItemViewModel gridCol2(String gridCol) {
        this.requiredFields.set(1);
        onMutation();
        this.gridCol = gridCol;
        return this;
    }

    public final TemplateItemViewModel loadMore2(Function0<kotlin.Unit> loadMore) {
        onMutation();
        this.loadMore = loadMore;
        return this;
    }

    /** The listener gets the tapped view. */
    public final TemplateItemViewModel clickListener2(final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> listener) {
        onMutation();
        // A null function clears the listener. Any other function gets a new wrapper on each call,
        // but because the diff only checks for null, the wrapper never counts as a change.
        this.clickListener = listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invoke(v);
            }
        };
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final TemplateItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final TemplateItemViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // gridCol is checked before item, so a model missing both reports setGridCol.
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        } else if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, TemplateItemView templateItemView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(TemplateItemView templateItemView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // bindData runs after all the setters in bind, so it sees the view's final item, grid
        // column and callbacks.
        templateItemView.bindData();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TemplateItemView templateItemView) {
        templateItemView.setClickListener(this.clickListener);
        templateItemView.setGridCol(this.gridCol);
        templateItemView.setLoadMore(this.loadMore);
        templateItemView.setItem(this.item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TemplateItemView templateItemView, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof TemplateItemViewModel)) {
            templateItemView.setClickListener(this.clickListener);
            templateItemView.setGridCol(this.gridCol);
            templateItemView.setLoadMore(this.loadMore);
            templateItemView.setItem(this.item);
            return;
        }
        TemplateItemViewModel templateItemViewModel = (TemplateItemViewModel) previouslyBoundModel;
        // Callbacks rebind only on a null/non-null change, so a new non-null lambda leaves the old
        // one on the view.
        if ((this.clickListener == null) != (templateItemViewModel.clickListener == null)) {
            templateItemView.setClickListener(this.clickListener);
        }
        String str = this.gridCol;
        if (str == null ? templateItemViewModel.gridCol != null : !str.equals(templateItemViewModel.gridCol)) {
            templateItemView.setGridCol(this.gridCol);
        }
        if ((this.loadMore == null) != (templateItemViewModel.loadMore == null)) {
            templateItemView.setLoadMore(this.loadMore);
        }
        Template template = this.item;
        // Templates compare with equals, so an equal Template rebuilt from fresh data does not
        // reset the item.
        if (template == null ? templateItemViewModel.item != null : !template.equals(templateItemViewModel.item)) {
            templateItemView.setItem(this.item);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(TemplateItemView templateItemView) {
        // Only the two callbacks are cleared; item and grid column stay on the view until the next
        // bind.
        templateItemView.setClickListener(null);
        templateItemView.setLoadMore(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        TemplateItemView templateItemView = new TemplateItemView(context, null);
        templateItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return templateItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span by default; Epoxy gives a callback passed to spanSizeOverride precedence over
        // this value.
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<TemplateItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TemplateItemViewModel)) {
            return false;
        }
        // The fields compared below match those hashed in hashCode, so equal models get equal
        // hashes.
        if (!super.equals(obj)) {
            return false;
        }
        TemplateItemViewModel templateItemViewModel = (TemplateItemViewModel) obj;
        if (templateItemViewModel == null) {
            throw null;
        }
        Template template = this.item;
        if (template == null ? templateItemViewModel.item != null : !template.equals(templateItemViewModel.item)) {
            return false;
        }
        String str = this.gridCol;
        if (str == null ? templateItemViewModel.gridCol != null : !str.equals(templateItemViewModel.gridCol)) {
            return false;
        }
        if ((this.clickListener == null) != (templateItemViewModel.clickListener == null)) {
            return false;
        }
        if ((this.loadMore == null) != (templateItemViewModel.loadMore == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int i;
        // Example: super hash 0, an item with hash 2, gridCol "2" (hash 50) and both callbacks set
        // give ((2*31+50)*31+1)*31+1 = 107664.
        int hashCode = super.hashCode() * 28629151;
        Template template = this.item;
        int i2 = 0;
        if (template != null) {
            i = template.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode + i) * 31;
        String str = this.gridCol;
        if (str != null) {
            i2 = str.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        int i5 = 1;
        if (this.clickListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        int i6 = (i4 + i) * 31;
        if (this.loadMore == null) {
            i5 = 0;
        }
        return i6 + i5;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // loadMore is left out of the text.
        return "HomeTemplateItemViewModel_{item_Template=" + this.item + ", gridCol_String=" + this.gridCol + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Defaults to null; it is set only through clickListener2.
     */
    public View.OnClickListener clickListener = null;
    /**
     * Defaults to null; it is set through loadMore2 and passed to the view unchanged.
     */
    public Function0 loadMore = null;
}
