package ixvelio.app.remove.melvovan.screen.editor.main

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayerEditorBinding
import ixvelio.app.remove.R

/** Inflates activity_layer_editor and binds its views. */
object LayerEditorScreen {

    private fun <T : View> View.required(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    @JvmStatic
    fun inflate(activity: Activity): LayerEditorBinding {
        val root = activity.layoutInflater.inflate(R.layout.activity_layer_editor, null, false) as ConstraintLayout
        return LayerEditorBinding(
            root = root,
            back = root.required(R.id.back),
            layer_preview = root.required(R.id.layer_preview),
            layer_preview_container = root.required(R.id.layer_preview_container),
            layer_preview_thumbnail = root.required(R.id.layer_preview_thumbnail),
            menu_background = root.required(R.id.menu_background),
            menu_image = root.required(R.id.menu_image),
            menu_layer = root.required(R.id.menu_layer),
            menu_layout = root.required(R.id.menu_layout),
            menu_main = root.required(R.id.menu_main),
            menu_text = root.required(R.id.menu_text),
            redo = root.required(R.id.redo),
            save = root.required(R.id.save),
            sub_menu_adjust = root.required(R.id.sub_menu_adjust),
            sub_menu_outline = root.required(R.id.sub_menu_outline),
            sub_menu_shadow = root.required(R.id.sub_menu_shadow),
            sub_menu_transform = root.required(R.id.sub_menu_transform),
            toolbar = root.required(R.id.toolbar),
            undo = root.required(R.id.undo),
            view_preview_outer = root.required(R.id.view_preview_outer),
        )
    }
}
