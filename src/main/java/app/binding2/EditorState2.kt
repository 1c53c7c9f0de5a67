package app.binding2

import ixvelio.app.remove.norvitra.data.ClothItem

/**
 * What the passport editor's user chose: the backdrop behind the photo and the clothes over it
 * (null for none). Exports are made from it, and each save keeps it.
 */
data class EditorState2(
    val backdrop: ClothItem?,
    val cloth: ClothItem?,
)
