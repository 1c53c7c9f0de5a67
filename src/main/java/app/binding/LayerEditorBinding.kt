/*
 * Gathers the views of the layer editor screen: the preview area, the main, image, layer, layout,
 * background and text menus, their adjust, outline, shadow and transform sub-menus, and the
 * toolbar, undo, redo, save and back controls. inflate inflates activity_layer_editor without a
 * parent and hands it to bind. bind finds each child by its ID, stops with an error at the first
 * one that is missing, and passes the rest to the constructor. Each view can then be read under
 * its layout name and under one or more camelCase names, and all of these names point to the same
 * object.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * The layer editor screen, layout activity_layer_editor.
 * Built by inflate or bind (EditorBindingFactory builds it too, for screen 19); the views are here under their layout names
 * and under the names the screen reads them by.
 */
class LayerEditorBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val back: ImageView,
    @JvmField val layer_preview: EditorPreviewView,
    @JvmField val layer_preview_container: EditorPreviewLayout,
    @JvmField val layer_preview_thumbnail: ShapeableImageView,
    @JvmField val menu_background: EditorMenuBackgroundView,
    @JvmField val menu_image: EditorMenuImageView,
    @JvmField val menu_layer: EditorMenuLayerView,
    @JvmField val menu_layout: EditorMenuLayout,
    @JvmField val menu_main: EditorMenuMainView,
    @JvmField val menu_text: EditorMenuTextView,
    @JvmField val redo: ImageView,
    @JvmField val save: SaveButton,
    @JvmField val sub_menu_adjust: EditorSubmenuAdjustView,
    @JvmField val sub_menu_outline: EditorSubMenuOutlineView,
    @JvmField val sub_menu_shadow: EditorSubMenuShadowView,
    @JvmField val sub_menu_transform: EditorSubMenuTransformView,
    @JvmField val toolbar: Toolbar,
    @JvmField val undo: ImageView,
    @JvmField val view_preview_outer: View,
) : ViewBinding {
    /**
     * None of the properties below adds a view. Each is a second reference to a constructor view,
     * so adjustMenu, subMenuAdjust and sub_menu_adjust are one object, and a state change made
     * through one shows through all three.
     */
    @JvmField val adjustMenu = sub_menu_adjust
    @JvmField val backgroundMenu = menu_background
    /**
     * editCountView is the save button itself, not a separate counter view.
     */
    @JvmField val editCountView = save
    @JvmField val imageMenu = menu_image
    @JvmField val layerMenu = menu_layer
    @JvmField val layerPreview = layer_preview
    @JvmField val layerPreviewContainer = layer_preview_container
    @JvmField val layerPreviewThumbnail = layer_preview_thumbnail
    @JvmField val mainMenu = menu_main
    @JvmField val menuBackground = menu_background
    @JvmField val menuImage = menu_image
    @JvmField val menuLayer = menu_layer
    @JvmField val menuLayout = menu_layout
    @JvmField val menuMain = menu_main
    @JvmField val menuText = menu_text
    @JvmField val outlineMenu = sub_menu_outline
    /**
     * previewLayout is the container, layer_preview_container, and previewView is the preview
     * inside it, layer_preview.
     */
    @JvmField val previewLayout = layer_preview_container
    @JvmField val previewView = layer_preview
    @JvmField val shadowMenu = sub_menu_shadow
    @JvmField val subMenuAdjust = sub_menu_adjust
    @JvmField val subMenuOutline = sub_menu_outline
    @JvmField val subMenuShadow = sub_menu_shadow
    @JvmField val subMenuTransform = sub_menu_transform
    @JvmField val textMenu = menu_text
    @JvmField val transformMenu = sub_menu_transform
    @JvmField val viewPreviewOuter = view_preview_outer

    /**
     * Returns the inflated top view that bind cast to ConstraintLayout, so callers get the
     * concrete type without a cast of their own.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayerEditorBinding =
            bind(inflater.inflate(R.layout.activity_layer_editor, null, false))

        /** The views of an inflated activity_layer_editor; a missing one is named in the error. */
        @JvmStatic
        fun bind(view: View): LayerEditorBinding {
            // required looks up an ID under the given view and throws a NullPointerException that
            // names the resource when the view is absent. A layout that lacks one of these views
            // therefore fails inside bind, not on first use. watermark_container is checked this
            // way before any other view, although no property keeps it.
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Looked up for the check only, like the other required views.
            required<ConstraintLayout>(R.id.watermark_container)
            // Kotlin evaluates these arguments in the order written. The cast of view runs first
            // and throws a ClassCastException if the layout's top is not a ConstraintLayout. The
            // lookups follow from back to view_preview_outer, so the first missing ID in that
            // order is the one named in the error.
            return LayerEditorBinding(
                view as ConstraintLayout,
                back = required(R.id.back),
                layer_preview = required(R.id.layer_preview),
                layer_preview_container = required(R.id.layer_preview_container),
                layer_preview_thumbnail = required(R.id.layer_preview_thumbnail),
                menu_background = required(R.id.menu_background),
                menu_image = required(R.id.menu_image),
                menu_layer = required(R.id.menu_layer),
                menu_layout = required(R.id.menu_layout),
                menu_main = required(R.id.menu_main),
                menu_text = required(R.id.menu_text),
                redo = required(R.id.redo),
                save = required(R.id.save),
                sub_menu_adjust = required(R.id.sub_menu_adjust),
                sub_menu_outline = required(R.id.sub_menu_outline),
                sub_menu_shadow = required(R.id.sub_menu_shadow),
                sub_menu_transform = required(R.id.sub_menu_transform),
                toolbar = required(R.id.toolbar),
                undo = required(R.id.undo),
                view_preview_outer = required(R.id.view_preview_outer),
            )
        }
    }
}
