/*
 * Glide loads imageUri into the tile's image, and image taps go to the click listener. A coroutine
 * started during bind fills the duration label. SnapVideoHolder supplies the image and duration
 * views from bindView, and bind hands off to bindVideo. imageUri must be set before binding. As
 * with the other tiles, addTo and the pre- and post-bind checks require imageUri, and whether a
 * listener is set, to stay fixed from adding until bind returns.
 */
package app.epoxy.models;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.data.CoroutineScopeProvider;

import ixvelio.app.remove.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Tile for one media item. It loads imageUri into the image, routes image taps to its click
 * listener, and fills the duration label.
 */
public final class SnapVideoEpoxyModel extends EpoxyModelWithHolder<SnapVideoHolder> implements GeneratedModel<SnapVideoHolder> {
    /**
     * Null makes bindVideo throw. equals compares it with Uri.equals, and hashCode uses it too.
     */
    public Uri imageUri;
    /**
     * Read when the image is tapped, not when bound. Only whether it is set counts in equals and
     * hashCode.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(SnapVideoHolder holder) {
        bindVideo((SnapVideoHolder) holder);
    }

    /**
     * No cleanup here; the next bindVideo sets the image, tap action and duration job again on the
     * same views.
     */
    @Override
    public final void unbind(SnapVideoHolder holder) {
    }

    @Override
    protected final SnapVideoHolder createNewHolder(ViewParent parent) {
        return new SnapVideoHolder();
    }

    /**
     * Each holder field is null-checked where it is used. A holder whose bindView has not run
     * throws an uninitialized-property exception before anything loads.
     */
    public final void bindVideo(SnapVideoHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView image = holder.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // Glide.with(image) ties the request to the lifecycle behind the view. into(image)
        // replaces any earlier request on that ImageView, so a recycled tile shows the new uri
        // rather than the old one's result.
        RequestManager requestManager = Glide.with(image);
        Uri uri = this.imageUri;
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
            throw null;
        }
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(uri);
        ImageView imageView = holder.image;
        if (imageView != null) {
            requestBuilder.into(imageView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        ImageView clickTarget = holder.image;
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // A tap on the image goes to the model's click listener (the picker's), when it has one.
        CoroutineScopeProvider.setOnClickAction(clickTarget, view -> {
            // The field is read at tap time through the model, so a listener set later still
            // applies and a null one makes taps do nothing. Returning Unit satisfies the Kotlin
            // function type.
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            return kotlin.Unit.INSTANCE;
        });
        // The job below receives this label, this model and the holder. launch with
        // CoroutineStart.DEFAULT schedules it and returns at once, so bindVideo and the post-bind
        // check can finish before the label is filled.
        TextView duration = holder.duration;
        if (duration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("duration");
            throw null;
        }
        // Fills in the duration text asynchronously in the view's scope
        BuildersKt.launch(CoroutineScopeProvider.scopeOf(duration), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DurationJob(duration, this, holder, null));
    }

    @Override
    public final SnapVideoEpoxyModel id(long identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, SnapVideoHolder obj, int position) {
        SnapVideoHolder holder = (SnapVideoHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SnapVideoHolder obj, int position) {
        SnapVideoHolder holder = (SnapVideoHolder) (EpoxyHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_snap_video_view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SnapVideoEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SnapVideoEpoxyModel model = (SnapVideoEpoxyModel) obj;
        model.getClass();
        Uri uri = this.imageUri;
        if (uri != null ? !uri.equals(model.imageUri) : model.imageUri != null) {
            return false;
        }
        // Listener presence is compared, not the listener itself.
        return (this.clickListener == null) == (model.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        Uri uri = this.imageUri;
        // Adds the uri hash (0 when null) to the scaled base hash, multiplies by 31, then adds 1
        // if a listener is set, which keeps equal models hashing alike.
        return ((hashCode + (uri != null ? uri.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SnapVideoEpoxyModel_{imageUri=" + this.imageUri + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    // Builder-style setters, as Epoxy's generated models have them: each returns this model.

    @Override
    public final SnapVideoEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final SnapVideoEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final SnapVideoEpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /** Taps reach the listener with this model, its holder, the view and its position. */
    public final SnapVideoEpoxyModel clickListener(com.airbnb.epoxy.OnModelClickListener<SnapVideoEpoxyModel, SnapVideoHolder> listener) {
        onMutation();
        // A null listener stays null, and the tap action then does nothing.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final SnapVideoEpoxyModel imageUri(Uri imageUri) {
        // onMutation comes first so a change after adding is caught by Epoxy's validation.
        onMutation();
        this.imageUri = imageUri;
        return this;
    }

    public final Uri imageUri() {
        return imageUri;
    }
}
