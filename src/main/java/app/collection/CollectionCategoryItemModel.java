/*
 * Describes one category tile for an Epoxy list whose view is built in code rather than inflated
 * from a layout. The builder setters store title, image url, selection state and click listener,
 * and each one calls onMutation; addTo then rejects the model unless title was set. bind copies
 * the fields onto CollectionCategoryItemView, and the two-argument bind copies only the fields
 * that differ from the previously bound model. handlePostBind reads the values back off the view
 * to load the image with Coil, set the caption and selection, and attach the listener. equals and
 * hashCode cover the same four fields, treating the listener only by whether it is present.
 */
package app.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeImageBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class CollectionCategoryItemModel extends EpoxyModel<CollectionCategoryItemView>
        implements GeneratedModel<CollectionCategoryItemView> {
    /**
     * Bit 0 is set by title(...) and checked in addTo, so it records that title was assigned, even
     * if the value was null.
     */
    public final BitSet attributesSet = new BitSet(4);

    public String title;
    public String url;
    public boolean itemSelected;
    /**
     * Holds the caller's OnModelClickListener, wrapped so it can be handed to the view as a plain
     * View.OnClickListener; it stays null when no listener was given.
     */
    public WrappedEpoxyModelClickListener clickListener;

    public CollectionCategoryItemModel() {
        this.url = null;
        this.itemSelected = false;
        this.clickListener = null;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CollectionCategoryItemView itemView, int position) {
        // Fails if a setter ran after the model was handed to the controller, by comparing against
        // the state captured when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CollectionCategoryItemView itemView, int position) {
        // Runs the same check again after binding, which catches changes made while bind was
        // running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        // Everything below reads the view's fields, not the model's, so it depends on bind having
        // already copied this model's values onto the view.
        CollectionCategoryItemView view = itemView;
        ShapeImageBinding binding = view.binding;
        ShapeableImageView shapeableImage = binding.shapeImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImage, "icon");
        String url = view.url;
        // Loads url asynchronously into the image view, showing the first drawable while loading
        // and the second if the request fails.
        ImageLoader imageLoader = Coil.imageLoader(shapeableImage.getContext());
        ImageRequest.Builder model = new ImageRequest.Builder(shapeableImage.getContext());
        model.data(url);
        model.target(shapeableImage);
        model.placeholder(R.drawable.ic_image_place_holder);
        model.error(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(model.build());
        // getTitle throws when the view's title was never set, so a model whose title is null
        // cannot get past binding.
        binding.captionView.setText(view.getTitle());
        boolean itemSelected = view.itemSelected;
        // Selection is shown through the selected state of the binding's root view.
        binding.rootView.setSelected(itemSelected);
        // The listener goes on the whole tile, so a tap anywhere on it fires; null removes any
        // listener set earlier.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);

        // Only title is mandatory; url, itemSelected and clickListener keep their constructor
        // defaults when they are not set.
        if(!this.attributesSet.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        } else {
            return;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        if (!(o instanceof CollectionCategoryItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CollectionCategoryItemModel that = (CollectionCategoryItemModel)o;

            that.getClass();

            String title = this.title;

            // The comparison is null-safe, so two null titles count as equal.
            if (title != null ? !title.equals(that.title) : that.title != null) {
                return false;
            } else {
            String url = this.url;
            String thatUrl = that.url;

            if (url != null ? !url.equals(thatUrl) : thatUrl != null) {
                return false;
            } else if (this.itemSelected != that.itemSelected) {
                return false;
            } else {
                // Listeners are compared only by presence, so two models with different non-null
                // listeners are equal here.
                return (this.clickListener == null) == (that.clickListener == null);
                }
            }
        }
    }

    @Override
    public void bind(CollectionCategoryItemView view) {
        // Pushes all four fields onto the view, with no comparison against an earlier model.
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setTitle(this.title);
        view.setUrl(this.url);
    }

    @Override
    public void unbind(CollectionCategoryItemView view) {
        // Clears only the view's stored listener field; the listener attached with
        // setOnClickListener is replaced at the next handlePostBind.
        view.setClickListener(null);
    }

    @Override
    public int getDefaultLayout() {
        // buildView creates the view, so a layout resource is never asked for.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each tile take a whole row when the list uses a
        // grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(CollectionCategoryItemView itemView, EpoxyModel<?> previouslyBoundModel) {
        CollectionCategoryItemView view = itemView;

        // A previous model of any other type, or none at all, gets a full copy of all four fields.
        if(!(previouslyBoundModel instanceof CollectionCategoryItemModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setTitle(this.title);
            view.setUrl(this.url);
        } else {
            CollectionCategoryItemModel previous = (CollectionCategoryItemModel) previouslyBoundModel;
            WrappedEpoxyModelClickListener listener;
            // The listener is pushed only when it goes from absent to present or back, matching
            // how equals treats it.
            if((listener = this.clickListener) == null != (previous.clickListener == null)) {
                view.setClickListener(listener);
            }

            boolean selected;
            if((selected = this.itemSelected) != previous.itemSelected) {
                view.setItemSelected(selected);
            }

            String value;
            // Title and url are pushed when they differ by equals, with null handled on both
            // sides; for example, previous title "A" and new title "B" calls setTitle("B"), while
            // "A" to "A" does nothing.
            if((value = this.title) != null) {
                if(!value.equals(previous.title)) {
                    view.setTitle(this.title);
                }
            } else if(previous.title != null) {
                view.setTitle(this.title);
            }

            if((value = this.url) != null) {
                if(!value.equals(previous.url)) {
                    view.setUrl(this.url);
                }
            } else if(previous.url != null) {
                view.setUrl(this.url);
            }
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        CollectionCategoryItemView view = new CollectionCategoryItemView(context);
        // -2 in both directions is WRAP_CONTENT, so the tile takes the size of its content.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public int hashCode() {
        // The fields are folded in with a multiply-by-31 step, in the same order that equals
        // checks them. For example, itemSelected true with a listener present adds 1·31 + 1 = 32
        // on top of the title and url terms.
        int hash = super.hashCode() * 28629151;

        String value;
        if((value = this.title) != null) {
            hash += value.hashCode();
        }

        hash *= 31;
        if((value = this.url) != null) {
            hash += value.hashCode();
        }

        return ((hash * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0));
    }

    @Override
    public EpoxyModel<CollectionCategoryItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        String result = "CollectionCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}";
        // Appends the base model's own description after the four fields.
        result += super.toString();
        return result;
    }

    public CollectionCategoryItemModel title(String value) {
        // Sets the required-title bit even when value is null.
        attributesSet.set(0);
        onMutation();
        this.title = value;
        return this;
    }

    public CollectionCategoryItemModel url(String value) {
        // url is optional, so no attribute bit is set.
        onMutation();
        this.url = value;
        return this;
    }

    public CollectionCategoryItemModel itemSelected(boolean value) {
        onMutation();
        this.itemSelected = value;
        return this;
    }

    public CollectionCategoryItemModel clickListener(com.airbnb.epoxy.OnModelClickListener<CollectionCategoryItemModel, CollectionCategoryItemView> listener) {
        onMutation();
        // A null listener stays null, so equals and hashCode see it as absent.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public CollectionCategoryItemModel id(CharSequence id) {
        // Returns this concrete type so chained builder calls can still reach the setters above.
        super.id(id);
        return this;
    }
}
