/*
 * Fixes a template cell's preview card at a 1:1 square ratio regardless of the template,
 * reassigning layout params so ConstraintLayout applies the new ratio.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class SquareTemplateItemView(context: Context, attributeSet: AttributeSet?) : TemplateItemView(context, attributeSet) {
    override fun updateThumbnailRatio() {
        val preview = binding.previewWithThumbnail
        val lp = preview.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = "1:1"
        preview.layoutParams = lp
    }
}
