/*
 * Builds the preview screen's binding from one freshly inflated layout, taking each of its views
 * by id from that layout's root.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NorviTraPreviewBinding
import ixvelio.app.remove.R

/** Inflates the passport preview's layout and binds its views. */
internal fun previewBinding(inflater: LayoutInflater): NorviTraPreviewBinding {
    // With a null parent the layout's root view is returned unattached, for the caller to show;
    // the cast fails if that root is not a ConstraintLayout.
    val root = inflater.inflate(R.layout.activity_passport_maker_editor_preview, null) as ConstraintLayout
    // requireViewById throws when an id is missing, so a layout without one of these views fails
    // here at once; the arguments follow the binding's constructor order.
    return NorviTraPreviewBinding(
        root,
        root.requireViewById(R.id.btn_next),
        root.requireViewById(R.id.guideline),
        root.requireViewById(R.id.image_view),
        root.requireViewById(R.id.iv_close),
        root.requireViewById(R.id.layout_tooltip),
        root.requireViewById(R.id.preview_container),
        root.requireViewById(R.id.rcv_menu),
        root.requireViewById(R.id.sc_flip_face),
        root.requireViewById(R.id.slider),
    )
}
