/*
 * An Epoxy model for an image-layer row of the editor's main menu. It holds the row's item, the
 * locked and eye flags, and an optional click listener, and it creates its EditorMenuImageItemView
 * in code. bind copies this state into the view's fields, either fully or only where it differs
 * from the previous model. handlePostBind then loads the item's image through Coil, sets the title
 * and icons, and attaches the listener. Each setter records the mutation for Epoxy's change
 * checks, and addTo refuses a model whose item was never set. ControllerCallbacks reads the item
 * field of this model while a row is being dragged.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.EditorMenuItemBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

import v6.strings.ParamStrings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class EditorMainMenuItemImageModel extends EpoxyModel<EditorMenuImageItemView> implements GeneratedModel<EditorMenuImageItemView> {
    public boolean eyeShow = false;
    /**
     * Only bit 0 is used here: item(...) sets it and addTo checks it, so no other property is
     * required.
     */
    public final BitSet epoxyAssignedProperties = new BitSet(4);
    /**
     * Holds the wrapped listener, or null for none. Comparisons look only at whether a listener is
     * present.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    public boolean locked = false;
    public EditorMenuImageItem item;

    @Override
    public void bind(EditorMenuImageItemView o) {
        EditorMenuImageItemView editorMenuImageItemView = (EditorMenuImageItemView) o;
        editorMenuImageItemView.setClickListener(clickListener);
        editorMenuImageItemView.setEyeShow(eyeShow);
        editorMenuImageItemView.setItem(item);
        editorMenuImageItemView.setLocked(locked);
    }

    @Override
    public void bind(EditorMenuImageItemView o, EpoxyModel<?> epoxyModel) {
        EditorMenuImageItemView editorMenuImageItemView = (EditorMenuImageItemView) o;
        if (!(epoxyModel instanceof EditorMainMenuItemImageModel)) {
            bind(editorMenuImageItemView);
            return;
        }

        // Compare with previous model to determine what needs updating
        EditorMainMenuItemImageModel previousModel = (EditorMainMenuItemImageModel) epoxyModel;

        // Handle click listener changes
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            editorMenuImageItemView.setClickListener(clickListener);
        }
        if (eyeShow != previousModel.eyeShow)
            editorMenuImageItemView.setEyeShow(eyeShow);
        // A null-safe check: a change counts when equals fails or when exactly one of the two
        // items is null.
        if (item != null ? !item.equals(previousModel.item) : previousModel.item != null)
            editorMenuImageItemView.setItem(item);
        if (locked != previousModel.locked)
            editorMenuImageItemView.setLocked(locked);
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, ParamStrings.contextParamName);
        EditorMenuImageItemView view = new EditorMenuImageItemView(context, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.epoxyAssignedProperties.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditorMainMenuItemImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EditorMainMenuItemImageModel editorMainMenuItemImageModel = (EditorMainMenuItemImageModel) o;
        EditorMenuImageItem editorMenuImageItem = this.item;
        if (editorMenuImageItem != null) {
            if (!editorMenuImageItem.equals(editorMainMenuItemImageModel.item)) {
                return false;
            }
        } else if (editorMainMenuItemImageModel.item != null) {
            return false;
        }
        if (this.locked != editorMainMenuItemImageModel.locked) {
            return false;
        }
        if (this.eyeShow != editorMainMenuItemImageModel.eyeShow) {
            return false;
        }
        return (this.clickListener == null) == (editorMainMenuItemImageModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        // Always throws, because the row is created by buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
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
    public void handlePostBind(EditorMenuImageItemView o, int position) {
        EditorMenuImageItemView editorMenuImageItemView = (EditorMenuImageItemView) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        EditorMenuItemBinding binding = editorMenuImageItemView.binding;

        // Load the item's image into the thumbnail
        EditorMenuThumbnailImageView iconImageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(iconImageView, "icon");
        Uri imageUri = editorMenuImageItemView.getItem().getUri();

        // Coil's image loader for this context loads the uri asynchronously and sets the icon when
        // the image is ready. enqueue returns at once, so the title and icons below are set before
        // the image appears.
        ImageLoader imageLoader = Coil.imageLoader(iconImageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconImageView.getContext());
        requestBuilder.data(imageUri);
        requestBuilder.target(iconImageView);
        imageLoader.enqueue(requestBuilder.build());

        // Set up title text
        String title = editorMenuImageItemView.getItem().getTitle();
        binding.title.setText(title);

        // Set up click listener
        editorMenuImageItemView.setOnClickListener(editorMenuImageItemView.clickListener);

        // Handle locked state
        int resId = editorMenuImageItemView.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp;
        ImageView lockImageView = binding.lockIcon;
        lockImageView.setImageResource(resId);

        // Handle eye visibility state
        int eyeResId = editorMenuImageItemView.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp;
        ImageView eyeImageView = binding.eyeIcon;
        eyeImageView.setImageResource(eyeResId);

        // Set click listeners
        lockImageView.setOnClickListener(editorMenuImageItemView.clickListener);
        // The row, lock and eye views share the one listener; unlike the background row, no action
        // icon listener is set here. A null listener removes click handling from each of these
        // views.
        eyeImageView.setOnClickListener(editorMenuImageItemView.clickListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EditorMenuImageItemView o, int position) {
        // Fails if the model changed after it was added to the controller and before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // Folds the fields in the order item, locked, eyeShow, listener presence. For example,
        // super hash 0, item hash 0, locked true, eyeShow true and no listener give
        // ((0*31+1)*31+1)*31+0 = 992, with int overflow wrapping for larger values.
        return (((result + (item != null ? item.hashCode() : 0)) * 31 + (locked ? 1 : 0)) * 31 + (eyeShow ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(EditorMenuImageItemView o) {
        ((EditorMenuImageItemView) o).setClickListener(null);
    }

    @Override
    public String toString() {
        return "EditorMainMenuItemImageViewModel_{item_EditorMenuImageItem=" + item + ", locked_Boolean=" + locked + ", eyeShow_Boolean=" + eyeShow + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public EditorMainMenuItemImageModel item(EditorMenuImageItem item) {
        // Throws before the bit is set or any mutation is recorded, so a rejected call leaves the
        // model unchanged.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        epoxyAssignedProperties.set(0);
        // Called before the write, so Epoxy can flag changes made after the model was added.
        onMutation();
        this.item = item;
        return this;
    }

    public EditorMainMenuItemImageModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    public EditorMainMenuItemImageModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public EditorMainMenuItemImageModel clickListener(OnModelClickListener<EditorMainMenuItemImageModel, EditorMenuImageItemView> listener) {
        onMutation();
        // Wrapping lets the listener be called with this model and its view; null removes the
        // listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public EditorMainMenuItemImageModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
