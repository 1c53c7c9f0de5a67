/*
 * Slides a view in and out along one axis and keeps it GONE while hidden. The constructor puts the
 * view at its hidden offset, or leaves that to a layout listener when the view has no valid layout
 * yet. animateVisibility then animates between the hidden offset and zero through
 * translateAnimator, while applyTranslation sets an offset with no animation.
 */
package app.editor.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import kotlin.NoWhenBranchMatchedException;


import kotlin.jvm.internal.Intrinsics;

public final class ViewSlideHelper {

    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public final View view;
    public final ViewPosition viewPosition;

    public ViewSlideHelper(View view, ViewPosition viewPosition) {
        this.view = view;
        this.viewPosition = viewPosition;
        // A view that is not yet laid out, or has a layout pending, is handled by the listener
        // after layout instead of being positioned now.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(new SlideLayoutListener(this, null));
            return;
        }
        float start = viewPosition.hiddenOffset(view);
        applyTranslation(this, view, viewPosition.axis, start);
        // Visibility 8 is View.GONE.
        view.setVisibility(8);
    }

    // Performs the update of the translation
    public static void applyTranslation(ViewSlideHelper ivsh, View view, TranslationAxis direction, float start) {
        // Axis ordinal 0 maps to X, 1 to Y and 2 to Z; any other ordinal throws.
        switch (direction.ordinal()) {
            case 0:
                view.setTranslationX(start);
                return;
            case 1:
                view.setTranslationY(start);
                return;
            case 2:
                view.setTranslationZ(start);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Slides the view in when shown and out to its hidden offset otherwise
    public static void animateVisibility(ViewSlideHelper ivsh, boolean in) {
        View view = ivsh.view;
        ViewPosition viewPosition = ivsh.viewPosition;
        DecelerateInterpolator interpolator = ViewSlideHelper.interpolator;

        if (in) {
            // Showing an already visible view does nothing. Otherwise the view becomes visible at
            // its current offset and eases to zero over 200 ms.
            if (view.getVisibility() != 0) {
                view.setVisibility(0);
                ViewPropertyAnimator animate = view.animate();
                Intrinsics.checkNotNullExpressionValue(animate, "animate(...)");
                translateAnimator(animate, viewPosition.axis, 0.0f).setDuration(200L).setInterpolator(interpolator);
            }
        } else if (view.getVisibility() == 0) {
            ViewPropertyAnimator animate = view.animate();
            Intrinsics.checkNotNullExpressionValue(animate, "animate(...)");
            float start = viewPosition.hiddenOffset(view);
            // The view is set to GONE only when the slide-out ends, so it stays visible during the
            // animation.
            translateAnimator(animate, viewPosition.axis, start).setDuration(200L).setInterpolator(interpolator).withEndAction(() -> view.setVisibility(8));
        }
    }

    /**
     * Returns the same animator with the target set on the chosen axis, ready for chained
     * settings.
     */
    public static ViewPropertyAnimator translateAnimator(ViewPropertyAnimator viewPropertyAnimator, TranslationAxis axis, float value) {
        switch (axis.ordinal()) {
            case 0:
                ViewPropertyAnimator translationX = viewPropertyAnimator.translationX(value);
                Intrinsics.checkNotNullExpressionValue(translationX, "translationX(...)");
                return translationX;
            case 1:
                ViewPropertyAnimator translationY = viewPropertyAnimator.translationY(value);
                Intrinsics.checkNotNullExpressionValue(translationY, "translationY(...)");
                return translationY;
            case 2:
                ViewPropertyAnimator translationZ = viewPropertyAnimator.translationZ(value);
                Intrinsics.checkNotNullExpressionValue(translationZ, "translationZ(...)");
                return translationZ;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
