/*
 * After each brush change, pushes the controller's actions to the matching drawing view, then
 * fires the pad view's change callback if one is set. RESTORE input updates only the restore view,
 * with restore actions. Every other type updates the snap view, with the non-restore actions.
 */
package app.brush2;

import ixvelio.app.remove.screen.editor.brushview.RestoreDrawingView;
import ixvelio.app.remove.screen.editor.brushview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView;

import kotlin.jvm.internal.Intrinsics;

public final class BrushViewUpdater {
    public final IxveLioPadView view;

    public BrushViewUpdater(IxveLioPadView ixveLioPadView) {
        this.view = ixveLioPadView;
    }

    public final void refresh(BrushType brushType) {
        Intrinsics.checkNotNullParameter(brushType, "brushType");
        if (brushType == BrushType.RESTORE) {
            ((RestoreDrawingView) this.view.binding.restoreDrawingView).setBrushActions(this.view.brushController.getRestoreActions());
        } else {
            ((SnapDrawingView) this.view.binding.snapDrawingView).setBrushActions(this.view.brushController.getDrawActions());
        }
        kotlin.jvm.functions.Function0 onBrushChange2 = this.view.getOnBrushChange();
        if (onBrushChange2 != null) {
            onBrushChange2.invoke();
        }
    }
}
