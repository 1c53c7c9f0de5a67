/*
 * Describes one full-width "generate more" row for an Epoxy list and moves three values onto a
 * BackgroundGenerationGenMoreView: a count, a pro flag and a click listener. Binding happens in
 * two stages. First, bind copies the values into the view's fields. Then handlePostBind renders
 * them into the inflated children as text, icon visibility and the view's click listener. Equality
 * and hashing treat the listener only as set or unset. The fields must not change after the model
 * is added to a controller, because the pre-bind and post-bind checks compare against the state
 * recorded then.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.view.View;
import android.view.ViewGroup;

import app.binding.TitleImageFooterBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.data.CoroutineScopeProvider;


import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class BackgroundGenerationGenMoreModel extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener;
    public int numMore;
    public boolean pro;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy record the model's state so the validation calls in handlePreBind and
        // handlePostBind can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object obj) {
        ((BackgroundGenerationGenMoreView) obj).setPro(pro);
        ((BackgroundGenerationGenMoreView) obj).setNumMore(numMore);
        ((BackgroundGenerationGenMoreView) obj).setClickListener(clickListener);
    }

    @Override
    public void bind(Object obj, EpoxyModel previouslyBoundModel) {
        BackgroundGenerationGenMoreView view = (BackgroundGenerationGenMoreView) obj;
        // Without a previous model of this type (a first bind or a different model), all three
        // values are copied unconditionally.
        if (!(previouslyBoundModel instanceof BackgroundGenerationGenMoreModel)) {
            view.setClickListener(this.clickListener);
            view.setPro(this.pro);
            view.setNumMore(this.numMore);
        } else {
            BackgroundGenerationGenMoreModel previousModel = (BackgroundGenerationGenMoreModel) previouslyBoundModel;
            View.OnClickListener listener = this.clickListener;
            // Only a change between set and unset listener triggers a rebind.
            if ((listener == null) != (previousModel.clickListener == null)) {
                view.setClickListener(listener);
            }
            boolean isPro = this.pro;
            if (isPro != previousModel.pro) {
                view.setPro(isPro);
            }
            int more = this.numMore;
            if (more != previousModel.numMore) {
                view.setNumMore(more);
            }
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        BackgroundGenerationGenMoreView view = new BackgroundGenerationGenMoreView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // takes its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackgroundGenerationGenMoreModel)) {
            return false;
        }
        if (super.equals(obj)) {
            BackgroundGenerationGenMoreModel backgroundGenerationGenMoreModel = (BackgroundGenerationGenMoreModel) obj;
            backgroundGenerationGenMoreModel.getClass();
            // The listener is compared only by null-ness, as in hashCode. For example, two models
            // with numMore 3, pro false and two different non-null listeners are equal.
            if (numMore != backgroundGenerationGenMoreModel.numMore || pro != backgroundGenerationGenMoreModel.pro || (clickListener == null) != (backgroundGenerationGenMoreModel.clickListener == null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        // Only buildView creates this view, so a request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count (the first argument), so the row covers the whole grid
        // width, for example 3 of 3 spans.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        BackgroundGenerationGenMoreView backgroundGenerationGenMoreView = (BackgroundGenerationGenMoreView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TitleImageFooterBinding titleImageFooterBinding = backgroundGenerationGenMoreView.binding;
        // The text is built from the view's stored numMore, so bind must have run first. For
        // example, numMore 5 becomes the argument "5" of generate_s_more.
        titleImageFooterBinding.titleText.setText(backgroundGenerationGenMoreView.getContext().getString(R.string.generate_s_more, new Object[]{String.valueOf(backgroundGenerationGenMoreView.getNumMore())}));
        View imageView = titleImageFooterBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "icGenmorePro");
        // The image is VISIBLE (0) when pro is false and GONE (8) when pro is true.
        imageView.setVisibility(!backgroundGenerationGenMoreView.pro ? 0 : 8);
        // The stored listener reaches the view itself only at this point; the setters called in
        // bind just store it.
        backgroundGenerationGenMoreView.setOnClickListener(backgroundGenerationGenMoreView.getClickListener());
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares. With super hash h, numMore 2, pro true and a
        // listener set, the result is ((h*28629151+2)*31+1)*31+1.
        return (((((super.hashCode() * 28629151) + this.numMore) * 31) + (pro ? 1 : 0)) * 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "BackgroundGenerationGenMoreViewModel_{numMore_Int=" + this.numMore + ", pro_Boolean=" + this.pro + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((BackgroundGenerationGenMoreView) obj).setClickListener(null);
    }
}
