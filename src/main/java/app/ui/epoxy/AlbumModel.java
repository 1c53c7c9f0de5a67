/*
 * Epoxy model for one album cell: it shows a BucketItem's name, its count and a thumbnail, and
 * forwards taps on the cell to a listener. Epoxy builds the row through getDefaultLayout and
 * createNewHolder, then calls bind, which routes to bindViews to fill the holder's views. equals
 * and hashCode let Epoxy decide whether a row needs rebinding. album must be set before the model
 * is bound, or bindViews throws.
 */
package app.ui.epoxy;

import android.view.ViewParent;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import app.serialization.BucketItem;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class AlbumModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Album shown by the cell; bindViews throws an uninitialized-property exception if it is still
     * null at bind time.
     */
    public BucketItem album;

    public android.view.View.OnClickListener listener;

    /**
     * Adds the model to the controller, then registers it for the debug checks that handlePreBind
     * and handlePostBind run later.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Both bind overloads cast the holder to AlbumHolder and defer to bindViews, so the holder
     * must come from createNewHolder.
     */
    @Override
    public final void bind(Object obj) {
        AlbumHolder holder = (AlbumHolder) obj;
        bindViews(holder);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        AlbumHolder newHolder = (AlbumHolder) holder;
        bindViews(newHolder);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) { return new AlbumHolder();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_album_layout;
    }

    public final void bindViews( AlbumHolder root) {
        Intrinsics.checkNotNullParameter(root, "holder");
        // The holder's views are delegated properties read by index into this array: 0 is the
        // title, 1 the image, 2 the count and 3 the root layout.
        KProperty[] dataArrays = AlbumHolder.properties;
        TextView titleView = (TextView) root.title.getValue(root, dataArrays[0]);
        BucketItem obj1 = this.album;
        if (obj1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        } else {
            titleView.setText(obj1.name);
            TextView imageNumberView = (TextView) root.count.getValue(root, dataArrays[2]);
            BucketItem obj2 = this.album;
            if (obj2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("album");
                throw null;
            } else {
                // The count is shown as plain decimal text; for example, a count of 42 reads "42".
                imageNumberView.setText(String.valueOf(obj2.count));
                ConstraintLayout albumRoot = (ConstraintLayout) root.root.getValue(root, dataArrays[3]);
                // The listener goes on the whole root layout; a null listener clears one left over
                // from an earlier bind of a reused view.
                albumRoot.setOnClickListener(this.listener);
                ImageView imageView = (ImageView) root.image.getValue(root, dataArrays[1]);
                BucketItem albumObj = this.album;
                if (albumObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("album");
                    throw null;
                } else {
                    // The thumbnail loads asynchronously through Coil's shared image loader; the
                    // placeholder drawable shows until the request completes, and crossfade
                    // animates the change.
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    Context applicationContext = imageView.getContext();
                    ImageRequest.Builder request = new ImageRequest.Builder(applicationContext);
                    request.data(albumObj.thumbnail);
                    request.target(imageView);
                    request.crossfade(true);
                    request.placeholder(R.drawable.ic_image_place_holder);
                    imageLoader.enqueue(request.build());
                }
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlbumModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AlbumModel other = (AlbumModel) o;
        BucketItem album = this.album;
        // Albums are compared with BucketItem.equals, and two null albums count as equal.
        if (album != null ? !album.equals(other.album) : other.album != null) {
            return false;
        }
        // Listeners are compared only by whether they are set.
        return (listener == null) == (other.listener == null);
    }

    /**
     * Runs just after binding and throws with this message if the model was changed while bind was
     * running.
     */
    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs just before binding and throws if the model was changed after addTo registered it.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash, the album's hash (0 if null) and 1 or 0 for whether a
        // listener is set, which matches what equals compares.
        int result = super.hashCode() * 28629151;
        BucketItem album = this.album;
        return (result + (album != null ? album.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    /**
     * Sets the Epoxy id through the superclass and returns this model so calls can be chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AlbumEpoxyModel_{album=" + album + ", listener=" + listener + "}" + super.toString();
    }

    /**
     * Nothing is cleared on unbind, because each bind sets every view again.
     */
    @Override
    public final void unbind(Object object) {
    }
}
