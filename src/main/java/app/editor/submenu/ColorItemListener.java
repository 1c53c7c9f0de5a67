/*
 * Routes color choices from a color list to either the outline or the shadow submenu view, chosen
 * by the type code given at construction: 0 means outline, any other value means shadow. Picking a
 * color builds an action that calls dispatchColor on that view; the outline case runs it only
 * while the outline is on, while the shadow case passes it to commitOrElse. Clicking the picker
 * item opens a color picker dialog through the hosting activity's fragment manager, with a handler
 * bound to the same view.
 */
package app.editor.submenu;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import ixvelio.app.remove.melvovan.customview.OnColorItemListener;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView;

import app.colorpicker.ColorPickerDialogFragment;

import app.common.ColorPickerDialogHelper;


import views.ViewUtils;

import utils.BitmapUtils;

public final class ColorItemListener implements OnColorItemListener {
    /**
     * Only 0 is special; every other value, not just 1, takes the shadow branch, so container must
     * then be an EditorSubMenuShadowView.
     */
    public final int type;
    /**
     * Its real class must match type, since each handler casts it and a mismatch throws
     * ClassCastException.
     */
    public final ConstraintLayout container;

    public ColorItemListener(ConstraintLayout constraintLayout, int type) {
        this.type = type;
        this.container = constraintLayout;
    }

    @Override
    public final void onColorItemSelected(String color) {
        switch (this.type) {
            case 0: {
                EditorSubMenuOutlineView view = (EditorSubMenuOutlineView) this.container;
                // The action is built before the check but runs only while the outline is on.
                kotlin.jvm.functions.Function0<kotlin.Unit> action = () -> { view.dispatchColor(color); return kotlin.Unit.INSTANCE; };
                int defaultIndex = EditorSubMenuOutlineView.DEFAULT_INDEX;
                // While the outline is switched off, choosing a color only turns it back on and the
                // color is not applied.
                if (view.isOutlineOff()) {
                    view.commitOutline();
                } else {
                    action.invoke();
                }
                break;
            }
            default: {
                EditorSubMenuShadowView view = (EditorSubMenuShadowView) this.container;
                kotlin.jvm.functions.Function0<kotlin.Unit> action = () -> { view.dispatchColor(color); return kotlin.Unit.INSTANCE; };
                int defaultIndex = EditorSubMenuShadowView.DEFAULT_INDEX;
                // Unlike the outline branch, no on or off check happens here; whether and when the
                // action runs is left to commitOrElse on the shadow view.
                view.commitOrElse(action);
                break;
            }
        }
    }

    @Override
    public final void onColorPickerItemClicked() {
        switch (this.type) {
            case 0: {
                EditorSubMenuOutlineView view = (EditorSubMenuOutlineView) this.container;
                // The picker opens only while the outline is on.
                if (!view.isOutlineOff()) {
                    Context context = view.getContext();
                    // If the view's context is not an AppCompatActivity, the click does nothing.
                    AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
                    if (activity != null) {
                        int defaultIndex = ColorPickerDialogFragment.defaultIndex;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // The handler is bound to this outline view with the code 1; the shadow
                        // branch builds its ShadowOptionHandler the same way.
                        ColorPickerDialogHelper.show(supportFragmentManager, activity, new OutlineOptionHandler(view, 1));
                    }
                }
                break;
            }
            default: {
                EditorSubMenuShadowView view = (EditorSubMenuShadowView) this.container;
                // The picker opens only while the shadow is on.
                if (!view.isShadowOff()) {
                    Context context = view.getContext();
                    AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
                    if (activity != null) {
                        int defaultIndex = ColorPickerDialogFragment.defaultIndex;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        ColorPickerDialogHelper.show(supportFragmentManager, activity, new ShadowOptionHandler(view, 1));
                    }
                }
                break;
            }
        }
    }
}
