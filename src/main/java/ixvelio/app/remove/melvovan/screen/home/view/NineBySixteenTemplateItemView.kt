/*
 * Fixes a template cell's preview card at a 1080:1920 portrait ratio regardless of the template,
 * reassigning layout params so ConstraintLayout applies the new ratio.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class NineBySixteenTemplateItemView(context: Context, attributeSet: AttributeSet?) : TemplateItemView(context, attributeSet) {
    override fun updateThumbnailRatio() {
        val preview = binding.previewWithThumbnail
        val lp = preview.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = "1080:1920"
        preview.layoutParams = lp
    }
}
