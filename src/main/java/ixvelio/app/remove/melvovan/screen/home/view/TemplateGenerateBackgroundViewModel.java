/*
 * Epoxy model for TemplateGenerateBackgroundView that carries a Uri and a click listener. On add,
 * it demands that requiredFields records a uri. bind copies both values to the view, or only the
 * changed ones when there is a previous model, and handlePostBind then puts the listener on the
 * root and loads the view's uri into an image child. equals and hashCode use the uri by value but
 * the listener only by presence.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.binding.ClothItemBinding;

public final class TemplateGenerateBackgroundViewModel extends EpoxyModel<TemplateGenerateBackgroundView> implements GeneratedModel<TemplateGenerateBackgroundView> {
    /**
     * Bit 0 stands for the uri, and addTo throws unless that bit is set.
     */
    public final BitSet requiredFields = new BitSet(2);
    public Uri uri;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after debug validation is registered, so a missing uri fails as soon as the
        // model is added, before any bind.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setUri");
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, TemplateGenerateBackgroundView templateGenerateBackgroundView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(TemplateGenerateBackgroundView templateGenerateBackgroundView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Reads the view's own fields, which bind has just set, not this model's fields.
        ClothItemBinding binding = templateGenerateBackgroundView.binding;
        int type = binding.type;
        View root = binding.rootView;
        View view;
        // Every variant of this binding has a ConstraintLayout root.
        switch (type) {
            case 0:
                view = (ConstraintLayout) root;
                break;
            default:
                view = (ConstraintLayout) root;
                break;
        }
        // The whole root row becomes the click target.
        view.setOnClickListener(templateGenerateBackgroundView.clickListener);
        ((ImageView) binding.imageView).setImageURI(templateGenerateBackgroundView.getUri());
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TemplateGenerateBackgroundView templateGenerateBackgroundView) {
        templateGenerateBackgroundView.setClickListener(this.clickListener);
        // setUri rejects null, so binding a model whose uri is null throws here.
        templateGenerateBackgroundView.setUri(this.uri);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TemplateGenerateBackgroundView templateGenerateBackgroundView, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof TemplateGenerateBackgroundViewModel)) {
            templateGenerateBackgroundView.setClickListener(this.clickListener);
            templateGenerateBackgroundView.setUri(this.uri);
            return;
        }
        TemplateGenerateBackgroundViewModel templateGenerateBackgroundViewModel = (TemplateGenerateBackgroundViewModel) previouslyBoundModel;
        // The listener rebinds only on a null/non-null change; replacing listener A with B leaves
        // A on the view.
        if ((this.clickListener == null) != (templateGenerateBackgroundViewModel.clickListener == null)) {
            templateGenerateBackgroundView.setClickListener(this.clickListener);
        }
        Uri currentUri = this.uri;
        // Uris are compared with equals, so an equal Uri built anew does not trigger setUri again.
        if (currentUri == null ? templateGenerateBackgroundViewModel.uri != null : !currentUri.equals(templateGenerateBackgroundViewModel.uri)) {
            templateGenerateBackgroundView.setUri(this.uri);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(TemplateGenerateBackgroundView templateGenerateBackgroundView) {
        // Only the listener is cleared; the uri stays on the view until the next bind.
        templateGenerateBackgroundView.setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        TemplateGenerateBackgroundView templateGenerateBackgroundView = new TemplateGenerateBackgroundView(context, null);
        // MATCH_PARENT width and WRAP_CONTENT height.
        templateGenerateBackgroundView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return templateGenerateBackgroundView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full span, so the entry occupies a whole grid row.
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<TemplateGenerateBackgroundView> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TemplateGenerateBackgroundViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TemplateGenerateBackgroundViewModel templateGenerateBackgroundViewModel = (TemplateGenerateBackgroundViewModel) obj;
        if (templateGenerateBackgroundViewModel == null) {
            throw null;
        }
        Uri currentUri = this.uri;
        if (currentUri == null ? templateGenerateBackgroundViewModel.uri != null : !currentUri.equals(templateGenerateBackgroundViewModel.uri)) {
            return false;
        }
        if ((this.clickListener == null) != (templateGenerateBackgroundViewModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int i;
        // Example: super hash 1, uri hash 5 and a listener set give (28629151 + 5) * 31 + 1 =
        // 887503837. Larger values wrap around in int arithmetic.
        int hashCode = super.hashCode() * 28629151;
        Uri currentUri = this.uri;
        if (currentUri != null) {
            i = currentUri.hashCode();
        } else {
            i = 0;
        }
        int i2 = (hashCode + i) * 31;
        if (this.clickListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        return i2 + i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "HomeTemplateGenerateBackgroundViewModel_{uri_Uri=" + this.uri + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Defaults to null. bind copies it to the view as it is, and the diff only checks whether it
     * is null.
     */
    public View.OnClickListener clickListener = null;
}
