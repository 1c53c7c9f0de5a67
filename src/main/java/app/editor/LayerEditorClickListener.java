/*
 * Click listener that forwards a click to the layer editor activity, choosing the handler by the
 * index fixed at construction. Index 3 calls onSecondaryActionClick, and every other index,
 * including ones not listed in the switch, calls onActionClick.
 */
package app.editor;

import android.view.View;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class LayerEditorClickListener implements View.OnClickListener {

    public final int index;
    public final LayerEditorActivity activity;

    public LayerEditorClickListener(
            LayerEditorActivity activity,
            int index
    ) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onActionClick();
                return;
            case 1:
                activity.onActionClick();
                return;
            case 2:
                activity.onActionClick();
                return;
            case 3:
                activity.onSecondaryActionClick();
                return;
            default:
                activity.onActionClick();
        }
    }
}
