/*
 * Holds the views of a background panel: four image views, a middle slider, three material
 * sliders, a nested scroll view and an included binding. The constructor copies its arguments into
 * final fields, and getRoot returns the first argument.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider;

import layoutinclude.IncludedBinding;

public final class BackgroundPanelBinding implements ViewBinding {

    public final ImageView imageView;

    public final ImageView sliderView;
    public final ImageView imageContainer;
    public final ImageView imageLayout;
    public final MiddleSlider middleSlider;
    /**
     * Holds the IncludedBinding passed as the constructor's last argument, which is a binding and
     * not a view; the included layout's views are reached through it.
     */
    public final IncludedBinding scrollView;
    public final NestedScrollView nestedScrollView;
    public final Slider thirdSlider;
    public final Slider secondSlider;
    public final Slider fourthSlider;

    public final View rootView;

    // The recycler view argument is not kept.
    public BackgroundPanelBinding(
            View rootView,
            ImageView imageView,
            ImageView sliderView,
            ImageView imageContainer,
            ImageView imageLayout,
            EpoxyRecyclerView recyclerView,
            NestedScrollView nestedScrollView,
            Slider secondSlider,
            MiddleSlider middleSlider,
            Slider thirdSlider,
            Slider fourthSlider,
            IncludedBinding scrollView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.sliderView = sliderView;
        this.imageContainer = imageContainer;
        this.imageLayout = imageLayout;
        this.nestedScrollView = nestedScrollView;
        // The constructor takes the sliders in the order second, middle, third, fourth, which
        // differs from the field order above, so callers must match arguments to the positions in
        // the signature.
        this.secondSlider = secondSlider;
        this.middleSlider = middleSlider;
        this.thirdSlider = thirdSlider;
        this.fourthSlider = fourthSlider;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
