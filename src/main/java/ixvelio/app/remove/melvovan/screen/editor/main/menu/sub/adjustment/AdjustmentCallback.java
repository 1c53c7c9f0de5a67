package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import java.util.List;

import editor.menu.callbacks.EditorItem;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust;

/**
 * Hears the adjust menu: previews while a slider moves, and the adjustments to keep once it is
 * let go (an empty list when the adjustments are switched off).
 */
public interface AdjustmentCallback {
    void applyAdjustments(EditorItem item, List<LayerAdjust> adjusts);

    /** By default a preview is applied like a final change. */
    default void previewAdjustments(EditorItem item, List<LayerAdjust> adjusts) {
        applyAdjustments(item, adjusts);
    }
}
