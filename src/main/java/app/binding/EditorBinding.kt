package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView

/**
 * The photo editor screen, layout activity_editor.
 * EditorBindingFactory builds it for screen 7; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class EditorBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val back: ImageButton,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val bottom_navigation_divider: View,
    @JvmField val btn_preview: ImageButton,
    @JvmField val btn_redo: ImageButton,
    @JvmField val btn_undo: ImageButton,
    @JvmField val crop_navigation: EditorCropBottomNavigationView,
    @JvmField val editor_tool_menu: EditorToolMenuView,
    @JvmField val imgOriginal: ImageView,
    @JvmField val main_bottom_navigation: EditorMainBottomNavigationView,
    @JvmField val slider_filter: Slider,
    @JvmField val snapPhotoEditorView: SnapPhotoEditorView,
    @JvmField val space: View,
    @JvmField val tv_save: SaveButton,
    @JvmField val view_action: ConstraintLayout,
    @JvmField val view_slider_blur: View,
) : ViewBinding {
    @JvmField val bottomBar = bottom_bar
    @JvmField val bottomNavigationDivider = bottom_navigation_divider
    @JvmField val btnPreview = btn_preview
    @JvmField val btnRedo = btn_redo
    @JvmField val btnUndo = btn_undo
    @JvmField val counterView = tv_save
    @JvmField val cropNavigation = crop_navigation
    @JvmField val editorMenu = editor_tool_menu
    @JvmField val editorToolMenu = editor_tool_menu
    @JvmField val mainBottomNavigation = main_bottom_navigation
    @JvmField val slider = slider_filter
    @JvmField val sliderFilter = slider_filter
    @JvmField val toolMenu = editor_tool_menu
    @JvmField val tvSave = tv_save
    @JvmField val viewAction = view_action
    @JvmField val viewSliderBlur = view_slider_blur
    @JvmField val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditorBinding =
            EditorBindingFactory(activityOf(inflater), 7).createBinding() as EditorBinding
    }
}
