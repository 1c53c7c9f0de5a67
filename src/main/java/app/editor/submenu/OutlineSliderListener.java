/*
 * Turns user moves of the outline submenu sliders into outline size changes. Both index values
 * share handleSliderChange, which builds an OutlineSizeAction from the view, the new value and a
 * code of 0 for index 0 or 1 for any other index. It runs that action only when the change came
 * from the user and the outline is on.
 */
package app.editor.submenu;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView;

import utils.BitmapUtils;

public final class OutlineSliderListener implements BaseOnChangeListener {
    /**
     * Any value other than 0 behaves like 1; for example index 3 builds its action with code 1.
     */
    public final int index;
    public final EditorSubMenuOutlineView outlineView;

    public OutlineSliderListener(EditorSubMenuOutlineView editorSubMenuOutlineView, int index) {
        this.index = index;
        this.outlineView = editorSubMenuOutlineView;
    }

    @Override
    public final void onValueChange(Object obj, float value, boolean fromUser) {
        switch (this.index) {
            case 0:
                // Both branches make the same call, so obj must be a Slider for either index.
                handleSliderChange(
                        (Slider) obj,
                        value, fromUser);
                break;
            default:
                handleSliderChange(
                        (Slider) obj,
                        value, fromUser);
                break;
        }
    }

    /**
     * Also callable directly; the slider argument is not read, only value, fromUser and the stored
     * index.
     */
    public final void handleSliderChange(Slider slider, float value, boolean fromUser) {
        EditorSubMenuOutlineView view = this.outlineView;
        switch (this.index) {
            case 0: {
                int defaultIndex = EditorSubMenuOutlineView.DEFAULT_INDEX;
                // Only changes made by the user are applied
                if (fromUser) {
                    OutlineSizeAction action = new OutlineSizeAction(view, value, 0);
                    // While the outline is switched off, the slider only turns it back on. The
                    // action built above is then never invoked and the value is dropped.
                    if (view.isOutlineOff()) {
                        view.commitOutline();
                    } else {
                        action.invoke();
                    }
                }
                break;
            }
            default: {
                int defaultIndex = EditorSubMenuOutlineView.DEFAULT_INDEX;
                if (fromUser) {
                    OutlineSizeAction action = new OutlineSizeAction(view, value, 1);
                    if (view.isOutlineOff()) {
                        view.commitOutline();
                    } else {
                        action.invoke();
                    }
                }
                break;
            }
        }
    }
}
