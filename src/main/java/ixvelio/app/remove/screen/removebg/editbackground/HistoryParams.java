/*
 * An immutable snapshot of one undo step: the selected group and item, opacity, blur and the two
 * placement infos. Equality and hashing are by value over all five fields.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import transform.ObjectInfo;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryParams {
    /**
     * A Pair of a BackgroundItem and an item id string, or null when nothing is selected.
     */
    public final Pair selectedItem;
    public final float opacity;
    public final float blur;
    public final ObjectInfo objectInfo;
    public final ObjectInfo backgroundInfo;

    public HistoryParams(
            Pair selectedItem, float opacity, float blur, ObjectInfo objectInfo, ObjectInfo backgroundInfo) {
        this.selectedItem = selectedItem;
        this.opacity = opacity;
        this.blur = blur;
        this.objectInfo = objectInfo;
        this.backgroundInfo = backgroundInfo;
    }

    @Override

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryParams)) {
            return false;
        }
        HistoryParams other = (HistoryParams) obj;
        final Pair index = this.selectedItem;
        if (!Intrinsics.areEqual(index, other.selectedItem)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // checks in pushHistory.
        if (Float.compare(this.opacity, other.opacity) != 0) {
            return false;
        }
        if (Float.compare(this.blur, other.blur) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectInfo, other.objectInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundInfo, other.backgroundInfo)) {
            return false;
        }
        return true;
    }

    @Override

    public final int hashCode() {
        final Pair index = this.selectedItem;
        // Hashes the same five fields as equals, with null counting as 0, so equal snapshots hash
        // equally.
        return (this.backgroundInfo != null ? this.backgroundInfo.hashCode() : 0)
                + (((this.objectInfo != null ? this.objectInfo.hashCode() : 0) + (Float.hashCode(this.blur) + (Float.hashCode(this.opacity) + (index != null ? index.hashCode() : 0) * 31) * 31) * 31) * 31);
    }

    @Override

    public final String toString() {
        return "HistoryParams(selectedItemId=" + this.selectedItem + ", opacity=" + this.opacity + ", blur=" + this.blur + ", objectInfo=" + this.objectInfo + ", backgroundInfo=" + this.backgroundInfo + ")";
    }
}
