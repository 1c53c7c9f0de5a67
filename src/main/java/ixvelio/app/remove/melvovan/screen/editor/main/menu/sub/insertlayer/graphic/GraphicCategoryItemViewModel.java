/*
 * An Epoxy model that describes one category entry and binds it to a CategoryItemView that it
 * builds in code. The builder-style setters record the title, image address, selected state and
 * click listener, and each calls onMutation so Epoxy can catch changes made after the model was
 * added. Title is the one required value: a bit set tracks it and addTo checks it. bind copies the
 * values onto the view, and handlePostBind then draws them by loading the image with Coil, setting
 * the text and selected state, and attaching the listener. equals and hashCode look only at
 * whether a listener is present, so swapping one listener for another does not by itself make two
 * models differ.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import binding.CategoryItemBinding;

import coil.ImageLoader;
import coil.Coil;

import java.util.BitSet;

import coil.request.ImageRequest;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicCategoryItemViewModel extends EpoxyModel<CategoryItemView> implements GeneratedModel<CategoryItemView> {
    public String title;
    /**
     * Bit 0 marks that title was set; 4 is only an initial capacity, and bit 0 is the only one
     * read.
     */
    public final BitSet assignedAttributes = new BitSet(4);
    public String url = null;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy validates the model on adding. The title check then throws only if title() was
        // never called: title(null) passes here but later fails in the view's setTitle, which
        // rejects null.
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(CategoryItemView view) {
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setTitle(title);
        view.setUrl(url);
    }

    @Override
    public final void bind(CategoryItemView view, EpoxyModel previousModel) {
        // Without a previous model of this type nothing is known about the view's current values,
        // so every value is applied.
        if (!(previousModel instanceof GraphicCategoryItemViewModel)) {
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setTitle(title);
            view.setUrl(url);
            return;
        }
        GraphicCategoryItemViewModel graphicCategoryItemViewModel = (GraphicCategoryItemViewModel) previousModel;
        WrappedEpoxyModelClickListener listener = clickListener;
        // The listener is reapplied only when its presence changes, which is the same test equals
        // uses.
        if ((listener == null) != (graphicCategoryItemViewModel.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean selected = itemSelected;
        if (selected != graphicCategoryItemViewModel.itemSelected) {
            view.setItemSelected(selected);
        }
        String str = title;
        // These comparisons treat two nulls as equal and a null on only one side as a change.
        if (str != null ? !str.equals(graphicCategoryItemViewModel.title) : graphicCategoryItemViewModel.title != null) {
            view.setTitle(title);
        }
        String str2 = url;
        String str3 = graphicCategoryItemViewModel.url;
        if (str2 != null ? !str2.equals(str3) : str3 != null) {
            view.setUrl(url);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        CategoryItemView view = new CategoryItemView(parent.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so each category
        // entry is sized to its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GraphicCategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GraphicCategoryItemViewModel graphicCategoryItemViewModel = (GraphicCategoryItemViewModel) obj;
        graphicCategoryItemViewModel.getClass();
        String str = title;
        if (str == null ? graphicCategoryItemViewModel.title != null : !str.equals(graphicCategoryItemViewModel.title)) {
            return false;
        }
        String str2 = url;
        if (str2 == null ? graphicCategoryItemViewModel.url != null : !str2.equals(graphicCategoryItemViewModel.url)) {
            return false;
        }
        if (itemSelected != graphicCategoryItemViewModel.itemSelected) {
            return false;
        }
        return (clickListener == null) == (graphicCategoryItemViewModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The entry always spans the full row; with a span count of 3 this returns 3.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(CategoryItemView view, int position) {
        // This throws if the model changed while bind ran. The url, title, flag and listener read
        // below come from the view fields that bind set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ImageView imageView = view.binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        String str = view.getUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        // The placeholder shows while the image loads, and a different drawable shows if the load
        // fails.
        requestBuilder.placeholder(R.drawable.ic_image_place_holder);
        requestBuilder.error(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(requestBuilder.build());
        // getTitle throws if bind never set a title on the view.
        view.binding.title.setText(view.getTitle());
        boolean itemSelected = view.itemSelected;
        CategoryItemBinding categoryItemBinding = view.binding;
        if (itemSelected) {
            categoryItemBinding.root.setSelected(true);
        } else {
            categoryItemBinding.root.setSelected(false);
        }

        // The listener goes on the whole view, so the entire entry responds to taps.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CategoryItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash with title, url, the selected flag and listener presence, which are
        // the same fields equals compares.
        int hashCode = super.hashCode() * 28629151;
        String str = title;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = url;
        return ((((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + (itemSelected ? 1 : 0)) * 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<CategoryItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "GraphicCategoryItemViewModel_{title_String=" + title + ", url_String=" + url + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(CategoryItemView categoryItemView) {
        // On recycle only the view's stored listener field is cleared.
        categoryItemView.setClickListener(null);
    }

    public GraphicCategoryItemViewModel title(String value) {
        // Marks the required title as assigned even when the value is null.
        assignedAttributes.set(0);
        onMutation();
        this.title = value;
        return this;
    }

    public GraphicCategoryItemViewModel url(String value) {
        onMutation();
        this.url = value;
        return this;
    }

    public GraphicCategoryItemViewModel itemSelected(boolean value) {
        onMutation();
        this.itemSelected = value;
        return this;
    }

    public GraphicCategoryItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener<GraphicCategoryItemViewModel, CategoryItemView> listener) {
        onMutation();
        // The listener is wrapped so the callback receives this model and its view; passing null
        // clears it.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public GraphicCategoryItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
