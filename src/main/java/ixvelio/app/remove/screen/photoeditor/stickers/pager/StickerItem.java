/*
 * A value type for one sticker, identified by its URL. Equality and hashing use only the URL, so
 * two items with the same URL are equal.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StickerItem {
    public final String fileName;
    public final String url;

    public StickerItem(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // The file name is the text after the last '/'. For "a/b/c.png", lastIndexOf gives 3, so
        // the name is "c.png". A URL with no slash gives -1, so the whole URL is kept.
        String substring = url.substring(StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false) + 1);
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
        return new StringBuilder("StickerItem(url=").append(this.url).append(")").toString();
    }
}
