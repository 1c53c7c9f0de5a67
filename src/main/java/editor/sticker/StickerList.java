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
}
