/*
 * Wraps an action on an image shape as a callable. Kind 0 applies the shape. Any other kind sets
 * the background from the shape's resize path, sized to the activity's current aspect ratio width
 * and height.
 */
package app.editor

import android.net.Uri
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ImageShapeAction(
    private val kind: Int,
    private val activity: LayerEditorActivity,
    private val shape: ImageGraphicShape,
) : () -> Unit {

    override fun invoke() {
        // 0: áp dụng shape, còn lại: dùng ảnh resize của shape làm nền
        when (kind) {
            0 -> activity.applyShape(shape = shape)
            else -> activity.setBackgroundUri(
                Uri.parse(
                    shape.getResizePath(
                        width = activity.aspectRatio.width,
                        height = activity.aspectRatio.height
                    )
                )
            )
        }
    }
}
