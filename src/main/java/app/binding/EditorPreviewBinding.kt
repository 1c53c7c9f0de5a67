package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.google.android.material.slider.Slider
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.editor.RemoveObjectButton
import ixvelio.app.remove.screen.preview.customview.EditorCanvasView
import ixvelio.app.remove.screen.preview.customview.EditorMenuView

/**
 * The editor preview screen, layout activity_editor_preview.
 * EditorBindingFactory builds it for screen 8; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class EditorPreviewBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnPreview: ImageButton,
    @JvmField val canvas: EditorCanvasView,
    @JvmField val editorMenu: EditorMenuView,
    @JvmField val editorTabs: EditorTabLayout,
    @JvmField val remove_button: RemoveObjectButton,
    @JvmField val slider_filter: Slider,
    @JvmField val suggestion_message_view_stub: ViewStub,
    @JvmField val tab_divider: View,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val view_slider_blur: View,
) : ViewBinding {
    @JvmField val menu = editorMenu
    @JvmField val removeButton = remove_button
    @JvmField val sliderFilter = slider_filter
    @JvmField val suggestionMessageViewStub = suggestion_message_view_stub
    @JvmField val tabDivider = tab_divider
    @JvmField val viewSliderBlur = view_slider_blur

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditorPreviewBinding =
            EditorBindingFactory(activityOf(inflater), 8).createBinding() as EditorPreviewBinding
    }
}
