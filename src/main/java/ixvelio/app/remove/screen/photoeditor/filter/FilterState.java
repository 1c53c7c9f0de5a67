/*
 * Immutable value giving the chosen filter: the tab it sits in, the filter within that tab, and
 * its strength. Equality and hashing use all three fields, so two states with the same values
 * count as one.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterState {
    public final String filterId;
    public final float filterValue;
    public final String filterTabId;

    public FilterState(String filterTabId, String filterId, float f) {
        Intrinsics.checkNotNullParameter(filterTabId, "filterTabId");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        this.filterTabId = filterTabId;
        this.filterId = filterId;
        this.filterValue = f;
    }

    /**
     * Float.compare treats NaN as equal to NaN, and treats 0.0f and -0.0f as different values.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterState)) {
            return false;
        }
        FilterState filterState = (FilterState) obj;
        if (!Intrinsics.areEqual(this.filterTabId, filterState.filterTabId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterId, filterState.filterId)) {
            return false;
        }
        if (Float.compare(this.filterValue, filterState.filterValue) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the fields with factor 31: (tabId.hashCode() * 31 + filterId.hashCode()) * 31 +
        // hash of value. Equal states, as defined in equals, give equal hashes.
        return Float.hashCode(this.filterValue) + (this.filterId.hashCode() + this.filterTabId.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "FilterState(filterTabId=" + this.filterTabId + ", filterId=" + this.filterId + ", filterValue=" + this.filterValue + ")";
    }
}
