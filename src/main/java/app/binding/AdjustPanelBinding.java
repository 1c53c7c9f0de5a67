/*
 * Holds the views of an adjustment panel: a scroll container, two sliders and a nested
 * PanelBinding. The constructor fills these final fields once, and getRoot returns the first
 * constructor argument.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

public final class AdjustPanelBinding implements ViewBinding {

    public final View rootView0;

    public final NestedScrollView scrollView;

    public final Slider primarySlider;

    public final Slider secondarySlider;

    public final PanelBinding panelBinding;

    // The recycler view argument is not kept.
    public AdjustPanelBinding(
            View rootView0,
            EpoxyRecyclerView recyclerView,
            NestedScrollView scrollView,
            Slider primarySlider,
            Slider secondarySlider,
            PanelBinding panelBinding) {
        this.rootView0 = rootView0;
        this.scrollView = scrollView;
        this.primarySlider = primarySlider;
        this.secondarySlider = secondarySlider;
        // The nested binding is stored as given, so its views are reached through panelBinding and
        // not through fields of this class.
        this.panelBinding = panelBinding;
    }

    @Override
    public View getRoot() {
        return rootView0;
    }
}
