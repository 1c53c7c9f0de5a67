/*
 * Turns user moves of the shadow submenu sliders into ShadowSizeAction objects handed to the
 * shadow view's commitOrElse. Types 0, 1 and 2 go through handleSliderChange and keep their own
 * code, while any other type takes a separate path that expects a MiddleSlider and uses code 3.
 * Changes not made by the user are dropped on every path.
 */
package app.editor.submenu;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView;

public final class ShadowSliderListener implements BaseOnChangeListener {
    /**
     * Selects the action code and, for values outside 0 to 2, the MiddleSlider cast.
     */
    public final int type;
    public final EditorSubMenuShadowView shadowView;

    public ShadowSliderListener(EditorSubMenuShadowView editorSubMenuShadowView, int type) {
        this.type = type;
        this.shadowView = editorSubMenuShadowView;
    }

    @Override
    public final void onValueChange(Object obj, float value, boolean fromUser) {
        switch (this.type) {
            case 0:
                handleSliderChange(
                        (Slider) obj,
                        value, fromUser);
                break;
            case 1:
                handleSliderChange(
                        (Slider) obj,
                        value, fromUser);
                break;
            case 2:
                handleSliderChange(
                        (Slider) obj,
                        value, fromUser);
                break;
            default:
                // Throws ClassCastException if a type outside 0 to 2 is attached to a slider that
                // is not a MiddleSlider; the cast result itself is not read.
                MiddleSlider slider = (MiddleSlider) obj;
                int defaultIndex = EditorSubMenuShadowView.DEFAULT_INDEX;
                EditorSubMenuShadowView view = this.shadowView;
                if (fromUser) {
                    view.commitOrElse(new ShadowSizeAction(view, value, 3));
                }
                break;
        }
    }

    /**
     * Reached from onValueChange only for types 0 to 2; a direct call with any other type falls
     * into default and sends code 2, not 3.
     */
    public final void handleSliderChange(Slider slider, float value, boolean fromUser) {
        switch (this.type) {
            case 0: {
                EditorSubMenuShadowView view = this.shadowView;
                int defaultIndex = EditorSubMenuShadowView.DEFAULT_INDEX;
                // Only changes made by the user are applied
                if (fromUser) {
                    view.commitOrElse(new ShadowSizeAction(view, value, 0));
                }
                break;
            }
            case 1: {
                EditorSubMenuShadowView view = this.shadowView;
                int defaultIndex = EditorSubMenuShadowView.DEFAULT_INDEX;
                if (fromUser) {
                    view.commitOrElse(new ShadowSizeAction(view, value, 1));
                }
                break;
            }
            default: {
                EditorSubMenuShadowView view = this.shadowView;
                int defaultIndex = EditorSubMenuShadowView.DEFAULT_INDEX;
                if (fromUser) {
                    view.commitOrElse(new ShadowSizeAction(view, value, 2));
                }
                break;
            }
        }
    }
}
