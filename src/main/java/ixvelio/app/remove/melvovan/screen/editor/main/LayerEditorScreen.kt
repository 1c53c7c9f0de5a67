/*
 * Inflates the layer editor binding with the activity's own layout inflater; Java callers reach it
 * as a static method.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import android.app.Activity
import app.binding.LayerEditorBinding

/** Inflates activity_layer_editor and binds its views. */
object LayerEditorScreen {

    @JvmStatic
    fun inflate(activity: Activity): LayerEditorBinding = LayerEditorBinding.inflate(activity.layoutInflater)
}
