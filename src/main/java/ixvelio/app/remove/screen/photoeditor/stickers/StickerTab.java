/*
 * A value type for one sticker tab, holding its list of sticker items, an icon URL and a drawable
 * resource id. Equality, hashing and the text form all use these three fields.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import java.util.List;

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem;
import kotlin.jvm.internal.Intrinsics;

public final class StickerTab {
    public final String iconUrl;
    public final int resId;
    public final List<StickerItem> stickers;

    /**
     * iconUrl is checked for null, but stickers is stored without a check. A null list still
     * breaks hashCode, which calls stickers.hashCode().
     */
    public StickerTab(List stickers, String iconUrl, int resId) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.stickers = stickers;
        this.iconUrl = iconUrl;
        this.resId = resId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerTab)) {
            return false;
        }
        StickerTab stickerTab = (StickerTab) obj;
        return Intrinsics.areEqual(this.stickers, stickerTab.stickers) && Intrinsics.areEqual(this.iconUrl, stickerTab.iconUrl) && this.resId == stickerTab.resId;
    }

    public final int hashCode() {
        // The fields fold in as (stickers * 31 + iconUrl) * 31 + resId. For example, hashes 1 and
        // 2 with resId 3 give (31 + 2) * 31 + 3 = 1026.
        return Integer.hashCode(this.resId) + (this.iconUrl.hashCode() + this.stickers.hashCode() * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerTab(stickers=");
        sb.append(this.stickers);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", resId=");
        return sb.append(this.resId).append(")").toString();
    }
}
