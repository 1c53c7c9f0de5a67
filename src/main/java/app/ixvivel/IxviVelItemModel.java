/*
 * Holds the attributes of one selectable menu item (title, image uri, selected and premium flags,
 * a nullable canAdjust flag and a click listener) and pushes them onto an IxviVelMenuItemView.
 * Chained setters call onMutation before storing each value. On bind, applyTo copies every
 * attribute, or, when the previous model was also an IxviVelItemModel, only the changed ones are
 * set. The view just stores them, and handlePostBind then calls updateUi to render. equals and
 * hashCode cover every attribute but compare the listener only by whether it is present.
 */
package app.ixvivel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class IxviVelItemModel extends EpoxyModel implements GeneratedModel {

    public Boolean canAdjust;

    public String title;

    public String uri;

    public boolean itemSelected;

    public boolean premium;

    public WrappedEpoxyModelClickListener clickListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Sets all six attributes unconditionally; nothing is drawn here, because the view only stores
     * values until updateUi runs.
     */
    public final void applyTo(IxviVelMenuItemView view) {
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setPremium(this.premium);
        view.setCanAdjust(this.canAdjust);
        view.setUri(this.uri);
        view.setTitle(this.title);
    }

    @Override
    public void bind(Object o) {
        applyTo((IxviVelMenuItemView) o);
    }

    @Override
    public void bind(Object view, EpoxyModel previouslyBoundModel) {
        IxviVelMenuItemView ixviVelMenuItemView = (IxviVelMenuItemView) view;
        // With no comparable previous model, this falls back to a full apply.
        if (!(previouslyBoundModel instanceof IxviVelItemModel)) {
            applyTo(ixviVelMenuItemView);
        } else {
            IxviVelItemModel model = (IxviVelItemModel) previouslyBoundModel;
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
            // The listener is compared only by presence: it is pushed when one side is null and
            // the other is not, so replacing one non-null listener with another leaves the view's
            // listener unchanged.
            if ((clickListener == null ? 1 : 0) != (model.clickListener == null ? 1 : 0)) {
                ixviVelMenuItemView.setClickListener(clickListener);
            }
            boolean itemSelected = this.itemSelected;
            if (itemSelected != model.itemSelected) {
                ixviVelMenuItemView.setItemSelected(itemSelected);
            }
            boolean premium = this.premium;
            if (premium != model.premium) {
                ixviVelMenuItemView.setPremium(premium);
            }
            Boolean canAdjust = this.canAdjust;
            // Null-safe comparison: a null and a non-null canAdjust count as different, and two
            // nulls count as equal.
            if (canAdjust != null ? !canAdjust.equals(model.canAdjust) : model.canAdjust != null) {
                ixviVelMenuItemView.setCanAdjust(this.canAdjust);
            }
            String uri = this.uri;
            if (uri != null ? !uri.equals(model.uri) : model.uri != null) {
                ixviVelMenuItemView.setUri(this.uri);
            }
            String title = this.title;
            if (title != null ? !title.equals(model.title) : model.title != null) {
                ixviVelMenuItemView.setTitle(this.title);
            }
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        IxviVelMenuItemView view = new IxviVelMenuItemView(context, null);
        // -2 for both sides is WRAP_CONTENT, so the card sizes itself to its inflated content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IxviVelItemModel)) {
            return false;
        } else {
            if (!super.equals(object)) {
                return false;
            } else {
                IxviVelItemModel model = (IxviVelItemModel) object;
                model.getClass();
                Boolean canAdjust = this.canAdjust;
                if (canAdjust != null ? !canAdjust.equals(model.canAdjust) : model.canAdjust != null) {
                    return false;
                } else {
                    String title = this.title;
                    if (title != null ? !title.equals(model.title) : model.title != null) {
                        return false;
                    } else {
                        String uri = this.uri;
                        if (uri != null ? !uri.equals(model.uri) : model.uri != null) {
                            return false;
                        } else if ((this.itemSelected ? 1 : 0) != (model.itemSelected ? 1 : 0)) {
                            return false;
                        } else if ((this.premium ? 1 : 0) != (model.premium ? 1 : 0)) {
                            return false;
                        } else {
                            // Two models that differ only in which non-null listener they hold are
                            // equal, matching hashCode, which adds only 1 or 0 for the listener.
                            return (this.clickListener == null ? 1 : 0) == (model.clickListener == null ? 1 : 0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item spans every column of a grid row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object o, int position) {
        IxviVelMenuItemView view = (IxviVelMenuItemView) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // updateUi runs after all attributes for this bind are set, so the view renders their
        // final values in one pass.
        view.updateUi();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        IxviVelMenuItemView view = (IxviVelMenuItemView) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power. Each field then folds in by multiplying the running
        // total by 31 and adding its hash, with 0 for null, 1 or 0 for each boolean and 1 or 0 for
        // listener presence.
        int hashCode = super.hashCode() * 28629151;
        Boolean canAdjust = this.canAdjust;
        int hashCode2 = ((canAdjust != null ? canAdjust.hashCode() : 0) + hashCode) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 31;
        String uri = this.uri;
        return (((((((hashCode3 + (uri != null ? uri.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.premium ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0));
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // The label names each attribute with its type and is followed by the base model's own
        // description.
        StringBuilder sb = new StringBuilder("IxviVelItemViewModel_{canAdjust_Boolean=");
        sb.append(this.canAdjust);
        sb.append(", title_String=");
        sb.append(this.title);
        sb.append(", uri_String=");
        sb.append(this.uri);
        sb.append(", itemSelected_Boolean=");
        sb.append(this.itemSelected);
        sb.append(", premium_Boolean=");
        sb.append(this.premium);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Clears the stored listener when the view is released; the card's own OnClickListener is only
     * replaced the next time updateUi runs.
     */
    @Override
    public void unbind(Object o) {
        ((IxviVelMenuItemView) o).setClickListener(null);
    }

    public IxviVelItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public IxviVelItemModel title(String title) {
        // onMutation comes before the assignment so Epoxy can reject changes to a model that has
        // already been added; every setter below follows this pattern and returns this for
        // chaining.
        onMutation();
        this.title = title;
        return this;
    }

    public IxviVelItemModel uri(String uri) {
        onMutation();
        this.uri = uri;
        return this;
    }

    public IxviVelItemModel premium(boolean premium) {
        onMutation();
        this.premium = premium;
        return this;
    }

    public IxviVelItemModel canAdjust(Boolean canAdjust) {
        onMutation();
        this.canAdjust = canAdjust;
        return this;
    }

    public IxviVelItemModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    /** Wraps the model listener so the click reports this model, its view and its position. */
    public IxviVelItemModel clickListener(OnModelClickListener listener) {
        onMutation();
        // A null listener stays null, so the model then counts as having no listener in equals and
        // hashCode.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
