/*
 * Handles a tap on one popup menu row: it passes the tapped row and the anchor layer's id to the
 * preview's moreCallback, if set.
 */
package app.editor.layer

import android.view.View
import android.widget.PopupWindow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

class PopupItemClickListener(
    private val preview: EditorPreviewView,
    private val anchor: View,
    private val popup: PopupWindow,
    private val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        preview.moreCallback?.invoke(view, anchor.getId())
        // The popup is dismissed even when no callback is set.
        popup.dismiss()
    }
}
