/*
 * An Epoxy model for one graphic tile that builds a GraphicItemView in code and binds it to an
 * image address, a pro flag and a click listener. Each builder setter calls onMutation so that
 * changes made after the model is added are caught. url is required: a bit set records that it was
 * set, and addTo throws otherwise. bind copies all values onto the view, or only those that differ
 * when given a previous model of this type; handlePostBind then loads the image with Coil, shows
 * or hides the pro badge and attaches the listener. equals and hashCode use only the listener's
 * presence, matching the partial bind.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.GraphicMenuBinding;

import coil.ImageLoader;
import coil.Coil;

import java.util.BitSet;

import coil.request.ImageRequest;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicItemViewModel extends EpoxyModel<GraphicItemView> implements GeneratedModel<GraphicItemView> {
    public String url;
    /**
     * Bit 0, for url, is the only bit ever set or read.
     */
    public final BitSet assignedAttributes = new BitSet(3);
    public boolean requirePro = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This throws when url() was never called; url(null) passes here but is rejected by the
        // view's setUrl during bind.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setUrl");
        }
    }

    @Override
    public final void bind(GraphicItemView view) {
        view.setRequirePro(requirePro);
        view.setClickListener(clickListener);
        view.setUrl(url);
    }

    @Override
    public final void bind(GraphicItemView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof GraphicItemViewModel)) {
            view.setRequirePro(requirePro);
            view.setClickListener(clickListener);
            view.setUrl(url);
            return;
        }
        GraphicItemViewModel graphicItemViewModel = (GraphicItemViewModel) previousModel;
        // Each field is applied only when it differs from the previous model's, and two null urls
        // count as equal.
        boolean pro = requirePro;
        if (pro != graphicItemViewModel.requirePro) {
            view.setRequirePro(pro);
        }
        WrappedEpoxyModelClickListener listener = clickListener;
        if ((listener == null) != (graphicItemViewModel.clickListener == null)) {
            view.setClickListener(listener);
        }
        String str = url;
        String str2 = graphicItemViewModel.url;
        if (str != null ? !str.equals(str2) : str2 != null) {
            view.setUrl(url);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        GraphicItemView view = new GraphicItemView(context, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each tile fills the width it is given and
        // takes the height of its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GraphicItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GraphicItemViewModel graphicItemViewModel = (GraphicItemViewModel) obj;
        graphicItemViewModel.getClass();
        String str = url;
        if (str == null ? graphicItemViewModel.url != null : !str.equals(graphicItemViewModel.url)) {
            return false;
        }
        if (requirePro != graphicItemViewModel.requirePro) {
            return false;
        }
        return (clickListener == null) == (graphicItemViewModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The tile takes the full span count, for example 4 out of 4, whenever the grid uses
        // Epoxy's span lookup.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(GraphicItemView view, int position) {
        // This throws if the model changed during bind; the values read back below are the ones
        // bind set on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        GraphicMenuBinding graphicMenuImageBinding = view.binding;
        ImageView imageView = (ImageView) graphicMenuImageBinding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        String str = view.getUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        requestBuilder.placeholder(R.drawable.ic_image_place_holder);
        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still in progress.
        requestBuilder.error(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(requestBuilder.build());
        ImageView imageView2 = (ImageView) graphicMenuImageBinding.imPro;
        Intrinsics.checkNotNullExpressionValue(imageView2, "imPro");
        // 0 is View.VISIBLE and 8 is View.GONE, so the badge takes no space on tiles that do not
        // need pro.
        imageView2.setVisibility(view.getRequirePro() ? 0 : 8);
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, GraphicItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Combines the base hash with url, the pro flag and listener presence, which are the
        // fields equals compares.
        return (((((super.hashCode() * 28629151) + (url != null ? url.hashCode() : 0)) * 31) + (requirePro ? 1 : 0)) * 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<GraphicItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "GraphicItemViewModel_{url_String=" + url + ", requirePro_Boolean=" + requirePro + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(GraphicItemView view) {
        // On recycle only the view's stored listener field is cleared.
        view.setClickListener(null);
    }

    public GraphicItemViewModel url(String value) {
        // Marks url as assigned even for a null value.
        assignedAttributes.set(0);
        onMutation();
        this.url = value;
        return this;
    }

    public GraphicItemViewModel requirePro(boolean value) {
        onMutation();
        this.requirePro = value;
        return this;
    }

    public GraphicItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener<GraphicItemViewModel, GraphicItemView> listener) {
        onMutation();
        // Wrapping lets the click callback receive this model and its view; null clears the
        // listener.
        this.clickListener = listener == null ? null : new com.airbnb.epoxy.WrappedEpoxyModelClickListener(listener);
        return this;
    }

    @Override
    public GraphicItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
