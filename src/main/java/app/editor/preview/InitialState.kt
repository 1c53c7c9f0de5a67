package app.editor.preview

import app.remove.ui.BitmapUtils

/** A text or wire removal that has not run yet on the current image. */
object InitialState : BitmapUtils() {
    override fun toString(): String = "Initial"
}
