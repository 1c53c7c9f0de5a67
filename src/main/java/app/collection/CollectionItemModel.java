/*
 * Describes one collection tile for an Epoxy list, with the view created in code. url(...) is
 * mandatory and sets bit 0, so addTo can reject a model without it; requirePro and the click
 * listener are optional. bind copies the fields onto CollectionItemView, and the diffing bind
 * copies only the fields that changed. handlePostBind reads the values from the view to load the
 * image with Coil, show or hide the pro marker and attach the listener. equals and hashCode use
 * url, requirePro and whether a listener exists.
 */
package app.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.GraphicMenuBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class CollectionItemModel extends EpoxyModel<CollectionItemView>
        implements GeneratedModel<CollectionItemView> {
    /**
     * Bit 0 records that url(...) was called, even with null; addTo checks only this bit.
     */
    public final BitSet attributesSet = new BitSet(3);

    public String url;
    public boolean requirePro;
    public WrappedEpoxyModelClickListener clickListener;

    public CollectionItemModel() {
        this.requirePro = false;
        this.clickListener = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);

        // When not set, requirePro defaults to false and the listener to null.
        if(!this.attributesSet.get(0)) {
            throw new IllegalStateException("A value is required for setUrl");
        } else {
            return;
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CollectionItemView itemView, int position) {
        // Fails if a setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CollectionItemView itemView, int position) {
        // Repeats the check after binding, which catches changes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        // The rest reads the view's fields, so bind must already have copied this model's values
        // onto it.
        CollectionItemView view = itemView;
        GraphicMenuBinding binding = view.binding;
        ShapeableImageView image = (ShapeableImageView)binding.categoryList;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        // getUrl throws when the view's url is null, so a model whose url was set to null cannot
        // get through binding.
        String url = view.getUrl();
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
        request.data(url);
        request.target(image);
        request.placeholder(R.drawable.ic_image_place_holder);
        // The same drawable is used for loading and for failure, so a failed load looks like one
        // that is still loading.
        request.error(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(request.build());
        ((ImageView) binding.itemList).setVisibility(view.requirePro ? View.VISIBLE : View.GONE);
        // Attaches the listener to the whole tile; null removes an earlier one.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof CollectionItemModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            CollectionItemModel that;
            (that = (CollectionItemModel)o).getClass();
            String value;
            // The url comparison is null-safe: two nulls are equal, and one null is not.
            if((value = this.url) != null) {
                if(!value.equals(that.url)) {
                    return false;
                }
            } else if(that.url != null) {
                return false;
            }

            if(this.requirePro != that.requirePro) {
                return false;
            } else {
                // Listeners count only by presence, not by identity.
                return (this.clickListener == null) == (that.clickListener == null);
            }
        }
    }

    @Override
    public void bind(CollectionItemView itemView) {
        // Pushes all three fields, with no comparison against an earlier model.
        itemView.setRequirePro(this.requirePro);
        itemView.setClickListener(this.clickListener);
        itemView.setUrl(this.url);
    }

    @Override
    public void unbind(CollectionItemView itemView) {
        // Clears only the stored listener field; the listener set with setOnClickListener is
        // replaced at the next handlePostBind.
        itemView.setClickListener(null);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The tile spans the full row when the list uses a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(CollectionItemView itemView, EpoxyModel<?> previouslyBoundModel) {
        CollectionItemView view = itemView;
        // A previous model that is null or of another type gets a full copy of all three fields.
        if (!(previouslyBoundModel instanceof CollectionItemModel)) {
            view.setRequirePro(this.requirePro);
            view.setClickListener(this.clickListener);
            view.setUrl(this.url);
        } else {
            CollectionItemModel previous = (CollectionItemModel)previouslyBoundModel;

            boolean pro;
            if ((pro = this.requirePro) != previous.requirePro) {
                view.setRequirePro(pro);
            }

            WrappedEpoxyModelClickListener listener;
            // The listener is pushed only when its presence toggles, consistent with equals.
            if ((listener = this.clickListener) == null != (previous.clickListener == null)) {
                view.setClickListener(listener);
            }

            String value;
            if ((value = this.url) != null) {
                if (!value.equals(previous.url)) {
                    view.setUrl(this.url);
                }
            } else if (previous.url != null) {
                view.setUrl(this.url);
            }
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CollectionItemView view = new CollectionItemView(context, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the tile fills the parent's width and
        // takes its height from its content.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public int hashCode() {
        // Fields are folded in with multiply-by-31 steps in equals order; for example, requirePro
        // true with no listener adds 1·31 + 0 = 31 after the url term.
        int hash = super.hashCode() * 28629151;
        String value;
        if ((value = this.url) != null) {
            hash += value.hashCode();
        }

        return ((hash * 31 + (this.requirePro ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0));
    }

    @Override
    public EpoxyModel<CollectionItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        String result = "CollectionItemViewModel_{url_String=" + this.url + ", requirePro_Boolean=" + this.requirePro + ", clickListener_OnClickListener=" + this.clickListener + "}";
        result += super.toString();
        return result;
    }

    public CollectionItemModel url(String value) {
        // Sets the required bit even when value is null.
        attributesSet.set(0);
        onMutation();
        this.url = value;
        return this;
    }

    public CollectionItemModel requirePro(boolean value) {
        onMutation();
        this.requirePro = value;
        return this;
    }

    public CollectionItemModel clickListener(com.airbnb.epoxy.OnModelClickListener<CollectionItemModel, CollectionItemView> listener) {
        onMutation();
        // A null listener stays null, so it counts as absent in equals and hashCode.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public CollectionItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
