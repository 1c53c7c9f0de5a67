/*
 * Serves as an immutable value for one text-menu tab: a string id, a title string resource and a
 * list of TextStyleBuilder entries. equals compares all three, and hashCode mixes them in the
 * usual 31-multiplier pattern.
 */
package editor.sticker;

import java.util.List;

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class TextTab {

    public final String id;

    public final int titleResId;

    public final List<TextStyleBuilder> stickers;


    /**
     * The argument order is title resource, list, then id, which differs from the field order.
     */
    public TextTab(int i, List list, String str) {
        this.id = str;
        this.titleResId = i;
        this.stickers = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextTab)) {
            return false;
        }
        TextTab textTab = (TextTab) obj;
        return Intrinsics.areEqual(this.id, textTab.id)
                && this.titleResId == textTab.titleResId
                && Intrinsics.areEqual(this.stickers, textTab.stickers);
    }

    public final int hashCode() {
        // Calls hashCode on id and stickers, so both must be non-null. For example, id "a" (97),
        // titleResId 5 and an empty list (1) give (5 + 97*31)*31 + 1 = 93373.
        return this.stickers.hashCode() + (Integer.hashCode(this.titleResId) + this.id.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "TextTab(id=" + this.id + ", titleResId=" + this.titleResId + ", stickers=" + this.stickers + ")";
    }
}
