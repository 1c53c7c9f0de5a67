/*
 * Epoxy model for one template tile that carries the template, the selection flag and the click
 * listener and pushes them onto a TemplateMenuItemView. The chained setters report each change
 * through onMutation, and addTo rejects the model unless template was called. When Epoxy binds,
 * bind copies the values into the view, either all of them or only those that differ from the
 * previous model, and handlePostBind then calls updateView so that the view redraws from them.
 * equals and hashCode use the same fields as the diffing bind and look at the listener only by
 * whether it is null.
 */
package ixvelio.app.remove.screen.preview.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class TemplateMenuItemViewModel extends EpoxyModel implements GeneratedModel {
    public Template template;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    // Bit 0 records whether a template has been assigned.
    public final BitSet assignedFlags;

    public TemplateMenuItemViewModel() {
        // No bits are set at first, so a model is invalid until template() is called; itemSelected
        // starts false and the listener null.
        assignedFlags = new BitSet(3);
        itemSelected = false;
        clickListener = null;
    }

    /**
     * Checked after the model has been added, so a model without a template still throws; calling
     * template(null) counts as assigned.
     */
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTemplate");
        }
    }

    /**
     * Only stores the values; nothing is drawn until handlePostBind calls updateView.
     */
    public final void bind(Object viewBinding) {
        TemplateMenuItemView view = (TemplateMenuItemView) viewBinding;
        view.setTemplate(template);
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
    }

    public final void bind(Object viewBinding, EpoxyModel previousModel) {
        TemplateMenuItemView view = (TemplateMenuItemView) viewBinding;
        // A previous model of another type, or null, gives no baseline to compare with, so every
        // value is copied.
        if (!(previousModel instanceof TemplateMenuItemViewModel)) {
            view.setTemplate(template);
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
        } else {
            TemplateMenuItemViewModel that = (TemplateMenuItemViewModel) previousModel;
            if (template != null ? !template.equals(that.template) : that.template != null) {
                view.setTemplate(template);
            }

            // Listeners are compared only by whether each is null, matching equals, so swapping
            // one non-null listener for another does not call the setter and the view keeps its
            // earlier listener.
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }

            if (itemSelected != that.itemSelected) {
                view.setItemSelected(itemSelected);
            }
        }
    }

    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        TemplateMenuItemView view = new TemplateMenuItemView(context, null);
        // The value -2 is WRAP_CONTENT, so the tile sizes itself in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TemplateMenuItemViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            TemplateMenuItemViewModel that = (TemplateMenuItemViewModel) other;
            if (template != null) {
                if (!template.equals(that.template)) {
                    return false;
                }
            } else if (that.template != null) {
                return false;
            }

            return itemSelected != that.itemSelected ? false : (clickListener == null) == (that.clickListener == null);
        }
    }

    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid each tile fills a whole row.
        return totalSpanCount;
    }

    public int getViewType() {
        return 0;
    }

    public void handlePostBind(Object viewBinding, int position) {
        TemplateMenuItemView view = (TemplateMenuItemView) viewBinding;
        // Runs before updateView, so a model that changed during binding fails before the view is
        // drawn.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.updateView();
    }

    public void handlePreBind(EpoxyViewHolder holder, Object viewBinding, int position) {
        TemplateMenuItemView view = (TemplateMenuItemView) viewBinding;
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public int hashCode() {
        int result = super.hashCode();
        // Worked case: with a null template, itemSelected true and a listener set, the result is
        // ((super.hashCode() * 28629151) * 31 + 1) * 31 + 1.
        result = result * 28629151;
        return ((result + (template != null ? template.hashCode() : 0)) * 31 + (itemSelected ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    /** The template the tile shows; required before the model is added. */
    public TemplateMenuItemViewModel template(Template template) {
        // Sets the bit that addTo checks, even when the template passed is null.
        assignedFlags.set(0);
        onMutation();
        this.template = template;
        return this;
    }

    public TemplateMenuItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public TemplateMenuItemViewModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        return "TemplateMenuItemViewModel_{template_Template=" + template + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public void unbind(Object viewBinding) {
        TemplateMenuItemView view = (TemplateMenuItemView) viewBinding;
        // Clears only the stored listener; the view's own OnClickListener stays in place until its
        // next updateView.
        view.setClickListener(null);
    }
}
