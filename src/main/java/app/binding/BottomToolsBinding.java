/*
 * Binds the views of three different bottom tool layouts behind one set of field names, with a
 * separate constructor for each layout. The fields are typed as broad View or ViewGroup supertypes
 * so that each constructor can store the widget type its own layout uses, and variant records
 * which constructor ran. Java picks the constructor from the argument types. A LinearLayout root
 * selects variant 1, and a ConstraintLayout root selects variant 0 or 2 depending on whether the
 * second argument is a TextView or a BottomToolsView. getRoot returns the root of whichever layout
 * was bound.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.screen.editor.RemoveObjectButton;
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView;

public final class BottomToolsBinding implements ViewBinding {
    /**
     * Set to 1, 0 or 2 by the constructor that built the binding; every field is final, so the
     * variant cannot change after construction.
     */
    public final int variant;
    public final ViewGroup root;

    public final View loadingView;

    public final ViewGroup labelView;

    public final View valueView;

    public final ImageView actionView;

    public final View cancelView;

    public final View confirmView;

    public final View imageView;

    public final View rightPanel;

    public final View textView;

    public final View secondTextView;

    public BottomToolsBinding(
            LinearLayout root,
            TextView loadingView,
            LinearLayout labelView,
            TextView valueView,
            ImageView actionView,
            LottieAnimationView cancelView,
            TextView confirmView,
            TextView imageView,
            TextView rightPanel,
            TextView textView,
            TextView secondTextView) {
        // LinearLayout layout: cancelView holds a LottieAnimationView, and every slot other than
        // root and labelView holds a TextView or an ImageView.
        this.variant = 1;
        this.root = root;
        this.loadingView = loadingView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.actionView = actionView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.imageView = imageView;
        this.rightPanel = rightPanel;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    public BottomToolsBinding(
            ConstraintLayout root,
            TextView loadingView,
            ImageView actionView,
            ConstraintLayout labelView,
            TextView valueView,
            ImageView rightPanel,
            ImageView textView,
            ShapeableImageView secondTextView,
            TextView confirmView,
            TextView imageView,
            ConstraintLayout cancelView) {
        // ConstraintLayout layout with a TextView second argument: here rightPanel, textView and
        // secondTextView hold images, and cancelView holds a nested ConstraintLayout.
        this.variant = 0;
        this.root = root;
        this.loadingView = loadingView;
        this.actionView = actionView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.rightPanel = rightPanel;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.confirmView = confirmView;
        this.imageView = imageView;
        this.cancelView = cancelView;
    }

    public BottomToolsBinding(
            ConstraintLayout root,
            BottomToolsView loadingView,
            ImageButton valueView,
            ImageButton confirmView,
            ConstraintLayout labelView,
            ImageView actionView,
            VelvaVelSwitchView imageView,
            SaveButton rightPanel,
            ConstraintLayout cancelView,
            RemoveObjectButton textView,
            IxveLioPadView secondTextView) {
        // Custom-view layout: the slots hold BottomToolsView, VelvaVelSwitchView, SaveButton,
        // RemoveObjectButton and IxveLioPadView instances, and valueView and confirmView are image
        // buttons.
        this.variant = 2;
        this.root = root;
        this.loadingView = loadingView;
        this.valueView = valueView;
        this.confirmView = confirmView;
        this.labelView = labelView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.rightPanel = rightPanel;
        this.cancelView = cancelView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
