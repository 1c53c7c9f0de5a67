/*
 * An Epoxy model for a background row of the editor's main menu. It holds the row's item, the
 * locked and eye flags, and an optional click listener, and it pushes them into an
 * EditorMenuBackgroundItemView that it builds in code. Binding happens in two steps. First, bind
 * copies the model's state into the view's fields, either all at once or only what differs from a
 * previous model. Then handlePostBind renders those fields into the thumbnail, title and icons,
 * and attaches the listener. Each setter records the mutation for Epoxy's change checks, and addTo
 * refuses a model whose item was never set.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import thumbnail.ThumbnailBinder;

import app.binding.EditorMenuItemBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

import v3.strings.LayoutStrings;

public final class EditorMainMenuItemBackgroundModel extends EpoxyModel<EditorMenuBackgroundItemView> implements GeneratedModel<EditorMenuBackgroundItemView> {
    public boolean eyeShow = false;
    /**
     * Records which properties were set through the chained setters. Only bit 2 is used here:
     * item(...) sets it and addTo checks it.
     */
    public final BitSet epoxyAssignedProperties = new BitSet(4);
    /**
     * Holds the wrapped model listener, or null for none. equals, hashCode and the partial bind
     * look only at whether a listener is present, not at which one it is.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    public boolean locked = false;
    public EditorMenuBackgroundItem item;

    @Override
    public void bind(EditorMenuBackgroundItemView o) {
        EditorMenuBackgroundItemView editorMenuBackgroundItemView = (EditorMenuBackgroundItemView) o;
        editorMenuBackgroundItemView.setClickListener(clickListener);
        editorMenuBackgroundItemView.setEyeShow(eyeShow);
        editorMenuBackgroundItemView.setLocked(locked);
        editorMenuBackgroundItemView.setItem(item);
    }

    @Override
    public void bind(EditorMenuBackgroundItemView o, EpoxyModel<?> epoxyModel) {
        EditorMenuBackgroundItemView editorMenuBackgroundItemView = (EditorMenuBackgroundItemView) o;
        if (!(epoxyModel instanceof EditorMainMenuItemBackgroundModel)) {
            bind(editorMenuBackgroundItemView);
            return;
        }

        // Get reference to the previous model being replaced
        EditorMainMenuItemBackgroundModel previousModel = (EditorMainMenuItemBackgroundModel) epoxyModel;

        // Handle click listener changes (null to non-null or vice versa)
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            editorMenuBackgroundItemView.setClickListener(clickListener);
        }
        if (eyeShow != previousModel.eyeShow) {
            editorMenuBackgroundItemView.setEyeShow(eyeShow);
        }
        if (locked != previousModel.locked) {
            editorMenuBackgroundItemView.setLocked(locked);
        }
        // This is a null-safe comparison: the item is pushed when exactly one side is null or when
        // equals returns false.
        if (item != null ? !item.equals(previousModel.item) : previousModel.item != null) {
            editorMenuBackgroundItemView.setItem(item);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        EditorMenuBackgroundItemView view = new EditorMenuBackgroundItemView(context, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.epoxyAssignedProperties.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EditorMainMenuItemBackgroundModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EditorMainMenuItemBackgroundModel editorMainMenuItemBackgroundModel = (EditorMainMenuItemBackgroundModel) obj;
        if ((this.clickListener == null) != (editorMainMenuItemBackgroundModel.clickListener == null)) {
            return false;
        }
        if (this.locked != editorMainMenuItemBackgroundModel.locked) {
            return false;
        }
        if (this.eyeShow != editorMainMenuItemBackgroundModel.eyeShow) {
            return false;
        }
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null) {
            if (!editorMenuBackgroundItem.equals(editorMainMenuItemBackgroundModel.item)) {
                return false;
            }
        } else if (editorMainMenuItemBackgroundModel.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        // Always throws, because this model has no layout resource and buildView creates its view.
        throw new UnsupportedOperationException(LayoutStrings.unsupportedLayoutMessage);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int index) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(EditorMenuBackgroundItemView o, int position) {
        EditorMenuBackgroundItemView editorMenuBackgroundItemView = (EditorMenuBackgroundItemView) o;
        // Epoxy check that the model was not mutated while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        EditorMenuItemBinding binding = editorMenuBackgroundItemView.binding;

        // Set up background color and image for the main thumbnail
        EditorMenuThumbnailImageView iconImageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(iconImageView, "icon");
        // The thumbnail is drawn from the item's color and uri together.
        ThumbnailBinder.bind(iconImageView, editorMenuBackgroundItemView.getItem().getColor(), editorMenuBackgroundItemView.getItem().getUri());

        // Set up title text
        String title = editorMenuBackgroundItemView.getItem().getTitle();
        binding.title.setText(title);

        // Set up click listeners
        editorMenuBackgroundItemView.setOnClickListener(editorMenuBackgroundItemView.clickListener);
        binding.actionIcon.setOnClickListener(editorMenuBackgroundItemView.clickListener);

        // Handle locked state
        int resId = editorMenuBackgroundItemView.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp;
        ImageView lockImageView = binding.lockIcon;
        lockImageView.setImageResource(resId);

        // Handle eye show state
        int eyeResId = editorMenuBackgroundItemView.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp;
        ImageView eyeImageView = binding.eyeIcon;
        eyeImageView.setImageResource(eyeResId);

        // Set click listeners for interactive elements
        lockImageView.setOnClickListener(editorMenuBackgroundItemView.clickListener);
        // The row, action, lock and eye views all share one listener. After unbind a later bind
        // may pass null, which removes the listener from each of these views.
        eyeImageView.setOnClickListener(editorMenuBackgroundItemView.clickListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EditorMenuBackgroundItemView o, int position) {
        // Epoxy check that the model was not mutated between being added to the controller and
        // being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order locked, eyeShow, item, listener presence. For example,
        // super hash 0, locked true, eyeShow false, item hash 0 and a listener present give
        // ((1*31+0)*31+0)*31+1 = 29792. Larger values wrap around in int arithmetic.
        int result = ((super.hashCode() * 28629151 + (locked ? 1 : 0)) * 31 + (eyeShow ? 1 : 0)) * 31;
        return (result + (item != null ? item.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(EditorMenuBackgroundItemView o) {
        ((EditorMenuBackgroundItemView) o).setClickListener(null);
    }

    @Override
    public String toString() {
        return "EditorMainMenuItemBackgroundViewModel_{locked_Boolean=" + locked + ", eyeShow_Boolean=" + eyeShow + ", item_EditorMenuBackgroundItem=" + item + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public EditorMainMenuItemBackgroundModel item(EditorMenuBackgroundItem item) {
        // Null is rejected before anything changes, so the assigned bit and the mutation check
        // happen only for a real item.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        epoxyAssignedProperties.set(2);
        // onMutation runs before the write, so Epoxy can report a change made after the model was
        // added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    public EditorMainMenuItemBackgroundModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    public EditorMainMenuItemBackgroundModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public EditorMainMenuItemBackgroundModel clickListener(OnModelClickListener<EditorMainMenuItemBackgroundModel, EditorMenuBackgroundItemView> listener) {
        onMutation();
        // The wrapper lets the listener receive this model and its view. Passing null clears the
        // listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public EditorMainMenuItemBackgroundModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
