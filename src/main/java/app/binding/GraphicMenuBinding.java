/*
 * Binds a graphic sub-menu made of two Epoxy recycler views. A second constructor reuses the same
 * three-view shape for several item layouts and fills differently named aliases. inflate builds
 * the menu from its layout resource, finds both recyclers by id and throws if either is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

public final class GraphicMenuBinding implements ViewBinding {
    public final View rootView;

    public final View rcvCategory;

    public final View rcvList;

    // The names the item views read: the graphic item's pro badge and image, the collection
    // item's image and pro badge, the sticker tab's image and indicator, the minimap's card and
    // magnifier.
    public View imPro;
    public View image;
    public View categoryList;
    public ImageView itemList;
    public View indicator;
    public View magnifierCardView;
    public View magnifierView;

    /**
     * Also exposes the two views as magnifierCardView and magnifierView; inflate comes through
     * here because neither recycler is an ImageView.
     */
    public GraphicMenuBinding(View rootView, View rcvCategory, View rcvList) {
        this.rootView = rootView;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
        this.magnifierCardView = rcvCategory;
        this.magnifierView = rcvList;
    }

    /**
     * Chosen when the second argument's static type is ImageView: that image becomes imPro and
     * itemList, and the other view becomes image, categoryList and indicator.
     */
    public GraphicMenuBinding(View rootView, ImageView rcvList, View rcvCategory) {
        this.rootView = rootView;
        this.rcvList = rcvList;
        this.rcvCategory = rcvCategory;
        this.imPro = rcvList;
        this.image = rcvCategory;
        this.itemList = rcvList;
        this.categoryList = rcvCategory;
        this.indicator = rcvCategory;
    }

    public static GraphicMenuBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.editor_sub_menu_graphic_fragment, null, false);
        int id = R.id.rcv_category;
        EpoxyRecyclerView rcvCategory = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, id);
        if (rcvCategory != null) {
            id = R.id.rcv_list;
            EpoxyRecyclerView rcvList = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, id);
            if (rcvList != null) {
                return new GraphicMenuBinding((LinearLayout) root, rcvCategory, rcvList);
            }
        }
        // id still holds the lookup that failed: if rcv_category is found but rcv_list is not, the
        // message names rcv_list.
        String displayedId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(displayedId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
