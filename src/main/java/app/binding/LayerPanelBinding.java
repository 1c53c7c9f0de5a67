/*
 * Binds four layer-related layouts through one class: a layer preview with a boundary view, a
 * second layout with no screen aliases, an enhance-or-anime sheet and a removal tutorial. Every
 * constructor takes seventeen views, stores them in the same generic final fields and keeps its
 * first argument as layoutRoot for getRoot. Java selects the constructor from the argument types:
 * the first takes a plain View first, the last a ConstraintLayout, and the middle two a
 * LinearLayout. Alias fields are set only by the third and fourth constructors.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerPanelBinding implements ViewBinding {

    /**
     * rootView0 and rootView are generic slots; rootView0 is also the layout root only when the
     * first constructor is used.
     */
    public final View rootView0;
    public final View middleView;
    public final View startGuide;
    public final View firstLine;
    public final View imageView;
    public final View endGuide;
    public final View container;
    /**
     * Typed LinearLayout because all four constructors pass one here; in the second and third it
     * is also the root.
     */
    public final LinearLayout secondLine;
    /**
     * An ImageView in all four constructors; getRoot never returns it.
     */
    public final ImageView rootView;
    public final View borderView;
    public final View imageContainer;
    public final View iconContainer;
    public final View imageLayout;
    public final View iconImage;
    public final View leftIconLayout;
    public final View rightIconLayout;
    public final View borderLayout;

    /** The layout's root: the first argument of every constructor. */
    private final View layoutRoot;

    // The names the screens read, set by the constructor of their layout.
    public BeforeAfterImageSlider beforeAfterView;
    /**
     * The first two constructors set none of these; the third sets eleven of them and the fourth
     * sets three.
     */
    public View buttonOverlay;
    public View loadingLayout;
    public View freeUserButtons;
    public View proUserButtons;
    public TextView subtitleView;
    public View maskView;
    public View thumbnailView;
    public View iconView;
    public View boundaryView;
    public View contentView;
    public View containerLayout;

    /**
     * Layer preview: a LayerBoundaryView in middleView and a LayerLayout in container; no alias
     * field is set.
     */
    public LayerPanelBinding(
            View rootView0,
            LayerBoundaryView middleView,
            View startGuide,
            View firstLine,
            View imageView,
            ShapeableImageView endGuide,
            LayerLayout container,
            LinearLayout secondLine,
            ImageView rootView,
            ImageView borderView,
            ImageView imageContainer,
            View iconContainer,
            View imageLayout,
            View iconImage,
            View leftIconLayout,
            View rightIconLayout,
            FrameLayout borderLayout) {
        this.rootView0 = rootView0;
        this.middleView = middleView;
        this.startGuide = startGuide;
        this.firstLine = firstLine;
        this.imageView = imageView;
        this.endGuide = endGuide;
        this.container = container;
        this.secondLine = secondLine;
        this.rootView = rootView;
        this.borderView = borderView;
        this.imageContainer = imageContainer;
        this.iconContainer = iconContainer;
        this.imageLayout = imageLayout;
        this.iconImage = iconImage;
        this.leftIconLayout = leftIconLayout;
        this.rightIconLayout = rightIconLayout;
        this.borderLayout = borderLayout;
        // Only here are rootView0 and the layout root the same view.
        this.layoutRoot = rootView0;
    }

    /**
     * Second layout: an AppCompatImageView in rootView0 and five TextViews; no alias field is set,
     * so callers read the generic names.
     */
    public LayerPanelBinding(
            LinearLayout secondLine,
            FrameLayout borderLayout,
            ImageView rootView,
            LinearLayout middleView,
            ConstraintLayout borderView,
            ImageView endGuide,
            ShapeableImageView container,
            ImageView imageContainer,
            AppCompatImageView rootView0,
            LinearLayout startGuide,
            TextView leftIconLayout,
            TextView rightIconLayout,
            TextView iconContainer,
            TextView imageLayout,
            TextView iconImage,
            LinearLayout firstLine,
            LinearLayout imageView) {
        this.secondLine = secondLine;
        this.borderLayout = borderLayout;
        this.rootView = rootView;
        this.middleView = middleView;
        this.borderView = borderView;
        this.endGuide = endGuide;
        this.container = container;
        this.imageContainer = imageContainer;
        this.rootView0 = rootView0;
        this.startGuide = startGuide;
        this.leftIconLayout = leftIconLayout;
        this.rightIconLayout = rightIconLayout;
        this.iconContainer = iconContainer;
        this.imageLayout = imageLayout;
        this.iconImage = iconImage;
        this.firstLine = firstLine;
        this.imageView = imageView;
        // The root is the LinearLayout passed first, which is also the secondLine field.
        this.layoutRoot = secondLine;
    }

    /**
     * Enhance-or-anime sheet: differs from the second constructor by its BeforeAfterImageSlider
     * second argument and its two Group arguments.
     */
    public LayerPanelBinding(
            LinearLayout secondLine,
            BeforeAfterImageSlider container,
            ConstraintLayout borderView,
            View rootView0,
            ConstraintLayout imageContainer,
            LinearLayout middleView,
            LinearLayout startGuide,
            ImageView rootView,
            Group iconContainer,
            FrameLayout borderLayout,
            LinearLayout firstLine,
            LinearLayout imageView,
            LinearLayout endGuide,
            LottieAnimationView iconImage,
            Group imageLayout,
            TextView leftIconLayout,
            TextView rightIconLayout) {
        this.secondLine = secondLine;
        this.container = container;
        this.borderView = borderView;
        this.rootView0 = rootView0;
        this.imageContainer = imageContainer;
        this.middleView = middleView;
        this.startGuide = startGuide;
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.borderLayout = borderLayout;
        this.firstLine = firstLine;
        this.imageView = imageView;
        this.endGuide = endGuide;
        this.iconImage = iconImage;
        this.imageLayout = imageLayout;
        this.leftIconLayout = leftIconLayout;
        this.rightIconLayout = rightIconLayout;
        // As in the second constructor, the root is the first argument, also kept as secondLine.
        this.layoutRoot = secondLine;
        // The enhance-or-anime sheet under the names it reads.
        this.beforeAfterView = container;
        // buttonOverlay is the plain View passed fourth, and loadingLayout is the LinearLayout
        // passed as endGuide rather than the Lottie animation in iconImage.
        this.buttonOverlay = rootView0;
        this.loadingLayout = endGuide;
        // The free and pro button sets are ConstraintLayout Group views, so setting the visibility
        // of either one shows or hides every view it references.
        this.freeUserButtons = iconContainer;
        this.proUserButtons = imageLayout;
        this.subtitleView = rightIconLayout;
        // maskView, thumbnailView and iconView are the ImageView and the two ConstraintLayouts
        // passed as rootView, borderView and imageContainer.
        this.maskView = rootView;
        this.thumbnailView = borderView;
        this.iconView = imageContainer;
        this.boundaryView = middleView;
        this.contentView = startGuide;
    }

    /**
     * Removal tutorial: the only constructor whose first argument is a ConstraintLayout, which
     * becomes layoutRoot.
     */
    public LayerPanelBinding(
            ConstraintLayout borderView,
            Button startGuide,
            Guideline firstLine,
            Group iconContainer,
            Group imageLayout,
            AppCompatImageView imageView,
            ImageView rootView,
            ImageView endGuide,
            ImageView container,
            ConstraintLayout imageContainer,
            LottieAnimationView iconImage,
            ImageView rootView0,
            LinearLayout secondLine,
            ImageView borderLayout,
            LinearLayout middleView,
            TextView leftIconLayout,
            TextView rightIconLayout) {
        this.borderView = borderView;
        this.startGuide = startGuide;
        this.firstLine = firstLine;
        this.iconContainer = iconContainer;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.rootView = rootView;
        this.endGuide = endGuide;
        this.container = container;
        this.imageContainer = imageContainer;
        this.iconImage = iconImage;
        this.rootView0 = rootView0;
        this.secondLine = secondLine;
        this.borderLayout = borderLayout;
        this.middleView = middleView;
        this.leftIconLayout = leftIconLayout;
        this.rightIconLayout = rightIconLayout;
        // For this layout getRoot returns the ConstraintLayout passed first, and borderView names
        // the same object.
        this.layoutRoot = borderView;
        // The removal tutorial under the names it reads: the action button, the auto-AI and the
        // brush rows.
        this.contentView = startGuide;
        // contentView holds a Button here but a LinearLayout in the enhance sheet, so callers
        // should treat it as a plain View.
        this.boundaryView = middleView;
        this.containerLayout = secondLine;
    }

    @Override
    public View getRoot() {
        return layoutRoot;
    }
}
