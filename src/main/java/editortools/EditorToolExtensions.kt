package editortools

import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * An immersive tool takes the whole bottom area: the main navigation and the action row are
 * hidden and the tool brings its own bar (crop shows its close and apply bar).
 */
val EditorTool.isImmersive: Boolean
    get() = this == EditorTool.CROP

/**
 * Tools whose edits stay live views on top of the photo (stickers and texts) rather than being
 * baked into the image; switching between two of them keeps the image and the graphic layers.
 */
fun EditorTool.isLocallyHandledTool(): Boolean = this == EditorTool.STICKER || this == EditorTool.TEXT
