/*
 * Epoxy model for a cell that shows one image from a Uri and forwards taps on it to a listener.
 * Epoxy inflates view_snap_image_view and creates a SnapImageHolder, whose bindView caches the
 * image view. Epoxy then calls bind, which goes to bindViews. bindViews starts an asynchronous
 * Coil load into that view and sets the listener. imageUri must be set first, and the debug checks
 * in handlePreBind and handlePostBind throw if the model changes after addTo.
 */
package app.ui.epoxy;

import android.view.ViewParent;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class SnapImageModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Source of the image; bindViews throws an uninitialized-property exception if it is null.
     */
    public Uri imageUri;

    /**
     * Tap handler placed on the image view itself; a null value clears an old listener on a reused
     * view.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Both overloads cast to SnapImageHolder and share bindViews, so the holder must come from
     * createNewHolder.
     */
    @Override
    public final void bind(Object obj) {
        SnapImageHolder holder = (SnapImageHolder) obj;
        bindViews(holder);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        SnapImageHolder snapImageHolder = (SnapImageHolder) holder;
        bindViews(snapImageHolder);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new SnapImageHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_snap_image_view;
    }

    public final void bindViews(SnapImageHolder root) {
        Intrinsics.checkNotNullParameter(root, "holder");
        ImageView imageView = root.image;
        // image is null only if the holder's bindView has not run.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        } else {
            Uri uri = this.imageUri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                throw null;
            } else {
                // The request uses Coil's shared loader, targets the image view and crossfades in;
                // unlike the album cell's request, it sets no placeholder.
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                Context applicationContext = imageView.getContext();
                ImageRequest.Builder request = new ImageRequest.Builder(applicationContext);
                request.data(uri);
                request.target(imageView);
                request.crossfade(true);
                imageLoader.enqueue(request.build());
                ImageView clickableView = root.image;
                if (clickableView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                } else {
                    clickableView.setOnClickListener(this.clickListener);
                }
            }
        }
    }

    /**
     * Models are equal when the Uri matches, with two nulls counting as a match, and both have or
     * both lack a listener; a different non-null listener alone keeps them equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SnapImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SnapImageModel other = (SnapImageModel) o;
        Uri imageUri = this.imageUri;
        if (imageUri != null ? !imageUri.equals(other.imageUri) : other.imageUri != null) {
            return false;
        }
        // Listeners are compared only by whether they are set.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Combines the superclass hash, the Uri hash (0 if null) and 1 or 0 for whether a listener
        // is set, matching equals.
        int result = super.hashCode() * 28629151;
        Uri imageUri = this.imageUri;
        return (result + (imageUri != null ? imageUri.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SnapImageEpoxyModel_{imageUri=" + imageUri + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
    }
}
