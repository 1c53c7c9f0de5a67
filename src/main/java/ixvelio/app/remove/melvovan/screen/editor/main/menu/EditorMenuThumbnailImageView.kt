/*
 * Rounded thumbnail image: a transparent-circle background, all corners clipped to 8 dp through
 * its shape appearance model, and a gray 8 dp-corner stroke drawable laid over the image as
 * foreground.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView

import com.google.android.material.shape.ShapeAppearanceModel

import units.dp

import ixvelio.app.remove.R

class EditorMenuThumbnailImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.ic_transparent_circle)
        val shapeAppearanceBuilder = ShapeAppearanceModel.Builder()
        shapeAppearanceBuilder.setAllCornerSizes(8f.dp)
        this.shapeAppearanceModel = shapeAppearanceBuilder.build()
        foreground = ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
    }
}
