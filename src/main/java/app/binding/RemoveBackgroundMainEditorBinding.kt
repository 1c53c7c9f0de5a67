package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * The background eraser screen, layout fragment_melvovan_remove_background_main_editor.
 * EditorBindingFactory builds it for screen 18; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class RemoveBackgroundMainEditorBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val back: ImageButton,
    @JvmField val brush_size: View,
    @JvmField val minimap: MiniMapImageView,
    @JvmField val preview: ImageButton,
    @JvmField val redo: ImageButton,
    @JvmField val save: MaterialButton,
    @JvmField val slider: Slider,
    @JvmField val tabLayout: TabLayout,
    @JvmField val undo: ImageButton,
    @JvmField val vSnapPad: RemoveBackgroundEditorView,
) : ViewBinding {
    @JvmField val brushSize = brush_size
    @JvmField val editorView = vSnapPad
    @JvmField val saveButton = save
    @JvmField val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoveBackgroundMainEditorBinding =
            EditorBindingFactory(activityOf(inflater), 18).createBinding() as RemoveBackgroundMainEditorBinding
    }
}
