/*
 * Holds a layer menu's root, its nested scroll view and a nested PanelBinding from
 * app.collections; getRoot returns the first constructor argument.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import app.collections.PanelBinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.remove.melvovan.customview.LayerActionItemView;

public final class LayerMenuBinding implements ViewBinding {

    public final View rootView;

    public final NestedScrollView scrollView;

    public final PanelBinding panelBinding;

    // The three action item views are not kept.
    public LayerMenuBinding(
            View rootView,
            NestedScrollView scrollView,
            LayerActionItemView nestedScrollView,
            LayerActionItemView listLayout,
            LayerActionItemView scrollPanel,
            PanelBinding panel) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        // The panel argument is stored as panelBinding, so its views are reached through that
        // binding.
        this.panelBinding = panel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
