/*
 * Epoxy model that describes one gallery category chip by its title, selected flag and click
 * listener, and binds them onto a GalleryCategoryView. The builder methods record values, marking
 * bit 0 of the state bitset when a title is given, and addTo refuses a model that never received
 * one. Binding copies the values into the view's plain fields, and handlePostBind then pushes
 * those fields into the title text, selected state and click handler, so the view changes on
 * screen only after the post-bind step.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;
import android.view.ViewGroup;

import app.binding.RootTitleBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public final class GalleryCategoryItemModel extends EpoxyModel<GalleryCategoryView> implements GeneratedModel<GalleryCategoryView> {
    /**
     * Tracks which attributes were explicitly set; only bit 0, set by title(), is read, in addTo.
     */
    public final BitSet _epoxyGeneratedModelState = new BitSet(3);
    public String title;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Title is mandatory: if title() was never called, bit 0 is clear and adding the model to
        // a controller fails with IllegalStateException.
        addWithDebugValidation(epoxyController);
        if (!this._epoxyGeneratedModelState.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        GalleryCategoryView galleryCategoryView = new GalleryCategoryView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for both width and height, so each chip sizes to its own content.
        galleryCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return galleryCategoryView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GalleryCategoryItemModel) || !super.equals(obj)) {
            return false;
        }
        GalleryCategoryItemModel galleryCategoryItemModel = (GalleryCategoryItemModel) obj;
        galleryCategoryItemModel.getClass();
        String str = this.title;
        if (str == null ? galleryCategoryItemModel.title != null : !str.equals(galleryCategoryItemModel.title)) {
            return false;
        }
        if (this.itemSelected != galleryCategoryItemModel.itemSelected) {
            return false;
        }
        // The listener is compared only by presence, matching hashCode; a model whose listener
        // object changes but stays non-null counts as equal, so Epoxy's diff will not rebind it
        // for that change alone.
        return (this.clickListener == null) == (galleryCategoryItemModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count it is given, so the item fills a whole row in a grid
        // layout.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String str = this.title;
        // Folds in the same three attributes as equals, with the listener reduced to 0 or 1, so
        // equal models hash alike.
        return ((((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "GalleryCategoryItemViewModel_{title_String=" + this.title + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Drops the listener when the view is recycled so a reused view does not keep this model's
     * click handler.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(GalleryCategoryView obj) {
        ((GalleryCategoryView) obj).setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(GalleryCategoryView obj) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        galleryCategoryView.setClickListener(this.clickListener);
        galleryCategoryView.setItemSelected(this.itemSelected);
        galleryCategoryView.setTitle(this.title);
    }

    /**
     * Diff bind: when the previous model is of this type, only attributes that differ are copied;
     * otherwise all three are set as in the full bind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(GalleryCategoryView obj, EpoxyModel<?> epoxyModel) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        if (!(epoxyModel instanceof GalleryCategoryItemModel)) {
            galleryCategoryView.setClickListener(this.clickListener);
            galleryCategoryView.setItemSelected(this.itemSelected);
            galleryCategoryView.setTitle(this.title);
            return;
        }
        GalleryCategoryItemModel galleryCategoryItemModel = (GalleryCategoryItemModel) epoxyModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // As in equals, the listener is only pushed when it appears or disappears, not when one
        // non-null listener replaces another.
        if ((listener == null) != (galleryCategoryItemModel.clickListener == null)) {
            galleryCategoryView.setClickListener(listener);
        }
        boolean z = this.itemSelected;
        if (z != galleryCategoryItemModel.itemSelected) {
            galleryCategoryView.setItemSelected(z);
        }
        String str = this.title;
        if (str != null ? !str.equals(galleryCategoryItemModel.title) : galleryCategoryItemModel.title != null) {
            galleryCategoryView.setTitle(this.title);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(GalleryCategoryView obj, int i) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        // Epoxy checks the model was not mutated during bind; then the stored view fields are
        // applied to the binding, since the view's setters alone change nothing on screen.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        RootTitleBinding rootTitleBinding = galleryCategoryView.binding;
        rootTitleBinding.titleText.setText(galleryCategoryView.title);
        rootTitleBinding.root.setSelected(galleryCategoryView.itemSelected);
        galleryCategoryView.setOnClickListener(galleryCategoryView.clickListener);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, GalleryCategoryView obj, int i) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public GalleryCategoryItemModel title(String value) {
        // Bit 0 marks the title as supplied, which addTo requires; onMutation lets Epoxy reject
        // changes made after the model was added.
        _epoxyGeneratedModelState.set(0);
        onMutation();
        this.title = value;
        return this;
    }

    public GalleryCategoryItemModel itemSelected(boolean value) {
        onMutation();
        this.itemSelected = value;
        return this;
    }

    public GalleryCategoryItemModel clickListener(com.airbnb.epoxy.OnModelClickListener<GalleryCategoryItemModel, GalleryCategoryView> listener) {
        onMutation();
        // A null listener stays null; any other is wrapped so the view gets a plain click listener
        // that calls back with this model.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public GalleryCategoryItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
