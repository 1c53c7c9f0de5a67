/*
 * Builds one shared fallback StickerTab when the class loads. The tab has no stickers and uses the
 * clock drawable as its icon.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.collections.EmptyList;

import ixvelio.app.remove.R;

public abstract class StickerTabDefaults {
    public static final StickerTab defaultTab;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        defaultTab = new StickerTab(emptyList, "", R.drawable.ic_clock_24);
    }
}
