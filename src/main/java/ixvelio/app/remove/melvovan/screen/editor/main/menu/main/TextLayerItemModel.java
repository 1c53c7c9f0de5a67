/*
 * Epoxy model for a text layer row whose view is built in code. The controller fills item, locked,
 * eyeShow and clickListener through chained setters, and addTo refuses a model without an item.
 * bind copies the four values onto the view. handlePostBind, which Epoxy runs after bind, reads
 * them back from the view to fill the preview, the title and the lock and eye icons. equals and
 * hashCode decide when Epoxy sees the row as changed.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import app.binding.ClothItemBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;
import textstyle.TextStyleHelper;

/**
 * Epoxy model for a text row of the layer list: the text in its font, its title, and the lock and
 * eye buttons. The row and both buttons report clicks to clickListener.
 */
public final class TextLayerItemModel extends EpoxyModel<EditorMenuTextItemView> implements GeneratedModel<EditorMenuTextItemView> {
    /** Bit 0 marks that item was set; a model without an item may not be added. */
    public final BitSet assignedProperties = new BitSet(4);
    public EditorMenuTextItem item;
    public boolean locked = false;
    public boolean eyeShow = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    /**
     * Null is rejected before any state changes. Bit 0 is then set so addTo accepts the model, and
     * onMutation runs before the field changes so Epoxy can catch edits to a model already added.
     */
    public TextLayerItemModel item(EditorMenuTextItem item) {
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        assignedProperties.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public TextLayerItemModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    public TextLayerItemModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public TextLayerItemModel clickListener(OnModelClickListener<TextLayerItemModel, EditorMenuTextItemView> listener) {
        onMutation();
        // The wrapper passes clicks on to listener together with this model and its view; a null
        // listener clears the field.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public TextLayerItemModel id(CharSequence id) {
        // Both id overloads only narrow the return type so a setter chain keeps going.
        super.id(id);
        return this;
    }

    @Override
    public TextLayerItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model built without item(...), for example with only locked(true), fails here with
        // IllegalStateException.
        if (!assignedProperties.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public void bind(EditorMenuTextItemView view) {
        view.setClickListener(clickListener);
        view.setEyeShow(eyeShow);
        view.setItem(item);
        view.setLocked(locked);
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        EditorMenuTextItemView view = new EditorMenuTextItemView(context, null);
        // Full width and content height, so each row spans the list and grows with its text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // 0 lets Epoxy give each model class a view type of its own.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row fills every span; in a three-span grid it takes all three.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EditorMenuTextItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(EditorMenuTextItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ClothItemBinding binding = view.binding;
        EditorMenuTextItem textItem = view.getItem();
        TextView preview = binding.preview;
        // The preview and both icons are skipped when the binding has none.
        if (preview != null) {
            preview.setText(textItem.getTextItem().getText());
            TextStyleHelper.applyStyle(preview, textItem.getTextItem().getFont(), textItem.getTextItem().getTextStyle());
            preview.setTextColor(textItem.getTextItem().getTextColor());
        }
        binding.getTitle().setText(textItem.getTitle());
        view.setOnClickListener(view.clickListener);
        ImageView lock = binding.lockIcon;
        ImageView eye = binding.eyeIcon;
        if (lock != null) {
            // A locked layer shows the closed lock and any other the open one; the eye below picks
            // its shown or hidden drawable from eyeShow the same way.
            lock.setImageResource(view.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
            lock.setOnClickListener(view.clickListener);
        }
        if (eye != null) {
            eye.setImageResource(view.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
            eye.setOnClickListener(view.clickListener);
        }
    }

    @Override
    public void unbind(EditorMenuTextItemView view) {
        // Drops the listener so a reused view keeps no click handler from this model.
        view.setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextLayerItemModel) || !super.equals(o)) return false;
        TextLayerItemModel that = (TextLayerItemModel) o;
        // Items are compared with equals; two null items count as equal.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        // Only the presence of a listener counts, so swapping in a new listener alone does not
        // make the model differ.
        return locked == that.locked && eyeShow == that.eyeShow
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal models hash equally.
        int result = super.hashCode() * 28629151;
        return (((result + (item != null ? item.hashCode() : 0)) * 31 + (locked ? 1 : 0)) * 31 + (eyeShow ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TextLayerItemModel{item=" + item + ", locked=" + locked + ", eyeShow=" + eyeShow + "}" + super.toString();
    }
}
