package editor.sticker;

import java.util.List;

/**
 * Keeps the list reference it is given; no copy is made.
 */
public final class StickerList {

    public final List stickers;

    public StickerList(List list) {
        this.stickers = list;
    }

    /** The text menu's tabs: the list holds TextTab entries. */
    @SuppressWarnings("unchecked")
    public final List<TextTab> getTabs() {
        return (List<TextTab>) stickers;
    }
}
