/*
 * Epoxy model for one photo tile of a list, shown by a PhotoItemView that is created in code.
 * Setters record the photo URL, thumbnail URL and photo type in assignedFields, and addTo refuses
 * the model unless all three were set; selection and click listener are optional. Binding pushes
 * the values onto the view, either fully or only where they differ from the previously bound
 * model. handlePostBind then loads the thumbnail and shows the selection layers from the view's
 * own state. equals and hashCode cover the same fields, with the listener counted only by whether
 * it is present.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.airbnb.epoxy.OnModelClickListener;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import app.binding.ColorItemViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 marks photoUrl, bit 1 thumbnailUrl and bit 2 photoType; only these three bits are set
     * or checked.
     */
    public final BitSet assignedFields = new BitSet(5);

    public String photoUrl;

    public String thumbnailUrl;

    public PhotoGroup photoType;

    /**
     * Optional: it has no bit, so a model whose selection was never set binds as not selected.
     */
    public boolean itemSelected = false;

    public WrappedEpoxyModelClickListener clickListener = null;

    /**
     * Throws IllegalStateException for the first required attribute never assigned. A setter
     * called with null still counts, since only its bit is checked. Example: a model given
     * photoUrl and photoType but no thumbnailUrl fails here with the thumbnail message.
     */
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedFields;
        if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoUrl");
        }
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for setThumbnailUrl");
        }
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for setPhotoType");
        }
    }

    public final void bind(Object obj) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        photoItemView.setPhotoUrl(this.photoUrl);
        photoItemView.setThumbnailUrl(this.thumbnailUrl);
        photoItemView.setClickListener(this.clickListener);
        photoItemView.setItemSelected(this.itemSelected);
        photoItemView.setPhotoType(this.photoType);
    }

    /**
     * Used when a view is rebound. A previous model of another type gets every value pushed; a
     * previous PhotoItemViewModel gets only the values that differ, so unchanged setters are
     * skipped.
     */
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        if (!(previouslyBoundModel instanceof PhotoItemViewModel)) {
            photoItemView.setPhotoUrl(this.photoUrl);
            photoItemView.setThumbnailUrl(this.thumbnailUrl);
            photoItemView.setClickListener(this.clickListener);
            photoItemView.setItemSelected(this.itemSelected);
            photoItemView.setPhotoType(this.photoType);
            return;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) previouslyBoundModel;
        String str = this.photoUrl;
        if (str != null ? !str.equals(photoItemViewModel.photoUrl) : photoItemViewModel.photoUrl != null) {
            photoItemView.setPhotoUrl(this.photoUrl);
        }
        str = this.thumbnailUrl;
        if (str != null ? !str.equals(photoItemViewModel.thumbnailUrl) : photoItemViewModel.thumbnailUrl != null) {
            photoItemView.setThumbnailUrl(this.thumbnailUrl);
        }
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Listeners are compared only by nullness, matching equals and hashCode, so a change from
        // one non-null listener to another does not call setClickListener here.
        if ((listener == null) != (photoItemViewModel.clickListener == null)) {
            photoItemView.setClickListener(listener);
        }
        boolean selected = this.itemSelected;
        if (selected != photoItemViewModel.itemSelected) {
            photoItemView.setItemSelected(selected);
        }
        PhotoGroup photoGroup = this.photoType;
        if (photoGroup != null ? !photoGroup.equals(photoItemViewModel.photoType) : photoItemViewModel.photoType != null) {
            photoItemView.setPhotoType(this.photoType);
        }
    }

    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View photoItemView = new PhotoItemView(context, null);
        // -2 is WRAP_CONTENT for both width and height.
        photoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return photoItemView;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PhotoItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) obj;
        photoItemViewModel.getClass();
        String str = this.photoUrl;
        if (str == null ? photoItemViewModel.photoUrl != null : !str.equals(photoItemViewModel.photoUrl)) {
            return false;
        }
        str = this.thumbnailUrl;
        if (str == null ? photoItemViewModel.thumbnailUrl != null : !str.equals(photoItemViewModel.thumbnailUrl)) {
            return false;
        }
        PhotoGroup photoGroup = this.photoType;
        if (photoGroup == null ? photoItemViewModel.photoType != null : !photoGroup.equals(photoItemViewModel.photoType)) {
            return false;
        }
        if (this.itemSelected != photoItemViewModel.itemSelected) {
            return false;
        }
        if ((this.clickListener == null) != (photoItemViewModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the full span count makes each tile take a whole row in a grid layout.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    public final void handlePostBind(Object obj, int position) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        // Epoxy checks here that the model was not mutated while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ColorItemViewBinding colorItemViewBinding = photoItemView.binding;
        ShapeableImageView shapeableImageView = colorItemViewBinding.image;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "imageView");
        // The URL is read back from the view, so the value its setter stored is what gets loaded;
        // a Coil request targeting the image view is queued asynchronously on every post-bind.
        String thumbnailUrl = photoItemView.getThumbnailUrl();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(shapeableImageView);
        imageLoader.enqueue(requestBuilder.build());
        View view = colorItemViewBinding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(view, "selectedBg1");
        // 0 is VISIBLE and 8 is GONE: both selection layers follow the view's itemSelected flag.
        view.setVisibility(photoItemView.itemSelected ? 0 : 8);
        view = colorItemViewBinding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(view, "selectedBg2");
        view.setVisibility(photoItemView.itemSelected ? 0 : 8);
        // Installs the view's stored listener, so a null listener replaces any earlier one with
        // none.
        photoItemView.setOnClickListener(photoItemView.clickListener);
    }

    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final int hashCode() {
        // Folds in the same fields as equals, in the same order, multiplying through by 31. Null
        // strings and a null type count as 0, and the selected flag and listener presence count as
        // 1 or 0.
        int hashCode = super.hashCode() * 28629151;
        String str = this.photoUrl;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.thumbnailUrl;
        hashCode2 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        PhotoGroup photoGroup = this.photoType;
        return ((((hashCode2 + (photoGroup != null ? photoGroup.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PhotoItemViewModel_{photoUrl_String=");
        stringBuilder.append(this.photoUrl);
        stringBuilder.append(", thumbnailUrl_String=");
        stringBuilder.append(this.thumbnailUrl);
        stringBuilder.append(", photoType_Photo=");
        stringBuilder.append(this.photoType);
        stringBuilder.append(", itemSelected_Boolean=");
        stringBuilder.append(this.itemSelected);
        stringBuilder.append(", clickListener_OnClickListener=");
        stringBuilder.append(this.clickListener);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * Drops the listener when the view is unbound, so the recycled view no longer calls the old
     * listener.
     */
    public final void unbind(Object obj) {
        ((PhotoItemView) obj).setClickListener(null);
    }

    // Setters and getters as Epoxy generates them; a setter marks its field as set.

    public final PhotoItemViewModel photoUrl(String photoUrl) {
        assignedFields.set(0);
        // onMutation runs before the write; Epoxy uses it to reject changes to a model that is
        // already added to a controller.
        onMutation();
        this.photoUrl = photoUrl;
        return this;
    }

    public final String photoUrl() {
        return photoUrl;
    }

    public final PhotoItemViewModel thumbnailUrl(String thumbnailUrl) {
        assignedFields.set(1);
        onMutation();
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public final String thumbnailUrl() {
        return thumbnailUrl;
    }

    public final PhotoItemViewModel photoType(PhotoGroup photoType) {
        assignedFields.set(2);
        onMutation();
        this.photoType = photoType;
        return this;
    }

    public final PhotoGroup photoType() {
        return photoType;
    }

    /**
     * Sets no bit, since selection is optional.
     */
    public final PhotoItemViewModel isSelected(boolean selected) {
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    /** The listener gets this model, the tile, the clicked view and the position. */
    public final PhotoItemViewModel clickListener(OnModelClickListener listener) {
        onMutation();
        // A null argument clears the stored listener; any other listener is wrapped so that Epoxy
        // can call it.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
