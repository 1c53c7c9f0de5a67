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

import editor.ColorSelectionAction;

import views.ViewUtils;

import utils.BitmapUtils;

/**
 * Color list callback shared by the outline and shadow submenus. Type 0 casts the container to
 * EditorSubMenuOutlineView and any other type casts it to EditorSubMenuShadowView. A container
 * that does not match its type throws ClassCastException.
 */
public final class ColorItemListener implements OnColorItemListener {
    public final int type;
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
                // Action code 6 is used for the outline view and 7 for the shadow view. The action
                // is built before the check but runs only when no outline is applied.
                ColorSelectionAction action = new ColorSelectionAction(6, view, color);
                int defaultIndex = EditorSubMenuOutlineView.DEFAULT_INDEX;
                // With an applied outline, choosing a color only commits the outline and the color
                // is not applied.
                if (BitmapUtils.isActive(view.appliedOutline)) {
                    view.commitOutline();
                } else {
                    action.invoke();
                }
                break;
            }
            default: {
                EditorSubMenuShadowView view = (EditorSubMenuShadowView) this.container;
                ColorSelectionAction action = new ColorSelectionAction(7, view, color);
                int defaultIndex = EditorSubMenuShadowView.DEFAULT_INDEX;
                // The shadow view's commitOrElse decides whether to commit or run the action.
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
                // The picker opens only when no outline is applied.
                if (!BitmapUtils.isActive(view.appliedOutline)) {
                    Context context = view.getContext();
                    // Only an AppCompatActivity context provides the FragmentManager here. Any
                    // other context, such as a wrapping context, skips the dialog silently.
                    AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
                    if (activity != null) {
                        int defaultIndex = ColorPickerDialogFragment.defaultIndex;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        ColorPickerDialogHelper.show(supportFragmentManager, activity, new OutlineOptionHandler(view, 1));
                    }
                }
                break;
            }
            default: {
                EditorSubMenuShadowView view = (EditorSubMenuShadowView) this.container;
                // The shadow branch checks appliedShadow with ViewUtils.isActive, not BitmapUtils.
                if (!ViewUtils.isActive(view.appliedShadow)) {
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
