/*
 * Runs one of two end-of-animation actions, chosen by kind. Kind 0 removes a snack bar's message
 * view from its root view, and any other kind clears the animating flag of the background-removal
 * editor fragment. The start and repeat callbacks do nothing.
 */
package app.editor.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final int kind;
    public final Object target;

    public AnimationEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // target must be the type that the kind expects, or the cast fails.
        switch (kind) {
            case 0:
                SnackBar snackBar = (SnackBar) target;
                ViewGroup viewGroup = snackBar.rootView;
                // Both views must have been assigned before the hide animation ends; a missing one
                // raises an uninitialized-property exception that names it.
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                SnackView snackView = snackBar.snackMessageView;
                if (snackView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                    throw null;
                }
                viewGroup.removeView(snackView);
                return;
            default:
                final RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) target;
                removeBackgroundMainEditorFragment.setAnimating(false);
                return;
        }
    }
}
