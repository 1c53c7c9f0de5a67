/*
 * AdjustmentCallback for the layer editor. It writes a new adjustment list onto an editor item's
 * layer through the activity's updateLayer, tagged as an ADJUST edit.
 */
package app.editor;

import java.util.List;

import edit.EditType;

import editor.menu.callbacks.EditorItem;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentCallback;

public final class LayerAdjustmentApplier implements AdjustmentCallback {
    public final LayerEditorActivity activity;

    public LayerAdjustmentApplier(LayerEditorActivity activity) {
        this.activity = activity;
    }

    public final void applyAdjustments(EditorItem editorItem, List newAdjusts) {
        // Only the layer id, the adjustment list and the edit type are given. The other slots are
        // null, and the trailing mask tells updateLayer$default which parameters take their
        // defaults.
        LayerEditorActivity.updateLayer$default(
                activity,
                editorItem.getLayerId(),
                null,
                null,
                null,
                null,
                null,
                newAdjusts,
                EditType.ADJUST,
                null,
                null,
                830
        );
    }
}
