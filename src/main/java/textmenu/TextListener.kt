package textmenu

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Told when the user picks a text style in the text menu: the editor asks for the text next. */
fun interface TextListener {
    fun onTextStyleRequested(style: TextStyleBuilder)
}
