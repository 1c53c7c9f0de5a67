package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import fo.l_2;

import kotlin.jvm.internal.Intrinsics;

import stringformat.StringFormat;

public final class StickerItem {
    public final String fileName;
    public final String url;

    /**
     * fileName is derived once from url. Since url never changes, equals and hashCode can rely on
     * url alone.
     */
    public StickerItem(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        String substring = url.substring(l_2.C0(url, '/', 0, 6) + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        this.fileName = substring;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StickerItem) && Intrinsics.areEqual(this.url, ((StickerItem) obj).url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return StringFormat.appendValue(new StringBuilder("StickerItem(url="), this.url, ")");
    }
}
