package ixvelio.app.remove.screen.photoeditor.stickers

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem

/** A tab of the sticker menu as the view model loads it: its stickers and its icon. */
typealias StickerTabItem = StickerTab

/** The tabs the sticker menu shows. */
data class TabData(val tabs: List<StickerTab>)

/** The built-in first tab (recently used stickers, drawn with the clock icon). */
@JvmField
val DEFAULT_STICKER: StickerTab = StickerTabDefaults.defaultTab

/** Told when the user picks a sticker; [position] is the tab it was picked in. */
fun interface StickerListener {
    fun onStickerClicked(position: Int, sticker: StickerItem)
}
