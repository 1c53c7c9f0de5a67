/*
 * Binds three list-style layouts with one set of generic view fields, plus alias fields for the
 * screens that read them. Each constructor stores its first argument as layoutRoot, which getRoot
 * returns, so the rootView field is not always the layout root. The second constructor, for the
 * anime result's share row, fills the counter, diamond and item aliases. inflate builds the layer
 * editor's main menu and sets its button aliases after construction.
 */
package app.binding;

import ixvelio.app.remove.R;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.remove.melvovan.customview.LayerActionItemView;

public final class LayerListBinding implements ViewBinding {
    public final View titleView;

    public final View itemLayout;

    public final ViewGroup scrollPanel;

    public final TextView imageLayout;

    public final LinearLayout listLayout;

    public final View rvList;

    public final View secondLineText;

    public final LinearLayout panel;

    /**
     * Only the first constructor stores the layout root here; the other two store a CardView or a
     * TextView argument.
     */
    public final View rootView;

    // Not set by any constructor.
    public View firstLineText;

    /** The layout's root: the first argument of every constructor. */
    private final View layoutRoot;

    // The anime result's share row under the names the screen reads (save, then the share
    // targets), and the layer editor's main menu (from inflate).
    public TextView counter;
    public View diamond;
    public View footerText;
    public View firstItem;
    public View secondItem;
    public View thirdItem;
    public View rightPanel;
    public View btnAddText;
    public View btnInsert;
    public View btnLayer;
    public View btnResize;
    public View done;
    public View layoutReplaceBackground;

    /**
     * Layer editor main menu: the first action item, passed as scrollView, is not stored in any
     * field.
     */
    public LayerListBinding(
            View rootView,
            LayerActionItemView scrollView,
            LayerActionItemView titleView,
            LayerActionItemView itemLayout,
            LayerActionItemView scrollPanel,
            TextView imageLayout,
            LinearLayout listLayout,
            LinearLayout panel,
            LinearLayout rvList,
            TextView secondLineText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
        this.scrollPanel = scrollPanel;
        this.imageLayout = imageLayout;
        this.listLayout = listLayout;
        this.panel = panel;
        this.rvList = rvList;
        this.secondLineText = secondLineText;
        this.layoutRoot = rootView;
    }

    /**
     * Share row: told apart from the third constructor by its ImageView third argument; the
     * secondLine image is not stored.
     */
    public LayerListBinding(
            LinearLayout listLayout,
            TextView imageLayout,
            ImageView rvList,
            ConstraintLayout secondLineText,
            CardView rootView,
            ImageView secondLine,
            LinearLayout panel,
            LinearLayout titleView,
            LinearLayout itemLayout,
            LinearLayout scrollPanel) {
        this.listLayout = listLayout;
        this.imageLayout = imageLayout;
        this.rvList = rvList;
        this.secondLineText = secondLineText;
        this.rootView = rootView;
        this.panel = panel;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
        this.scrollPanel = scrollPanel;
        // The root is listLayout, while rootView holds the CardView argument, so getRoot and
        // rootView give different views here.
        this.layoutRoot = listLayout;
        this.counter = imageLayout;
        this.diamond = rvList;
        this.footerText = secondLineText;
        this.rightPanel = panel;
        this.firstItem = titleView;
        this.secondItem = itemLayout;
        this.thirdItem = scrollPanel;
    }

    /**
     * Third layout: the circle text is not stored, and no alias field is set, so only the generic
     * names are usable.
     */
    public LayerListBinding(
            LinearLayout listLayout,
            TextView imageLayout,
            RecyclerView scrollPanel,
            LinearLayout panel,
            TextView secondLineText,
            ImageView rvList,
            TextView rootView,
            TextView circle,
            TextView titleView,
            TextView itemLayout) {
        this.listLayout = listLayout;
        this.imageLayout = imageLayout;
        this.scrollPanel = scrollPanel;
        this.panel = panel;
        this.secondLineText = secondLineText;
        this.rvList = rvList;
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemLayout = itemLayout;
        this.layoutRoot = listLayout;
    }

    @Override
    public View getRoot() {
        return layoutRoot;
    }

    /** The layer editor's main menu (layout editor_menu_main), inflated into parent. */
    public static LayerListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent and returns parent, so every
        // lookup below searches parent, and parent becomes the binding's root.
        inflater.inflate(R.layout.editor_menu_main, parent);
        // The constructor takes the views in the order of their ids.
        LayerListBinding binding = new LayerListBinding(parent,
                ActivitySettingBinding.<LayerActionItemView>required(parent, R.id.btn_add_text),
                ActivitySettingBinding.<LayerActionItemView>required(parent, R.id.btn_insert),
                ActivitySettingBinding.<LayerActionItemView>required(parent, R.id.btn_layer),
                ActivitySettingBinding.<LayerActionItemView>required(parent, R.id.btn_resize),
                ActivitySettingBinding.<TextView>required(parent, R.id.counter),
                ActivitySettingBinding.<LinearLayout>required(parent, R.id.done),
                ActivitySettingBinding.<LinearLayout>required(parent, R.id.layout_replace_background),
                ActivitySettingBinding.<LinearLayout>required(parent, R.id.ll_tools),
                ActivitySettingBinding.<TextView>required(parent, R.id.title));
        // The button aliases are looked up again after construction because the first constructor
        // sets no alias; counter is assigned here for the same reason.
        binding.btnAddText = ActivitySettingBinding.required(parent, R.id.btn_add_text);
        binding.btnInsert = ActivitySettingBinding.required(parent, R.id.btn_insert);
        binding.btnLayer = ActivitySettingBinding.required(parent, R.id.btn_layer);
        binding.btnResize = ActivitySettingBinding.required(parent, R.id.btn_resize);
        binding.counter = ActivitySettingBinding.required(parent, R.id.counter);
        binding.done = ActivitySettingBinding.required(parent, R.id.done);
        binding.layoutReplaceBackground = ActivitySettingBinding.required(parent, R.id.layout_replace_background);
        return binding;
    }
}
