/*
 * Runs a brush action on the given pad view: for index zero it fires the view's brush-change
 * callback if one is set; any other index refreshes the view.
 */
package app.brush2

import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView

class BrushChangeAction(
    private val index: Int,
    private val view: IxveLioPadView,
) : () -> Unit {
    
    override fun invoke() {
        if (index == 0) {
            view.onBrushChange?.invoke()
        } else {
            view.refresh()
        }
    }
}
