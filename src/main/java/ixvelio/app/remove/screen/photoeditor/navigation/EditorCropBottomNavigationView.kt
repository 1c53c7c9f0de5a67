/*
 * Inflates the crop bar's layout into itself, keeps its close and apply buttons, and forwards
 * click listeners to them, so callers never look inside the layout.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

/** The crop tool's bar: close (drop the crop) and apply. */
class EditorCropBottomNavigationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val closeButton: View
    val applyButton: View

    init {
        // Inflating with this view as root attaches the layout's children directly. The !! lookups
        // below make a layout lacking either id fail here, at construction.
        LayoutInflater.from(context).inflate(R.layout.view_editor_crop_navigation, this)
        closeButton = findViewById<View>(R.id.crop_close)!!
        applyButton = findViewById<View>(R.id.crop_apply)!!
    }

    fun setOnCloseClickListener(listener: OnClickListener) {
        closeButton.setOnClickListener(listener)
    }

    fun setOnApplyClickListener(listener: OnClickListener) {
        applyButton.setOnClickListener(listener)
    }
}
