/*
 * Describes one face tile in an Epoxy list. Callers set the face image (a file path or an
 * in-memory bitmap), a label, the selected and selectable flags and a click listener through the
 * chained setters. Epoxy then adds the model to a controller and later calls bind with a
 * ResultItemHolder, and bindHolder pushes each field onto the holder's views. Each setter calls
 * onMutation, and the pre- and post-bind hooks check that nothing changed after addTo, so a model
 * must be fully configured before it is added. equals and hashCode decide whether Epoxy treats a
 * new model as changed.
 */
package app.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.lottie.SimpleColorFilter;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import ixvelio.app.remove.R;

import app.lifecycle.PropertyDelegate;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AdditionalFaceModel extends EpoxyModelWithHolder<ResultItemHolder> implements GeneratedModel<ResultItemHolder> {

    /**
     * In-memory face image, used only when bitmapPath is null.
     */
    public Bitmap face;

    /**
     * Path to an image file; when non-null it takes precedence over face and the image is loaded
     * from disk.
     */
    public String bitmapPath;

    /**
     * Must be set before binding, because bindHolder throws while it is still null.
     */
    public CharSequence label;

    public boolean selected;

    /**
     * Holds the wrapped listener built by clickListener(...), which is already a plain
     * View.OnClickListener.
     */
    public View.OnClickListener clickListener;

    /**
     * Not read by bindHolder. It only feeds equals, hashCode and toString, so two models that
     * differ only by faceId still count as different.
     */
    public int faceId = 0;

    /**
     * When false, the image and label are drawn at 0.4 alpha, but the tile still gets the click
     * listener.
     */
    public boolean selectable = true;

    @Override
    public final void bind(ResultItemHolder holder) {
        bindHolder((ResultItemHolder) holder);
    }

    /**
     * Both image branches hand Coil an ImageRequest that targets the same ShapeableImageView, so
     * the image arrives asynchronously while the rest of the method updates the views
     * synchronously.
     */
    public final void bindHolder(ResultItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String str = this.bitmapPath;
        // The path wins when both are set. For example, bitmapPath "/x/a.jpg" together with a
        // non-null face loads the file and ignores face.
        if (str != null) {
            ShapeableImageView imageView = holder.getFaceImageView2();
            File data = new File(str);
            ImageLoader load = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
            request.data(data);
            request.target(imageView);
            load.enqueue(request.build());
        } else {
            ShapeableImageView imageView2 = holder.getFaceImageView2();
            Bitmap data2 = this.face;
            ImageLoader load2 = Coil.imageLoader(imageView2.getContext());
            ImageRequest.Builder request2 = new ImageRequest.Builder(imageView2.getContext());
            request2.data(data2);
            request2.target(imageView2);
            load2.enqueue(request2.build());
        }
        // Views are read through the holder's property delegates: index 2 of delegatedProperties
        // is the label's property and index 0 the container's.
        KProperty[] properties = ResultItemHolder.delegatedProperties;
        KProperty labelProperty = properties[2];
        PropertyDelegate labelDelegate = holder.labelDelegate;
        TextView labelView = (TextView) labelDelegate.getValue(holder, labelProperty);
        CharSequence label = this.label;
        // The image request is already enqueued when this throws, so a missing label fails the
        // bind after the load has started.
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("label");
            throw null;
        }
        labelView.setText(label);
        // Selection is shown by both a stroke colour and a colour filter. The unselected branch
        // must reset both, because a holder may be reused for another model.
        if (this.selected) {
            holder.getFaceImageView2().setStrokeColorResource(R.color.blue_500);
            holder.getFaceImageView2().setColorFilter(new SimpleColorFilter(Color.parseColor("#3D0051EE")));
        } else {
            holder.getFaceImageView2().setStrokeColorResource(android.R.color.transparent);
            holder.getFaceImageView2().setColorFilter(new SimpleColorFilter(Color.parseColor("#00000000")));
        }
        // Alpha is 1.0 when selectable and 0.4 otherwise, applied to the image and the label
        // alike.
        holder.getFaceImageView2().setAlpha(this.selectable ? 1.0f : 0.4f);
        ((TextView) labelDelegate.getValue(holder, properties[2])).setAlpha(this.selectable ? 1.0f : 0.4f);
        ((ConstraintLayout) holder.containerDelegate.getValue(holder, properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the model. addWithDebugValidation then enables Epoxy's check that
        // the model is not changed after being added, which the bind hooks below rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected final ResultItemHolder createNewHolder(ViewParent parent) {
        return new ResultItemHolder();
    }

    /**
     * Equality drives Epoxy's diffing: any differing field makes the model count as changed and be
     * rebound. The click listener is compared only by whether it is null, so swapping one non-null
     * listener for another does not by itself cause a rebind.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdditionalFaceModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdditionalFaceModel additionalFaceModel = (AdditionalFaceModel) obj;
        additionalFaceModel.getClass();
        Bitmap bitmap = this.face;
        if (bitmap == null ? additionalFaceModel.face != null : !bitmap.equals(additionalFaceModel.face)) {
            return false;
        }
        if (this.faceId != additionalFaceModel.faceId) {
            return false;
        }
        String str = this.bitmapPath;
        if (str == null ? additionalFaceModel.bitmapPath != null : !str.equals(additionalFaceModel.bitmapPath)) {
            return false;
        }
        CharSequence charSequence = this.label;
        if (charSequence == null ? additionalFaceModel.label != null : !charSequence.equals(additionalFaceModel.label)) {
            return false;
        }
        if (this.selected != additionalFaceModel.selected || this.selectable != additionalFaceModel.selectable) {
            return false;
        }
        return (this.clickListener == null) == (additionalFaceModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_epx_additional_face;
    }

    @Override
    public final void handlePostBind(ResultItemHolder obj, int position) {
        // Throws if a setter ran during the bind itself, for example from inside bindHolder.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder controller, ResultItemHolder obj, int position) {
        // Throws if a setter ran after addTo but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, with the click listener again reduced to 1
        // or 0, so equal models always hash equally.
        int hashCode = super.hashCode() * 28629151;
        Bitmap bitmap = this.face;
        int hashCode2 = (((hashCode + (bitmap != null ? bitmap.hashCode() : 0)) * 31) + this.faceId) * 31;
        String str = this.bitmapPath;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        CharSequence charSequence = this.label;
        return ((((((hashCode3 + (charSequence != null ? charSequence.hashCode() : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.selectable ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AdditionalFaceEpoxyModel_{face=" + this.face + ", faceId=" + this.faceId + ", bitmap=" + this.bitmapPath + ", label=" + ((Object) this.label) + ", selected=" + this.selected + ", selectable=" + this.selectable + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Nothing is released here; the next bind overwrites the image, label, styling and listener.
     */
    @Override
    public final void unbind(ResultItemHolder obj) {
    }

    // Builder setters, as Epoxy generates them for a model class.

    public final AdditionalFaceModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Sets face, which bindHolder uses only when bitmapPath is null.
     */
    public final AdditionalFaceModel bitmap(Bitmap bitmap) {
        onMutation();
        this.face = bitmap;
        return this;
    }

    public final AdditionalFaceModel bitmapPath(String bitmapPath) {
        onMutation();
        this.bitmapPath = bitmapPath;
        return this;
    }

    public final AdditionalFaceModel label(CharSequence label) {
        onMutation();
        this.label = label;
        return this;
    }

    public final AdditionalFaceModel selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public final AdditionalFaceModel faceId(int faceId) {
        onMutation();
        this.faceId = faceId;
        return this;
    }

    public final AdditionalFaceModel selectable(boolean selectable) {
        onMutation();
        this.selectable = selectable;
        return this;
    }

    /** The tile's click, told the model and holder that were bound when it was clicked. */
    public final AdditionalFaceModel clickListener(OnModelClickListener<AdditionalFaceModel, ResultItemHolder> listener) {
        // onMutation runs before the field changes, so a call made after addTo is caught by
        // Epoxy's validation.
        onMutation();
        // Wrapping adapts the model-aware listener to a View.OnClickListener. Passing null clears
        // it, which equals counts as a change.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
