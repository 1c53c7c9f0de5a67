/*
 * Describes one album tile for an Epoxy list. A BucketItem supplies the tile's name, item count
 * and thumbnail, and a click listener goes on the tile's root view. A controller adds the model
 * through addTo. Epoxy then calls handlePreBind, bind (which hands off to bindAlbum) and
 * handlePostBind. The two checks fail if album, or whether a listener is set, changed after
 * adding, since both feed hashCode. album must be set before the model is bound, and equals and
 * hashCode let Epoxy tell whether a tile needs rebinding.
 */
package app.epoxy.models;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import coil.Coil;
import coil.request.ImageRequest;

import app.serialization.BucketItem;

import ixvelio.app.remove.R;


import kotlin.jvm.internal.Intrinsics;

public final class AlbumEpoxyModel extends EpoxyModelWithHolder<AlbumViewHolder> implements GeneratedModel<AlbumViewHolder> {
    /**
     * Must be non-null by bind time, because bindAlbum throws an uninitialized-property exception
     * on null. equals compares it with BucketItem.equals.
     */
    public BucketItem album;
    /**
     * Only whether this is null counts in equals and hashCode. Swapping one non-null listener for
     * another therefore keeps the model equal.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo (which adds the model) runs first. The debug validation then remembers this
        // model's hashCode at add time, and the bind checks below compare against it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(AlbumViewHolder holder) {
        // Binding routes to bindAlbum.
        bindAlbum((AlbumViewHolder) holder);
    }

    /**
     * Nothing is cleared on unbind. Each view state that bindAlbum sets is written again on the
     * next bind of a recycled holder.
     */
    @Override
    public final void unbind(AlbumViewHolder holder) {
    }

    @Override
    protected final AlbumViewHolder createNewHolder(ViewParent parent) {
        return new AlbumViewHolder();
    }

    /**
     * Reads each view from the holder through its delegate and the matching entry of
     * AlbumViewHolder.properties: title 0, thumbnail 1, count 2, root 3. Each read of album is
     * null-checked. throwUninitializedPropertyAccessException always throws, so the throw null
     * after it is never reached.
     */
    public final void bindAlbum(AlbumViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = (TextView) holder.title.getValue(holder, AlbumViewHolder.properties[0]);
        BucketItem bucketItem = this.album;
        if (bucketItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        textView.setText(bucketItem.name);
        TextView textView2 = (TextView) holder.count.getValue(holder, AlbumViewHolder.properties[2]);
        BucketItem bucketItem2 = this.album;
        if (bucketItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        // String.valueOf hands setText text. If count is an int, passing it directly would select
        // setText(int), which takes a string resource id.
        textView2.setText(String.valueOf(bucketItem2.count));
        ((ConstraintLayout) holder.rootView.getValue(holder, AlbumViewHolder.properties[3])).setOnClickListener(this.clickListener);
        ImageView imageView = (ImageView) holder.thumbnail.getValue(holder, AlbumViewHolder.properties[1]);
        BucketItem bucketItem3 = this.album;
        if (bucketItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        // Coil loads asynchronously and enqueue returns at once. The placeholder shows until the
        // thumbnail arrives, crossfade fades it in, and the image view as target receives the
        // result when the request finishes.
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(bucketItem3.thumbnail);
        builder.target(imageView);
        builder.crossfade(true);
        builder.placeholder(R.drawable.ic_image_place_holder);
        Coil.imageLoader(imageView.getContext()).enqueue(builder.build());
    }

    @Override
    public final EpoxyModel id(long identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, AlbumViewHolder obj, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(AlbumViewHolder obj, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_album_layout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AlbumEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AlbumEpoxyModel model = (AlbumEpoxyModel) obj;
        model.getClass();
        BucketItem element = this.album;
        // Two null albums count as equal; otherwise BucketItem.equals decides.
        if (element != null ? !element.equals(model.album) : model.album != null) {
            return false;
        }
        return (this.clickListener == null) == (model.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Mixes the scaled base hash with the album hash, then adds 1 or 0 for whether a listener
        // is set. These are the same fields equals looks at, so equal models hash alike. Two
        // models with equal base and album, one with a listener and one without, differ by exactly
        // 1.
        int hashCode = super.hashCode() * 28629151;
        BucketItem element = this.album;
        return ((hashCode + (element != null ? element.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AlbumEpoxyModel_{album=" + this.album + ", listener=" + this.clickListener + "}" + super.toString();
    }

    // Builder-style setters, as Epoxy's generated models have them: each returns this model.

    @Override
    public final AlbumEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final AlbumEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final AlbumEpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /** Taps reach the listener with this model, its holder, the view and its position. */
    public final AlbumEpoxyModel clickListener(com.airbnb.epoxy.OnModelClickListener<AlbumEpoxyModel, AlbumViewHolder> listener) {
        onMutation();
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * onMutation runs before the field changes, so Epoxy's validation can report a change to a
     * model that was already added.
     */
    public final AlbumEpoxyModel album(BucketItem album) {
        onMutation();
        this.album = album;
        return this;
    }

    public final BucketItem album() {
        return album;
    }
}
